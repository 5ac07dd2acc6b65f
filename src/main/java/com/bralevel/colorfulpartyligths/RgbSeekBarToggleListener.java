/*
 * Shows or hides the RGB page's speed seek bar on each tap and keeps seekBarShown matching it.
 * RgbOverlayClickListener also hides the bar and clears this flag, so both must agree.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.widget.SeekBar;

class RgbSeekBarToggleListener implements View.OnClickListener{

    final RgbModeFragment fragment;
    final SeekBar seekBar;

    RgbSeekBarToggleListener(RgbModeFragment fragment,SeekBar seekBar) {
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        if(!fragment.seekBarShown){
            seekBar.setVisibility(View.VISIBLE);
            fragment.seekBarShown = true;
        } else {
            seekBar.setVisibility(View.INVISIBLE);
            fragment.seekBarShown = false;
        }
    }
}
