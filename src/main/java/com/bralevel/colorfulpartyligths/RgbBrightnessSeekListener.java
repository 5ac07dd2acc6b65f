/*
 * Converts the RGB page's seek bar into a cycle delay. Each progress change recomputes speedValue,
 * and releasing the bar passes it through speedToDelay and stores the result as the delay.
 */
package com.bralevel.colorfulpartyligths;

import android.widget.SeekBar;

class RgbBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener{

    double speedValue;
    final RgbModeFragment fragment;

    RgbBrightnessSeekListener(RgbModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Grows fast with progress: progress 10 gives 0.5, progress 100 gives 100. Progress 0
        // gives 0, since log10(0) is -Infinity.
        speedValue = progress > 0 ? (progress*progress/200.0)*Math.log10(progress) : 0;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Applied only on release, so dragging changes nothing until the finger lifts; progress 10
        // gives speed 0.5 and 1000/1.5, truncated to 666 ms.
        fragment.setDelay(fragment.speedToDelay(speedValue));
    }

}
