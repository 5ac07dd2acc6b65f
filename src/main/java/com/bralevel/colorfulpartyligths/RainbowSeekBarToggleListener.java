/*
 * Shows or hides the rainbow page's speed seek bar on each tap, keeping seekBarShown in step with
 * it. RainbowOverlayClickListener also hides the bar and clears the flag, so the two must stay in
 * agreement.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.widget.SeekBar;

class RainbowSeekBarToggleListener implements View.OnClickListener{

    final RainbowModeFragment fragment;
    final SeekBar seekBar;

    RainbowSeekBarToggleListener(RainbowModeFragment fragment,SeekBar seekBar) {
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
