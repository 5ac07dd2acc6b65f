package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.widget.SeekBar;

/**
 * Shows or hides the speed seek bar, keeping the fragment's seekBarVisible flag in step with its
 * visibility.
 */
class SeekBarToggleListener implements View.OnClickListener{

    final StrobeModeFragment fragment;
    final SeekBar seekBar;

    SeekBarToggleListener(StrobeModeFragment fragment,SeekBar seekBar) {
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        // The flag, not the view, decides the next state, so both must change together.
        if(!fragment.seekBarVisible){
            seekBar.setVisibility(View.VISIBLE);
            fragment.seekBarVisible = true;
        } else {
            seekBar.setVisibility(View.INVISIBLE);
            fragment.seekBarVisible = false;
        }
    }
}
