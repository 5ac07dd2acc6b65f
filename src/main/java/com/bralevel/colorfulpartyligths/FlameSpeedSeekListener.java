package com.bralevel.colorfulpartyligths;

import android.widget.SeekBar;

/**
 * Reads the seek bar progress and applies a new delay only when the user lets go.
 */
class FlameSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FlameFragment fragment;
    double scaledProgress;

    FlameSpeedSeekListener(final FlameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Curve from progress p: p*p/200*log10(p). Progress 1 gives 0, which means 1000 ms.
        // Progress 100 gives 100, which means 9 ms. Progress 0, where log10 is -Infinity, also
        // gives 0.
        scaledProgress = progress > 0 ? progress * progress / 200.0 * Math.log10(progress) : 0;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Applies the delay once per drag, not on every progress step.
        fragment.setDelay(fragment.delayFromSpeed(scaledProgress));
    }
}
