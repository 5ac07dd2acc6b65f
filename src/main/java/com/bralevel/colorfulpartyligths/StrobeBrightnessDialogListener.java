/*
 * Sets the strobe page's window brightness from the dialog choice, reaching the page through the
 * click listener that showed the dialog.
 */
package com.bralevel.colorfulpartyligths;

import android.content.DialogInterface;

class StrobeBrightnessDialogListener implements DialogInterface.OnClickListener {

    final StrobeBrightnessClickListener owner;

    StrobeBrightnessDialogListener(StrobeBrightnessClickListener owner){


        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Position 0 gives full brightness, 1 gives 0.7, 2 gives 0.3 and 3 gives 0.1; an unknown
        // position is ignored.
        switch (which){
            case 0:
                owner.fragment.setScreenBrightness(1f);
                break;
            case 1:
                owner.fragment.setScreenBrightness(0.7f);
                break;
            case 2:
                owner.fragment.setScreenBrightness(0.3f);
                break;
            case 3:
                owner.fragment.setScreenBrightness(0.1f);
                break;
        }
    }
}
