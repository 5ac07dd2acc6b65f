/*
 * Start/stop button for the RGB page, switching on the shared MainActivity.flashing flag; stopping
 * also turns the static overlay black right away.
 */
package com.bralevel.colorfulpartyligths;

import android.graphics.Color;
import android.view.View;

class RgbModeToggleListener implements View.OnClickListener{

    final RgbModeFragment fragment;

    RgbModeToggleListener(RgbModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!MainActivity.flashing) {
            fragment.startCycling();
        } else {
            fragment.stopCycling();
            RgbModeFragment.overlay.setBackgroundColor(Color.BLACK);
        }
    }
}
