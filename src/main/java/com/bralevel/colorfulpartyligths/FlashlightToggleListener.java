/*
 * Toggles full-screen mode when the light area is tapped. Every tap hides the seek bar. While a
 * cycle runs and the controls are shown, a tap sets FLAG_FULLSCREEN and hides the buttons, the
 * image and the app bar; when the controls are hidden, a tap restores them. In both cases the
 * window attributes are then reapplied.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

class FlashlightToggleListener implements View.OnClickListener {

    final FlashlightFragment flashlightFragment;
    final SeekBar seekBar;
    final ImageView imageView;
    /**
     * Captured once in the constructor, then modified and reapplied on every click.
     */
    WindowManager.LayoutParams config;

    FlashlightToggleListener(FlashlightFragment flashlightFragment, SeekBar seekBar, ImageView imageView) {
        this.flashlightFragment = flashlightFragment;
        this.seekBar = seekBar;
        this.imageView = imageView;
        config = flashlightFragment.getActivity().getWindow().getAttributes();
    }

    @Override
    public void onClick(View v) {
        seekBar.setVisibility(View.INVISIBLE);
        flashlightFragment.seekBarVisible = false;
        // Controls are hidden only while a cycle runs; when nothing is flashing and the controls
        // are shown, a tap only hides the seek bar and reapplies the attributes unchanged.
        if (!flashlightFragment.controlsHidden && MainActivity.flashing) {
            config.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            flashlightFragment.controlsHidden = true;

            flashlightFragment.firstFab.setVisibility(View.INVISIBLE);
            flashlightFragment.secondFab.setVisibility(View.INVISIBLE);
            flashlightFragment.thirdFab.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            ((MainActivity) flashlightFragment.getActivity()).hideAppBar();
        } else if (flashlightFragment.controlsHidden) {
            // Clearing only the fullscreen bit keeps any other window flags.
            config.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            flashlightFragment.controlsHidden = false;

            flashlightFragment.firstFab.setVisibility(View.VISIBLE);
            flashlightFragment.secondFab.setVisibility(View.VISIBLE);
            flashlightFragment.thirdFab.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            ((MainActivity) flashlightFragment.getActivity()).showAppBar();
        }
        // The flag change has no effect until the attributes are written back to the window.
        flashlightFragment.getActivity().getWindow().setAttributes(config);
    }
}
