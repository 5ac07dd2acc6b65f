package com.bralevel.colorfulpartyligths;

import android.graphics.Color;
import android.view.View;

/**
 * Starts the show when MainActivity.flashing is false. Otherwise it stops the show and blacks out
 * the light view.
 */
class DiscoPlayPauseClick implements View.OnClickListener {
    final DiscoFragment fragment;

    DiscoPlayPauseClick(final DiscoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if( MainActivity.flashing == false ) {
            fragment.startLightShow();
        } else
        {
            fragment.stopLightShow();
            // Clearing the flag leaves the last color showing, so the view is painted black here.
            DiscoFragment.lightView.setBackgroundColor(Color.BLACK);
        }
    }
}
