package com.bralevel.colorfulpartyligths;

/**
 * Worker loop that steps through the fragment's colours until cycling stops, the page is hidden or
 * a newer start replaces this thread.
 */
class ColorCycleTask implements Runnable {

    int index;
    final StrobeModeFragment fragment;

    ColorCycleTask(StrobeModeFragment fragment) {
        this.fragment = fragment;
        index = 0;
    }

    @Override
    public void run(){
        while(MainActivity.flashing && fragment.visibleToUser && fragment.cycleThread == Thread.currentThread()){
            // Wraps the index before use, so a colour list changed between passes cannot overrun.
            if(index >= fragment.palette.length){
                index = 0;
            }
            // Blocks this thread for delay milliseconds after each colour.
            fragment.flashColor(fragment.palette[index++],fragment.delay);
        }
    }
}
