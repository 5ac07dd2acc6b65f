/*
 * Carries one color and, when run, sets it as the background of the static
 * SunriseModeFragment.colorView.
 */
package com.bralevel.colorfulpartyligths;

class SunriseColorRunnable implements Runnable {
    final SunriseModeFragment controller;
    final int color;

    SunriseColorRunnable(SunriseModeFragment controller, int color) {
        this.controller = controller;
        this.color = color;
    }

    @Override
    public void run() {
        // Reads the static field at run time, so it paints whichever view the field holds then.
        SunriseModeFragment.colorView.setBackgroundColor( color );
    }
}
