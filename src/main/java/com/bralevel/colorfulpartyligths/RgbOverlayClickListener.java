/*
 * Toggles the RGB page between a fullscreen view and one with controls when its overlay is tapped.
 * A tap always hides the seek bar first. With flashing on and controls shown, it sets the
 * fullscreen flag and hides the buttons, the image and the app bar. With controls hidden, it shows
 * them and the app bar again, and the fullscreen field records which state is current.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

class RgbOverlayClickListener implements View.OnClickListener{

    final RgbModeFragment fragment;
    final SeekBar seekBar;
    final ImageView imageView;
    WindowManager.LayoutParams params;


    RgbOverlayClickListener(RgbModeFragment fragment,SeekBar seekBar,ImageView imageView) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.imageView = imageView;
        // Fetched once, so the fragment must be attached to a MainActivity when this is built.
        this.params = fragment.getActivity().getWindow().getAttributes();
    }

    @Override
    public void onClick(View v) {
        seekBar.setVisibility(View.INVISIBLE);
        fragment.seekBarShown = false;
        // A tap while stopped with controls shown leaves everything but the seek bar unchanged.
        if (!fragment.fullscreen && MainActivity.flashing) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            fragment.fullscreen = true;
            fragment.fabBrightness.setVisibility(View.INVISIBLE);
            fragment.fabSeekBar.setVisibility(View.INVISIBLE);
            fragment.fabToggle.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            ((MainActivity)fragment.getActivity()).hideAppBar();
        } else {
            if (fragment.fullscreen) {
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                fragment.fullscreen = false;
                fragment.fabBrightness.setVisibility(View.VISIBLE);
                fragment.fabSeekBar.setVisibility(View.VISIBLE);
                fragment.fabToggle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                ((MainActivity)fragment.getActivity()).showAppBar();
            }
        }
        // The edited attributes reach the window only through this call.
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
