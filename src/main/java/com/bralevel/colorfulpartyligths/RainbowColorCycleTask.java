package com.bralevel.colorfulpartyligths;

/**
 * Loops over the six rainbow colours until cycling stops, the page is hidden or a newer start
 * replaces this thread.
 */
class RainbowColorCycleTask implements Runnable {

    int index;
    final RainbowModeFragment fragment;

    RainbowColorCycleTask(RainbowModeFragment fragment) {
        this.fragment = fragment;
        index = 0;
    }

    @Override
    public void run(){
        while(MainActivity.flashing && fragment.visible && fragment.cycleThread == Thread.currentThread()){
            // Wraps before reading so the index stays inside the array.
            if(index >= fragment.colors.length){
                index = 0;
            }
            // The delay is read each pass, so new seek bar values apply from the next colour.
            fragment.showColorAndSleep(fragment.colors[index++],fragment.delay);
        }
    }
}
