/*
 * Tap handler for the rainbow overlay that toggles a fullscreen view without controls. Each tap
 * hides the seek bar and clears seekBarShown. It then either sets the fullscreen flag and hides
 * the three buttons, the image and the app bar, or, if they were hidden, shows them again. Hiding
 * needs flashing to be on; showing does not.
 */
package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

class RainbowOverlayClickListener implements View.OnClickListener{

    final RainbowModeFragment fragment;
    final SeekBar seekBar;
    final ImageView imageView;
    WindowManager.LayoutParams params;

    RainbowOverlayClickListener(RainbowModeFragment fragment,SeekBar seekBar,ImageView imageView){
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.imageView = imageView;
        // Captured once at construction, so the fragment's activity must exist and be a
        // MainActivity for the app bar calls.
        this.params = fragment.getActivity().getWindow().getAttributes();
    }

    @Override
    public void onClick(View v) {
        seekBar.setVisibility(View.INVISIBLE);
        fragment.seekBarShown = false;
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
        // Written back on every tap, which is what puts the flag change into effect on the window.
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
