/*
 * Keeps a speed derived from the slider position during a drag and applies it as the sunrise delay
 * when the drag ends.
 */
package com.bralevel.colorfulpartyligths;

import android.widget.SeekBar;

class SunriseSpeedListener implements SeekBar.OnSeekBarChangeListener {

    final SunriseModeFragment fragment;
    double speedValue;

    SunriseSpeedListener(SunriseModeFragment fragment){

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

        // Example: progress 50 gives speed about 21.2, so delay 1000 / 22.2 truncates to 44 ms.
        fragment.setDelay(fragment.speedToDelay(speedValue));
    }


}
