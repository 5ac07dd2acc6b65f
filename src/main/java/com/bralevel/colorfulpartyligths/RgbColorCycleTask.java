package com.bralevel.colorfulpartyligths;

/**
 * Loops over the RGB colours until cycling stops, the page is hidden or a newer start replaces
 * this thread.
 */
class RgbColorCycleTask implements Runnable {

    int index;
    final RgbModeFragment fragment;

    RgbColorCycleTask(RgbModeFragment fragment) {
        this.fragment = fragment;
        index = 0;
    }

    @Override
    public void run(){
        while(MainActivity.flashing && fragment.visible && fragment.cycleThread == Thread.currentThread()){
            // Wraps before reading so the index never goes past the array.
            if(index >= fragment.colors.length){
                index = 0;
            }
            // Reads delay on each pass, so seek bar changes apply from the next colour.
            fragment.showColorAndSleep(fragment.colors[index++],fragment.delay);
        }
    }
}
