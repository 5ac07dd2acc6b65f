package com.bralevel.colorfulpartyligths;

import android.graphics.Color;
import android.view.View;

/**
 * Starts the show when MainActivity.flashing is false. Otherwise it stops the show and blacks out
 * the light view.
 */
class PartyPlayPauseClick implements View.OnClickListener {
    final DelayModeFragment fragment;

    PartyPlayPauseClick( final DelayModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if( MainActivity.flashing == false ) {
            fragment.startFlashing();
        } else
        {
            fragment.stopFlashing();
            // Stopping only clears the flag, so the last flashed color could stay on screen. This
            // paints black instead.
            DelayModeFragment.lightView.setBackgroundColor(Color.BLACK);
        }
    }
}
