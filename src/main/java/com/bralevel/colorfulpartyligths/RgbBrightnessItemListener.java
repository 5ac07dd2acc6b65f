/*
 * Maps a tapped row of the RGB page's brightness dialog to a window brightness: index 0 gives 1, 1
 * gives 0.7, 2 gives 0.3 and 3 gives 0.1.
 */
package com.bralevel.colorfulpartyligths;

import android.content.DialogInterface;

class RgbBrightnessItemListener implements DialogInterface.OnClickListener {

    final RgbBrightnessButtonListener parent;

    RgbBrightnessItemListener(RgbBrightnessButtonListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An index outside 0 to 3 leaves the brightness unchanged; each value is a fraction of
        // full brightness.
        switch (which) {
            case 0: parent.fragment.setScreenBrightness(1f); break;
            case 1: parent.fragment.setScreenBrightness(0.7f); break;
            case 2: parent.fragment.setScreenBrightness(0.3f); break;
            case 3: parent.fragment.setScreenBrightness(0.1f); break;

        }
    }
}
