/*
 * Clicking opens a dialog with four brightness choices; the picked position is handled by a dialog
 * listener that sets the strobe page's window brightness.
 */
package com.bralevel.colorfulpartyligths;

import android.app.AlertDialog;
import android.view.View;

class StrobeBrightnessClickListener implements View.OnClickListener {

    final StrobeModeFragment2 fragment;

    StrobeBrightnessClickListener(StrobeModeFragment2 fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        final CharSequence [] items = {"100%", "70%", "30%", "0%"};

        // The dialog is built on the hosting activity, which must exist when the button is
        // clicked.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

        builder.setItems(items, new StrobeBrightnessDialogListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
