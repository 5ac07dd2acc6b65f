package com.bralevel.colorfulpartyligths;

/**
 * Loops over fragment.palette while the show runs, the fragment is visible and this is its newest
 * cycle thread. Each step blocks in flashColor for delayMs.
 */
class PartyColorCycleTask implements Runnable {
    int colorIndex;
    final DelayModeFragment fragment;

    PartyColorCycleTask( final DelayModeFragment fragment ) {
        this.fragment = fragment;
        colorIndex = 0;
    }

    @Override
    public void run() {
        while( MainActivity.flashing == true && fragment.visibleToUser && fragment.cycleThread == Thread.currentThread() ) {

            // Wraps the index to 0 after the last color.
            if(colorIndex >= fragment.palette.length)
                colorIndex = 0;
            fragment.flashColor( fragment.palette[colorIndex++], fragment.delay );
        }
    }
}
