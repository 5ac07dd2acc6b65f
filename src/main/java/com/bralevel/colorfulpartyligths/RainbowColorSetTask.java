/*
 * Runnable that sets the static rainbow overlay's background to one colour; RainbowModeFragment
 * hands it to runOnUiThread.
 */
package com.bralevel.colorfulpartyligths;

class RainbowColorSetTask implements Runnable {
    final RainbowModeFragment fragment;
    final int color;

    RainbowColorSetTask(RainbowModeFragment fragment,int color){
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        RainbowModeFragment.overlay.setBackgroundColor(color);
    }
}
