/*
 * Paints one strobe colour on the static colour view; showColor runs it on the UI thread, because
 * views must be changed there.
 */
package com.bralevel.colorfulpartyligths;

class StrobeColorRunnable implements Runnable {

    final StrobeModeFragment2 fragment;
    final int color;

    StrobeColorRunnable(StrobeModeFragment2 fragment, int color) {

        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        StrobeModeFragment2.colorView.setBackgroundColor(color);
    }
}
