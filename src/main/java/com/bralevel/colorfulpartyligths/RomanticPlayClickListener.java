/*
 * Starts the colour loop when clicked while the shared flashing flag is off, and otherwise stops
 * it.
 */
package com.bralevel.colorfulpartyligths;

import android.graphics.Color;
import android.view.View;

class RomanticPlayClickListener implements View.OnClickListener {

    final RomanticModeFragment fragment;

    RomanticPlayClickListener(RomanticModeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (!MainActivity.flashing)
            fragment.startLoop();
        else {
            fragment.stopLoop();
            // Stopping leaves the last colour up, so the view is set black here; the loop thread
            // exits after its current wait.
            RomanticModeFragment.colorView.setBackgroundColor(Color.BLACK);
        }
    }
}
