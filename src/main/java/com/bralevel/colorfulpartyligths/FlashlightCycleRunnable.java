/*
 * Cycles FlashlightFragment.palette in order, wrapping after the last entry, until the shared flag
 * is cleared, the page is left or a newer start replaces this thread.
 */
package com.bralevel.colorfulpartyligths;

class FlashlightCycleRunnable implements Runnable {

    int index;

    final FlashlightFragment fragment;

    FlashlightCycleRunnable(FlashlightFragment fragment) {
        this.fragment = fragment;
        index = 0;
    }

    @Override
    public void run() {
        while (MainActivity.flashing && fragment.visibleToUser && fragment.cycleThread == Thread.currentThread()) {
            // Wraps before each read, so with three colors the indexes run 0, 1, 2, 0.
            if (index >= fragment.palette.length) {
                index = 0;
            }
            fragment.flashColor(fragment.palette[index++], fragment.delay);
        }
    }
}
