/*
 * Start/stop button for the rainbow page, switching on the shared MainActivity.flashing flag;
 * stopping also turns the static overlay black at once instead of waiting for the loop to end.
 */
package com.bralevel.colorfulpartyligths;

import android.graphics.Color;
import android.view.View;

class RainbowModeToggleListener implements View.OnClickListener{

    final RainbowModeFragment fragment;

    RainbowModeToggleListener(RainbowModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!MainActivity.flashing) {
            fragment.startCycling();
        } else {
            fragment.stopCycling();
            RainbowModeFragment.overlay.setBackgroundColor(Color.BLACK);
        }
    }
}
