package com.bralevel.colorfulpartyligths;

/**
 * Paints the static FlameFragment.lightView. It is meant to run on the UI thread.
 */
class FlameBackgroundColorSetter implements Runnable  {
    final FlameFragment fragment;
    final int color;

    FlameBackgroundColorSetter(final FlameFragment fragment, final int color ) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        // Reads the static view, so it needs onActivityCreated to have run first.
        FlameFragment.lightView.setBackgroundColor(color);
    }
}
