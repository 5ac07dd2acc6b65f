/*
 * Keeps the latest slider value from seek-bar moves and applies it as StrobeModeFragment's delay
 * when the drag ends.
 */
package com.bralevel.colorfulpartyligths;

import android.widget.SeekBar;

class ForestSeekListener implements SeekBar.OnSeekBarChangeListener {

    final StrobeModeFragment fragment;
    double sliderValue;

    ForestSeekListener(StrobeModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.setDelay(fragment.computeDelay(sliderValue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 50 gives 12.5 × 1.699 ≈ 21.2, i.e. a delay of 44 ms; progress 0 gives
        // 0, i.e. 1000 ms, since log10(0) is -Infinity.
        sliderValue = progress > 0 ? progress * progress / 200.0 * Math.log10(progress) : 0;
    }
}
