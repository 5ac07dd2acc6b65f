/*
 * Turns the rainbow page's seek bar into a cycle delay. Each progress change recomputes
 * speedValue, and releasing the bar converts it with speedToDelay and stores the result as the
 * delay.
 */
package com.bralevel.colorfulpartyligths;

import android.widget.SeekBar;

class RainbowBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener{

    double speedValue;
    final RainbowModeFragment fragment;

    RainbowBrightnessSeekListener(RainbowModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 10 gives 0.5, progress 100 gives 100; progress 0 gives 0, since log10(0) is
        // minus infinity.
        speedValue = progress > 0 ? (progress*progress/200.0)*Math.log10(progress) : 0;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The delay is set only on release, so dragging has no effect until the finger lifts;
        // progress 100 gives speed 100 and a delay of 9 ms.
        fragment.setDelay(fragment.speedToDelay(speedValue));
    }

}
