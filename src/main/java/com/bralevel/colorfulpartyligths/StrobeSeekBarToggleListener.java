/*
 * Toggles the speed slider's visibility on each click and mirrors it in the page's seekBarShown
 * flag.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.widget.SeekBar;

class StrobeSeekBarToggleListener implements View.OnClickListener {

    final StrobeModeFragment2 fragment;
    final SeekBar seekBar;

    StrobeSeekBarToggleListener(StrobeModeFragment2 fragment, SeekBar seekBar){

        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {

        // Branches on the flag rather than the view, which is why the tap listener clears it when
        // hiding the slider.
        if (!fragment.seekBarShown)
        {
            seekBar.setVisibility(View.VISIBLE);
            fragment.seekBarShown = true;
        }
        else {
            seekBar.setVisibility(View.INVISIBLE);
            fragment.seekBarShown = false;
        }

    }


}
