/*
 * Opens a list dialog of four brightness choices for the party page; PartyBrightnessDialogListener
 * handles the chosen row and reaches the fragment back through this object's fragment field.
 */
package com.bralevel.colorfulpartyligths;

import android.app.AlertDialog;
import android.view.View;

class PartyBrightnessDialogClick implements View.OnClickListener {
    final DelayModeFragment fragment;

    PartyBrightnessDialogClick(final DelayModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Row order matters: the listener maps the tapped position, 0 to 3, onto fixed brightness
        // values.
        CharSequence[] items = new CharSequence[]{"100%", "70%", "30%", "0%"};

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(items, new PartyBrightnessDialogListener(this));

        // create alert dialog
        AlertDialog alertDialog = builder.create();

        // show it
        alertDialog.show();
    }
}
