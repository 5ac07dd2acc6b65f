/*
 * Shows or hides the speed seek bar on each tap of its button, using seekBarShown as the record of
 * the current state. The fullscreen handler also hides the bar and clears that flag, which keeps
 * the two in step.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.widget.SeekBar;

class DiscoSeekBarToggle implements View.OnClickListener {
    final DiscoFragment fragment;
    final SeekBar seekBar;

    DiscoSeekBarToggle( final DiscoFragment fragment, final SeekBar seekBar) {
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        if (fragment.seekBarShown == false) {
            seekBar.setVisibility(View.VISIBLE);
            fragment.seekBarShown = true;
        } else
        {
            seekBar.setVisibility(View.INVISIBLE);
            fragment.seekBarShown = false;
        }
    }

}
