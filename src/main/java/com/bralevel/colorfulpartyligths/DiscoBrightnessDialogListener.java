/*
 * Turns the position of the tapped dialog row into a window brightness value and applies it
 * through the fragment held by the click listener that built the dialog.
 */
package com.bralevel.colorfulpartyligths;

import android.content.DialogInterface;

class DiscoBrightnessDialogListener implements DialogInterface.OnClickListener {
    final DiscoBrightnessDialogClick clickListener;

    DiscoBrightnessDialogListener(final DiscoBrightnessDialogClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick( DialogInterface dialogInterface, int i) {
        // Positions 0, 1, 2 and 3 give 1.0, 0.7, 0.3 and 0.1; any other position falls through the
        // switch and changes nothing.
        switch( i )
        {
            case 0:
                clickListener.fragment.setScreenBrightness( 1f );
                break;
            case 1:
                clickListener.fragment.setScreenBrightness( 0.7f );
                break;
            case 2:
                clickListener.fragment.setScreenBrightness( 0.3f );
                break;
            case 3:
                clickListener.fragment.setScreenBrightness( 0.1f );
        }
    }
}
