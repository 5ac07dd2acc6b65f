/*
 * Handles taps on the flame light view. Each tap hides the speed seek bar; the tap then enters
 * fullscreen while a show is running, or leaves fullscreen if the page is already in it. Entering
 * sets FLAG_FULLSCREEN and hides the buttons and the image, and leaving restores them. The flags
 * are changed on params read once in the constructor and are applied with setAttributes at the end
 * of each tap.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

class FlameFullscreenToggle implements View.OnClickListener {
    final FlameFragment fragment;
    final SeekBar seekBar;
    final ImageView imageView;
    WindowManager.LayoutParams windowParams;

    FlameFullscreenToggle(final FlameFragment fragment,final SeekBar seekBar, final ImageView imageView)
    {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.imageView = imageView;
        // Read once here, so the constructor needs an attached activity; that holds when it is
        // built from onActivityCreated.
        windowParams = fragment.getActivity().getWindow().getAttributes();
    }

    @Override
    public void onClick(View v) {
        seekBar.setVisibility(View.INVISIBLE);
        // Clears the flag together with the bar so that FlameSeekBarToggle's next tap shows the
        // bar again.
        fragment.seekBarShown = false;

        // When the page is not fullscreen and no show is running, neither branch runs and only the
        // seek bar is hidden. The casts below need the host activity to be a MainActivity.
        if (fragment.fullscreen == false && MainActivity.flashing == true) {

            windowParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            fragment.fullscreen = true;
            fragment.brightnessFab.setVisibility(View.INVISIBLE);
            fragment.seekBarFab.setVisibility(View.INVISIBLE);
            fragment.playPauseFab.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            ((MainActivity)fragment.getActivity()).hideAppBar();

        } else if (fragment.fullscreen == true) {
            // Clears only the fullscreen bit and leaves the other flags unchanged; the seek bar
            // stays hidden, which matches seekBarShown.
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            fragment.fullscreen = false;
            fragment.brightnessFab.setVisibility(View.VISIBLE);
            fragment.seekBarFab.setVisibility(View.VISIBLE);
            fragment.playPauseFab.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            ((MainActivity)fragment.getActivity()).showAppBar();
        }

        // Applied on every tap, even when neither branch changed the flags.
        fragment.getActivity().getWindow().setAttributes(windowParams);
    }
}
