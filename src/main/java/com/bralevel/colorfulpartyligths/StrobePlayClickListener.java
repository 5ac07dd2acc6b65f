/*
 * Starts flashing when the shared flag is off, or clears the flag and paints the view black when
 * it is on.
 */
package com.bralevel.colorfulpartyligths;

import android.graphics.Color;
import android.view.View;

class StrobePlayClickListener implements View.OnClickListener {

    final StrobeModeFragment2 fragment;

    StrobePlayClickListener(StrobeModeFragment2 fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (!MainActivity.flashing)
            fragment.startLoop();
        else {
            // The view is blanked here because the exiting loop leaves its last colour showing.
            fragment.stopLoop();
            StrobeModeFragment2.colorView.setBackgroundColor(Color.BLACK);
        }
    }
}
