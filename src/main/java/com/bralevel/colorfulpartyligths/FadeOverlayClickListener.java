/*
 * Handles taps on the delay page's light view, switching between a fullscreen view and one with
 * controls. Every tap first hides the speed seek bar and clears seekBarVisible. While flashing
 * with controls shown, a tap sets the fullscreen window flag and hides the three buttons, the
 * image and the app bar. A tap with controls hidden restores them whether or not flashing is on.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

class FadeOverlayClickListener implements View.OnClickListener{

    final DelayModeFragment fragment;
    final SeekBar seekBar;
    final ImageView imageView;
    WindowManager.LayoutParams params;

    FadeOverlayClickListener(DelayModeFragment fragment,SeekBar seekBar,ImageView imageView){
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.imageView = imageView;
        // Read once here, so the fragment must already be attached to a MainActivity; this same
        // attributes object is edited and written back on every tap.
        this.params = fragment.getActivity().getWindow().getAttributes();
    }

    @Override
    public void onClick(View v) {
        seekBar.setVisibility(View.INVISIBLE);
        fragment.seekBarVisible = false;
        // A tap while stopped with controls shown changes only the seek bar.
        if (!fragment.controlsHidden && MainActivity.flashing) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            fragment.controlsHidden = true;
            fragment.firstFab.setVisibility(View.INVISIBLE);
            fragment.secondFab.setVisibility(View.INVISIBLE);
            fragment.thirdFab.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            ((MainActivity)fragment.getActivity()).hideAppBar();
        } else {
            if (fragment.controlsHidden) {
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                fragment.controlsHidden = false;
                fragment.firstFab.setVisibility(View.VISIBLE);
                fragment.secondFab.setVisibility(View.VISIBLE);
                fragment.thirdFab.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                ((MainActivity)fragment.getActivity()).showAppBar();
            }
        }
        // The flag edits reach the window only through this call, which runs even when no flag
        // changed.
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
