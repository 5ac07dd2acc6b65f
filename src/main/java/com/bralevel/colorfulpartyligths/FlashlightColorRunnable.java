/*
 * Runnable posted by FlashlightFragment.applyColor that paints the shared static lightView on the
 * UI thread.
 */
package com.bralevel.colorfulpartyligths;

class FlashlightColorRunnable implements Runnable {

    final FlashlightFragment fragment;
    final int color;

    FlashlightColorRunnable(FlashlightFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        FlashlightFragment.lightView.setBackgroundColor(color);
    }
}
