package com.bralevel.colorfulpartyligths;

/**
 * Cycles through the controller's colors on the calling thread, one showColorFor call per color,
 * until MainActivity.flashing or controller.visible becomes false, or a newer start replaces this
 * thread.
 */
class SunriseLoopRunnable implements Runnable {
    final SunriseModeFragment controller;
    int colorIndex;

    SunriseLoopRunnable(SunriseModeFragment controller ) {
        this.controller = controller;
        this.colorIndex = 0;
    }

    @Override
    public void run() {
        while(MainActivity.flashing && controller.visible && controller.cycleThread == Thread.currentThread()) {
            // The index wraps to 0 after the last color. An empty colors array would throw here.
            if( colorIndex >= controller.colors.length ) {
                colorIndex = 0;
            }
            controller.showColorFor( controller.colors[colorIndex++], controller.delayMs );
        }
    }
}
