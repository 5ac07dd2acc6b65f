/*
 * Runnable that, when run on the UI thread, sets FlameFragment's static lightView background to
 * the stored color.
 */
package com.bralevel.colorfulpartyligths;

class FlameBackgroundColorSetter implements Runnable {

    final FlameFragment flameFragment;
    final int color;

    FlameBackgroundColorSetter(FlameFragment flameFragment, int color) {
        this.flameFragment = flameFragment;
        this.color = color;
    }

    @Override
    public void run() {
        FlameFragment.lightView.setBackgroundColor(color);
    }
}
