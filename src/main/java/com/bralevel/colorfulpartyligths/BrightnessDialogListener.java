/*
 * Maps the tapped index in the brightness dialog to a window brightness fraction on
 * FlashlightFragment.
 */
package com.bralevel.colorfulpartyligths;

import android.content.DialogInterface;

class BrightnessDialogListener implements DialogInterface.OnClickListener {

    final FlashlightBrightnessListener parentListener;

    BrightnessDialogListener(FlashlightBrightnessListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // screenBrightness is a fraction from 0 to 1, so .7f means 70% of full brightness; any
        // index outside 0 to 3 leaves brightness unchanged.
        switch (which) {
            case 0:
                parentListener.flashlightFragment.setScreenBrightness(1.0f);
                break;
            case 1:
                parentListener.flashlightFragment.setScreenBrightness(.7f);
                break;
            case 2:
                parentListener.flashlightFragment.setScreenBrightness(.3f);
                break;
            case 3:
                parentListener.flashlightFragment.setScreenBrightness(.1f);
                break;
        }
    }
}
