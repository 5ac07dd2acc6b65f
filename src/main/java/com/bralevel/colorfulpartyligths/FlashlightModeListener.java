/*
 * Play/pause button: it starts a cycle when the shared flag is off; otherwise it clears the flag
 * and paints the view black.
 */
package com.bralevel.colorfulpartyligths;

import android.graphics.Color;
import android.view.View;

class FlashlightModeListener implements View.OnClickListener {

    final FlashlightFragment flashlightFragment;

    FlashlightModeListener(FlashlightFragment flashlightFragment) {
        this.flashlightFragment = flashlightFragment;
    }

    @Override
    public void onClick(View v) {
        if (!MainActivity.flashing) {
            flashlightFragment.startFlashing();
        } else {
            flashlightFragment.stopFlashing();
            // Runs on the UI thread; the cycle thread stops only after its current sleep ends.
            FlashlightFragment.lightView.setBackgroundColor(Color.BLACK);
        }
    }
}
