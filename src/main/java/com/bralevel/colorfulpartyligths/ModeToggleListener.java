/*
 * Start/stop button for the strobe page, switching on the shared MainActivity.flashing flag;
 * stopping also turns the static light view black right away.
 */
package com.bralevel.colorfulpartyligths;

import android.graphics.Color;
import android.view.View;

class ModeToggleListener implements View.OnClickListener{

    final StrobeModeFragment fragment;

    ModeToggleListener(StrobeModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!MainActivity.flashing) {
            fragment.startFlashing();
        } else {
            fragment.stopFlashing();
            StrobeModeFragment.lightView.setBackgroundColor(Color.BLACK);
        }
    }
}
