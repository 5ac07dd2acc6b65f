/*
 * Carries one color and, when run, paints DelayModeFragment.lightView with it.
 */
package com.bralevel.colorfulpartyligths;

class PartyBackgroundColorSetter implements Runnable  {
    final DelayModeFragment fragment;
    final int color;

    PartyBackgroundColorSetter(final DelayModeFragment fragment, final int color)
    {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        // Reads the static field at run time, so it paints whatever view the field holds at that
        // moment.
        DelayModeFragment.lightView.setBackgroundColor(color);
    }
}
