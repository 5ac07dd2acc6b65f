/*
 * Sets one colour on the page's static colour view; showColor posts it to the UI thread, since
 * views can only be changed there.
 */
package com.bralevel.colorfulpartyligths;

class RomanticColorRunnable implements Runnable {

    final RomanticModeFragment fragment;
    final int color;

    RomanticColorRunnable(RomanticModeFragment fragment, int color) {

        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        RomanticModeFragment.colorView.setBackgroundColor(color);
    }
}
