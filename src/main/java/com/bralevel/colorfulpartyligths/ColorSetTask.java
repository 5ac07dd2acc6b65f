/*
 * Runnable that sets the static StrobeModeFragment light view's background to its colour; touching
 * a view means it must run on the UI thread.
 */
package com.bralevel.colorfulpartyligths;

class ColorSetTask implements Runnable {

    final StrobeModeFragment fragment;
    final int color;

    ColorSetTask(StrobeModeFragment fragment,int color){
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        StrobeModeFragment.lightView.setBackgroundColor(color);
    }
}
