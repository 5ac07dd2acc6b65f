/*
 * Tapping the forest view hides the seek bar. While a cycle runs, a tap also enters full screen
 * and hides the buttons, the image and the app bar; a tap while the controls are hidden brings
 * them back. The captured window attributes are written back after either branch.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

class ForestToggleListener implements View.OnClickListener {

    final StrobeModeFragment fragment;
    final SeekBar seekBar;
    final ImageView imageView;
    /**
     * Captured once in the constructor, then modified and reapplied on each click.
     */
    WindowManager.LayoutParams config;

    ForestToggleListener(StrobeModeFragment fragment, SeekBar seekBar, ImageView imageView) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.imageView = imageView;
        config = fragment.getActivity().getWindow().getAttributes();
    }

    @Override
    public void onClick(View v) {
        seekBar.setVisibility(View.INVISIBLE);
        fragment.seekBarVisible = false;
        // Hiding requires a running cycle; with nothing flashing and the controls visible, only
        // the seek bar is hidden.
        if (!fragment.controlsHidden && MainActivity.flashing) {
            config.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            fragment.controlsHidden = true;

            fragment.firstFab.setVisibility(View.INVISIBLE);
            fragment.secondFab.setVisibility(View.INVISIBLE);
            fragment.thirdFab.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            ((MainActivity) fragment.getActivity()).hideAppBar();
        } else if (fragment.controlsHidden) {
            // Only the fullscreen bit is cleared, so other window flags stay set.
            config.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            fragment.controlsHidden = false;

            fragment.firstFab.setVisibility(View.VISIBLE);
            fragment.secondFab.setVisibility(View.VISIBLE);
            fragment.thirdFab.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            ((MainActivity) fragment.getActivity()).showAppBar();
        }
        // Writes the changed flags back; without this the fullscreen toggle has no effect.
        fragment.getActivity().getWindow().setAttributes(config);
    }
}
