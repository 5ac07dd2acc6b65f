/*
 * Wraps one color as a Runnable that DiscoFragment posts to the UI thread, where it paints the
 * shared static light view.
 */
package com.bralevel.colorfulpartyligths;

class DiscoBackgroundColorSetter implements Runnable  {
    final DiscoFragment fragment;
    final int color;

    DiscoBackgroundColorSetter(final DiscoFragment fragment, final int color ) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        // Reads the static field when it runs, so it paints whichever view the latest
        // onActivityCreated bound.
        DiscoFragment.lightView.setBackgroundColor(color);
    }
}
