/*
 * Shows or hides the seek bar on each tap, keeping FlashlightFragment.seekBarVisible in step.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.widget.SeekBar;

class FlashlightSeekToggleListener implements View.OnClickListener {

    final FlashlightFragment flashlightFragment;
    final SeekBar seekBar;

    FlashlightSeekToggleListener(FlashlightFragment flashlightFragment, SeekBar seekBar) {
        this.flashlightFragment = flashlightFragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        // The flag is also cleared by FlashlightToggleListener, so the two stay consistent even
        // when a screen tap hides the bar.
        if (!flashlightFragment.seekBarVisible) {
            seekBar.setVisibility(View.VISIBLE);
            flashlightFragment.seekBarVisible = true;
        } else {
            seekBar.setVisibility(View.INVISIBLE);
            flashlightFragment.seekBarVisible = false;
        }
    }
}
