/*
 * Opens a four-choice brightness dialog; the choice index goes to BrightnessDialogListener.
 */
package com.bralevel.colorfulpartyligths;

import android.app.AlertDialog;
import android.view.View;

class FlashlightBrightnessListener implements View.OnClickListener {

    final FlashlightFragment flashlightFragment;

    FlashlightBrightnessListener(FlashlightFragment flashlightFragment) {
        this.flashlightFragment = flashlightFragment;
    }

    @Override
    public void onClick(View view) {
        // BrightnessDialogListener reads the tapped item by position, so the order here must match
        // its switch cases.
        CharSequence[] items = {"100%", "70%", "30%", "0%"};
        AlertDialog.Builder builder = new AlertDialog.Builder(flashlightFragment.getActivity());
        builder.setItems(items, new BrightnessDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
