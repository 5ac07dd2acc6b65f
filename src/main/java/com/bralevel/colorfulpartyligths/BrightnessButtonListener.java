package com.bralevel.colorfulpartyligths;

import android.app.AlertDialog;
import android.view.View;

/**
 * Opens a brightness picker dialog for the forest page; the chosen row is passed to
 * BrightnessItemListener by position.
 */
class BrightnessButtonListener implements View.OnClickListener{

    final StrobeModeFragment fragment;

    BrightnessButtonListener(StrobeModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Order matters: BrightnessItemListener maps positions 0 to 3 to these labels.
        final CharSequence[] items = {"100%","70%","30%","0%"};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(items,new BrightnessItemListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
