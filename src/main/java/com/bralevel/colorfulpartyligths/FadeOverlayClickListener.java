package com.bralevel.colorfulpartyligths;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Full-screen toggle for the delay-mode overlay; entering needs cycling to be running.
 */
class FadeOverlayClickListener implements View.OnClickListener{

    final DelayModeFragment fragment;
    final SeekBar seekBar;
    final ImageView imageView;
    WindowManager.LayoutParams params;

    FadeOverlayClickListener(DelayModeFragment fragment,SeekBar seekBar,ImageView imageView){
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.imageView = imageView;
        // Window attributes are read once and reused on every tap.
        this.params = fragment.getActivity().getWindow().getAttributes();
    }

    @Override
    public void onClick(View v) {
        // Every tap hides the seek bar and resets its flag.
        seekBar.setVisibility(View.INVISIBLE);
        fragment.seekBarShown = false;
        // While stopped, only leaving full screen is possible.
        if (!fragment.fullscreen && MainActivity.running) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            fragment.fullscreen = true;
            fragment.fabBrightness.setVisibility(View.INVISIBLE);
            fragment.fabSeekBar.setVisibility(View.INVISIBLE);
            fragment.fabToggle.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            ((MainActivity)fragment.getActivity()).enterFullscreen();
        } else {
            if (fragment.fullscreen) {
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                fragment.fullscreen = false;
                fragment.fabBrightness.setVisibility(View.VISIBLE);
                fragment.fabSeekBar.setVisibility(View.VISIBLE);
                fragment.fabToggle.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                ((MainActivity)fragment.getActivity()).exitFullscreen();
            }
        }
        // Written back on every tap, even if unchanged.
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
