/*
 * Runnable that sets the static RGB overlay's background to one colour; RgbModeFragment hands it
 * to runOnUiThread.
 */
package com.bralevel.colorfulpartyligths;

class RgbColorSetTask implements Runnable {
    final RgbModeFragment fragment;
    final int color;

    RgbColorSetTask(RgbModeFragment fragment,int color){
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        RgbModeFragment.overlay.setBackgroundColor(color);
    }
}
