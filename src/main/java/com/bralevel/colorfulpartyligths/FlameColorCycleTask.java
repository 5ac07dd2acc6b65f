package com.bralevel.colorfulpartyligths;

/**
 * Loops over colorSequence while the show runs, the fragment is visible and this is its newest
 * cycle thread. Each step blocks in flashColor for delayMs.
 */
class FlameColorCycleTask implements Runnable {
    int colorIndex;
    final FlameFragment fragment;

    FlameColorCycleTask(final FlameFragment fragment ) {
        this.fragment = fragment;
        colorIndex = 0;
    }

    @Override
    public void run() {
        while( MainActivity.flashing == true && fragment.visibleToUser && fragment.cycleThread == Thread.currentThread() ) {

            // Wraps the index to 0 after the last of the 8 colors.
            if(colorIndex >= fragment.colorSequence.length)
                colorIndex = 0;
            fragment.flashColor( fragment.colorSequence[colorIndex++], fragment.delayMs );
        }
    }
}
