/*
 * Shows the page's colours in order on the loop thread, each for delayMs, wrapping from the last
 * back to the first.
 */
package com.bralevel.colorfulpartyligths;

class RomanticLoopRunnable implements Runnable {

    int i;
    final RomanticModeFragment fragment;

    RomanticLoopRunnable(RomanticModeFragment fragment){

        this.fragment = fragment;
        i = 0;
    }

    @Override
    public void run() {

        // A newer startLoop replaces cycleThread, so this older thread then stops instead of
        // running alongside it.
        while (MainActivity.flashing && fragment.visible && fragment.cycleThread == Thread.currentThread())
        {
            if (i >= fragment.colors.length)
                i = 0;
            fragment.showColorFor(fragment.colors[i++], fragment.delayMs);
        }
    }
}
