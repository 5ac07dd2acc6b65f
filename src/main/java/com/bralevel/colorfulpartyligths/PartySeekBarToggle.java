package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.widget.SeekBar;

/**
 * Toggles the seek bar between VISIBLE and INVISIBLE and keeps fragment.seekBarVisible in step with
 * it.
 */
class PartySeekBarToggle implements View.OnClickListener {

    final DelayModeFragment fragment;
    final SeekBar seekBar;

    PartySeekBarToggle( final DelayModeFragment fragment, final SeekBar seekBar)
    {
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        // Relies on seekBarVisible matching the bar's real visibility. Code elsewhere that hides the
        // bar must also clear the flag.
        if (fragment.seekBarVisible == false) {
            seekBar.setVisibility(View.VISIBLE);
            fragment.seekBarVisible = true;
        } else
        {
            seekBar.setVisibility(View.INVISIBLE);
            fragment.seekBarVisible = false;
        }
    }

}
