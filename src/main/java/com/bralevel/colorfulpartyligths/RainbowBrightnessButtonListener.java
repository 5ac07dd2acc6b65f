/*
 * Opens a four-row brightness dialog for the rainbow page; the tapped row's index goes to
 * RainbowBrightnessItemListener, which sets the window brightness.
 */
package com.bralevel.colorfulpartyligths;

import android.app.AlertDialog;
import android.view.View;

class RainbowBrightnessButtonListener implements View.OnClickListener{

    final RainbowModeFragment fragment;

    RainbowBrightnessButtonListener(RainbowModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final CharSequence[] items = {"100%","70%","30%","0%"};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        // Row order here must match the index cases in RainbowBrightnessItemListener.
        builder.setItems(items,new RainbowBrightnessItemListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
