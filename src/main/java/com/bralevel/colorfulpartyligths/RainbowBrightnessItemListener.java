/*
 * Maps a tapped row of the rainbow page's brightness dialog to a window brightness: index 0 gives
 * 1, 1 gives 0.7, 2 gives 0.3 and 3 gives 0.1.
 */
package com.bralevel.colorfulpartyligths;

import android.content.DialogInterface;

class RainbowBrightnessItemListener implements DialogInterface.OnClickListener {

    final RainbowBrightnessButtonListener parent;

    RainbowBrightnessItemListener(RainbowBrightnessButtonListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other index falls through with no change; the values are fractions of full
        // brightness.
        switch (which) {
            case 0: parent.fragment.setScreenBrightness(1f); break;
            case 1: parent.fragment.setScreenBrightness(0.7f); break;
            case 2: parent.fragment.setScreenBrightness(0.3f); break;
            case 3: parent.fragment.setScreenBrightness(0.1f); break;

        }
    }
}
