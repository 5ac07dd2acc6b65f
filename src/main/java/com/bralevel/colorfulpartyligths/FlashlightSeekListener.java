/*
 * Converts seek-bar progress into a slider value on every move, and pushes the resulting delay to
 * FlashlightFragment only when the drag ends.
 */
package com.bralevel.colorfulpartyligths;

import android.widget.SeekBar;

class FlashlightSeekListener implements SeekBar.OnSeekBarChangeListener {

    final FlashlightFragment flashlightFragment;
    double sliderValue;

    FlashlightSeekListener(FlashlightFragment flashlightFragment) {
        this.flashlightFragment = flashlightFragment;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        flashlightFragment.setDelay(flashlightFragment.computeDelay(sliderValue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress² / 200 × log10(progress): 10 gives 0.5, i.e. 666 ms; 20 gives about 2.6, i.e.
        // 277 ms; 1 gives 0, i.e. 1000 ms. At 0, log10 is negative infinity, so 0 gives 0 too.
        sliderValue = progress > 0 ? progress * progress / 200.0 * Math.log10(progress) : 0;
    }
}
