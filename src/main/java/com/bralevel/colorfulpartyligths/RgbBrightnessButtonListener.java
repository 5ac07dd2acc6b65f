/*
 * Opens a four-row brightness dialog for the RGB page; the tapped row's index is handled by
 * RgbBrightnessItemListener, which sets the window brightness.
 */
package com.bralevel.colorfulpartyligths;

import android.app.AlertDialog;
import android.view.View;

class RgbBrightnessButtonListener implements View.OnClickListener{

    final RgbModeFragment fragment;

    RgbBrightnessButtonListener(RgbModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final CharSequence[] items = {"100%","70%","30%","0%"};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        // Row order here must match the index cases in RgbBrightnessItemListener.
        builder.setItems(items,new RgbBrightnessItemListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
