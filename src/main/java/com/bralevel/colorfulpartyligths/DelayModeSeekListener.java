package com.bralevel.colorfulpartyligths;

import android.widget.SeekBar;

/**
 * Turns the slider position into the delay for DelayModeFragment. The delay is applied only when
 * the finger lifts.
 */
class DelayModeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final DelayModeFragment fragment;
    double speedValue;

    DelayModeSeekListener(DelayModeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // The speed is progress² / 200 × log10(progress). Progress 10 gives 0.5, and progress 100
        // gives 100. log10(0) is -Infinity, so progress 0 gives speed 0.
        speedValue = progress > 0 ? progress*progress/200.0*Math.log10(progress) : 0;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // The last value computed during the drag is used.
        fragment.setDelay(fragment.computeDelay(speedValue));
    }


}
