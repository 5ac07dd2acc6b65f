/*
 * Turns the slider's position into a speed while it moves, and only on release turns that speed
 * into the page's per-colour delay.
 */
package com.bralevel.colorfulpartyligths;

import android.widget.SeekBar;

class RomanticSpeedListener implements SeekBar.OnSeekBarChangeListener {

    final RomanticModeFragment fragment;
    double speedValue;

    RomanticSpeedListener(RomanticModeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // log10(0) is -Infinity, which would make the speed NaN at the slider's start
        speedValue = progress > 0 ? progress*progress/200.0*Math.log10(progress) : 0;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Example: progress 10 gives speed 0.5 and delay 1000 / 1.5 = 666 ms; progress 0 gives the
        // slowest, 1000 ms.
        fragment.setDelay(fragment.speedToDelay(speedValue));
    }


}
