/*
 * Flips the sunrise page between its normal layout and a fullscreen view with buttons, slider,
 * icon and app bar hidden; each tap edits the flags of one saved window-attributes object and
 * writes it back to the window. uiHidden on the page remembers which layout is showing.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

// Tapping the light area hides the controls and goes fullscreen while playing, and brings them back on the next tap.
class SunriseToggleListener implements View.OnClickListener {

    WindowManager.LayoutParams windowParams;
    final SunriseModeFragment fragment;
    final SeekBar seekBar;
    final ImageView imageView;

    SunriseToggleListener(SunriseModeFragment fragment, SeekBar seekBar, ImageView imageView){

        this.fragment = fragment;
        this.seekBar = seekBar;
        this.imageView = imageView;
        // Captured once when built, which needs an attached page; later taps change and reapply
        // this object.
        windowParams = fragment.getActivity().getWindow().getAttributes();
    }

    @Override
    public void onClick(View v) {

        seekBar.setVisibility(View.INVISIBLE);
        fragment.seekBarShown = false;

        // Hiding happens only during playback, but showing has no such check, so a tap after
        // stopping restores hidden controls; the casts expect a MainActivity host.
        if (!fragment.uiHidden && MainActivity.flashing)
        {
            windowParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            fragment.uiHidden = true;
            fragment.brightnessFab.setVisibility(View.INVISIBLE);
            fragment.seekFab.setVisibility(View.INVISIBLE);
            fragment.playFab.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            ((MainActivity)fragment.getActivity()).hideAppBar();
        }
        else if (fragment.uiHidden)
        {
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            fragment.uiHidden = false;
            fragment.brightnessFab.setVisibility(View.VISIBLE);
            fragment.seekFab.setVisibility(View.VISIBLE);
            fragment.playFab.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            ((MainActivity)fragment.getActivity()).showAppBar();
        }
        fragment.getActivity().getWindow().setAttributes(windowParams);
    }


}
