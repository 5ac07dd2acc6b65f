/*
 * Handles a tap on a row of the strobe page's brightness dialog by passing a window brightness to
 * StrobeModeFragment.setScreenBrightness: row 0 gives 1, row 1 gives 0.7, row 2 gives 0.3 and row
 * 3 gives 0.1.
 */
package com.bralevel.colorfulpartyligths;

import android.content.DialogInterface;

/**
 * Maps a picked row index to a window brightness value on the forest page.
 */
class BrightnessItemListener implements DialogInterface.OnClickListener {

    final BrightnessButtonListener parent;

    BrightnessItemListener(BrightnessButtonListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other index changes nothing, so these cases must keep the row order of the item
        // array in BrightnessButtonListener.
        switch (which) {
            case 0: parent.fragment.setScreenBrightness(1f); break;
            case 1: parent.fragment.setScreenBrightness(0.7f); break;
            case 2: parent.fragment.setScreenBrightness(0.3f); break;
            case 3: parent.fragment.setScreenBrightness(0.1f); break;

        }
    }
}
