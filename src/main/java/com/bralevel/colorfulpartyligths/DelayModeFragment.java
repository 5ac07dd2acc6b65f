/*
 * Runs the blue-and-purple chillout mode. startFlashing sets the shared flag and starts a thread
 * running PartyColorCycleTask. flashColor shows one color by posting it to the UI thread and then
 * sleeps for delay ms on the calling thread, so it must be called off the UI thread. The seek bar,
 * the three buttons and taps on the color view are wired to listener objects that receive this
 * fragment. Leaving the tab clears visibleToUser and paints the view black.
 */
package com.bralevel.colorfulpartyligths;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.pakye.colorfulpartylights.R;

public class DelayModeFragment extends Fragment {

    /**
     * Static, so all instances share it, and each onActivityCreated overwrites it with the newest
     * view.
     */
    static View lightView = null;

    /**
     * Tracks whether the pager reports this page as the visible one.
     */
    volatile boolean visibleToUser = false;
    volatile Thread cycleThread;
    boolean controlsHidden = false;

    int blueLight = Color.rgb(0, 127, 255);
    int blueMedium = Color.rgb(0, 95, 191);
    int blueDark = Color.rgb(0, 63, 127);
    int purpleLight = Color.rgb(127, 0, 255);
    int purpleMedium = Color.rgb(95, 0, 191);
    int purpleDark = Color.rgb(63, 0, 127);

    int[] palette = {
            blueLight,
            blueMedium,
            blueDark,
            purpleLight,
            purpleMedium,
            purpleDark
    };

    /**
     * Milliseconds per color; 333 gives about three colors a second, and setDelay replaces it.
     */
    int delay = 333;

    FloatingActionButton firstFab;
    FloatingActionButton secondFab;
    FloatingActionButton thirdFab;

    boolean seekBarVisible = false;

    private void applyColor(int color) {
        getActivity().runOnUiThread(new PartyBackgroundColorSetter(this, color));
    }

    /**
     * A slider value of 0 gives 1000 ms, 1 gives 500 and 9 gives 100; the int cast truncates, so 2
     * gives 333.
     */
    public int computeDelay(double sliderValue) {
        return (int) (1000 / (1 + sliderValue));
    }

    public void startFlashing() {
        MainActivity.flashing = true;
        // A loop still running from an earlier start ends when it sees another cycleThread.
        cycleThread = new Thread(new PartyColorCycleTask(this));
        cycleThread.start();
    }

    public void setScreenBrightness(float brightness) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = brightness;
        getActivity().getWindow().setAttributes(lp);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * Blocks the calling thread for delay ms after posting the color; an interrupt only prints the
     * trace and ends the wait early.
     */
    public void flashColor(int color, int delay) {
        applyColor(color);
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void stopFlashing() {
        MainActivity.flashing = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        lightView = getView().findViewById(R.id.my_view);
        // Starts black, so the view stays dark until a cycle paints it.
        lightView.setBackgroundColor(Color.BLACK);

        SeekBar seekBar = getView().findViewById(R.id.seekBar);
        ImageView imageView = getView().findViewById(R.id.imageView);

        imageView.setImageResource(R.drawable.chillout);

        FadeOverlayClickListener fadeOverlayClickListener = new FadeOverlayClickListener(this, seekBar, imageView);
        lightView.setOnClickListener(fadeOverlayClickListener);
        seekBar.setOnSeekBarChangeListener(new DelayModeSeekListener(this));

        firstFab = getView().findViewById(R.id.fab1);
        firstFab.setOnClickListener(new PartyBrightnessDialogClick(this));
        secondFab = getView().findViewById(R.id.fab2);
        secondFab.setOnClickListener(new PartySeekBarToggle(this, seekBar));
        thirdFab = getView().findViewById(R.id.fab3);
        thirdFab.setOnClickListener(new PartyPlayPauseClick(this));
        // A page that became visible before it had a view starts the running cycle here.
        if (visibleToUser && MainActivity.flashing) {
            startFlashing();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mode, container, false);
    }

    @Override
    public void onDestroy() {
        // Clears the shared flag, which stops the cycle of any mode, not only this one.
        stopFlashing();
        // A destroyed page is never visible again, so its loop ends even if the flag is set again.
        visibleToUser = false;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the shared flag is still on when this page appears, a new cycle starts here, so
        // flashing carries over when swiping between tabs; the toast names the mode.
        if (isVisibleToUser) {
            this.visibleToUser = true;
            if (MainActivity.flashing && getView() != null) {
                startFlashing();
            }
            if (getActivity() != null)
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.chillout), Toast.LENGTH_SHORT).show();
        } else {
            visibleToUser = false;
            // lightView stays null until onActivityCreated, and the hint can arrive before that.
            if (lightView != null) {
                lightView.setBackgroundColor(Color.BLACK);
            }
        }
    }
}
