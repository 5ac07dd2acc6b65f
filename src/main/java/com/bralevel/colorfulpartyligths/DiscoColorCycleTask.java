package com.bralevel.colorfulpartyligths;

/**
 * Loops over colorSequence while the show runs and the fragment is visible. Each step blocks in
 * flashColor for delayMs.
 */
class DiscoColorCycleTask implements Runnable {
    int colorIndex;
    final DiscoFragment fragment;

    DiscoColorCycleTask(final DiscoFragment fragment ) {
        this.fragment = fragment;
        colorIndex = 0;
    }

    @Override
    public void run() {
        while( MainActivity.flashing == true && fragment.visibleToUser ) {

            // Wraps the index to 0 after the last color.
            if(colorIndex >= fragment.colorSequence.length)
                colorIndex = 0;
            fragment.flashColor( fragment.colorSequence[colorIndex++], fragment.delayMs );
        }
    }
}
