package com.bralevel.colorfulpartyligths;

/**
 * Loops over colorSequence while the show runs and the fragment is visible. Each step blocks in
 * flashColor for delayMs.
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
        while( MainActivity.flashing == true && fragment.visibleToUser ) {

            // Wraps the index to 0 after the last of the 8 colors.
            if(colorIndex >= fragment.colorSequence.length)
                colorIndex = 0;
            fragment.flashColor( fragment.colorSequence[colorIndex++], fragment.delayMs );
        }
    }
}
