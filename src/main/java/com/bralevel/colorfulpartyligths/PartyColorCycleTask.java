package com.bralevel.colorfulpartyligths;

/**
 * Loops over fragment.palette while the show runs and the fragment is visible. Each step blocks in
 * flashColor for delayMs.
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
        while( MainActivity.flashing == true && fragment.visibleToUser ) {

            // Wraps the index to 0 after the last color.
            if(colorIndex >= fragment.palette.length)
                colorIndex = 0;
            fragment.flashColor( fragment.palette[colorIndex++], fragment.delay );
        }
    }
}
