/*
 * Runs the forest mode, which shows greens, browns, a grey and a yellow. startFlashing sets the
 * shared flag and starts a ColorCycleTask thread. flashColor posts a ColorSetTask to the UI thread
 * and then sleeps for delay ms on the calling thread. ForestToggleListener, ForestSeekListener and
 * the three button listeners receive this fragment and read and change its fields. Leaving the tab
 * clears visibleToUser and paints the view black.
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

public class StrobeModeFragment extends Fragment {

    /**
     * Static and replaced on each onActivityCreated, so all instances share the newest view.
     */
    static View lightView = null;

    /**
     * Flipped by setUserVisibleHint as the pager changes pages.
     */
    volatile boolean visibleToUser = false;
    volatile Thread cycleThread;
    boolean controlsHidden = false;

    int lime = Color.rgb(95, 191, 0);
    int darkGreen = Color.rgb(63, 127, 0);
    int green = Color.rgb(0, 127, 0);
    int grey = Color.rgb(51, 51, 51);
    int brown = Color.rgb(127, 63, 0);
    int orange = Color.rgb(191, 95, 0);
    int yellow = Color.rgb(255, 255, 86);
    int lightGreen = Color.rgb(170, 255, 86);

    int[] palette = {
            lime,
            darkGreen,
            green,
            grey,
            brown,
            orange,
            yellow,
            lightGreen
    };

    /**
     * Milliseconds per color until ForestSeekListener changes it; 333 gives about three colors a
     * second.
     */
    int delay = 333;

    FloatingActionButton firstFab;
    FloatingActionButton secondFab;
    FloatingActionButton thirdFab;

    boolean seekBarVisible = false;

    private void applyColor(int color) {
        getActivity().runOnUiThread(new ColorSetTask(this, color));
    }

    /**
     * Slider value 0 gives 1000 ms, 4 gives 200 and 99 gives 10; a NaN input casts to 0 ms.
     */
    public int computeDelay(double sliderValue) {
        return (int) (1000 / (1 + sliderValue));
    }

    public void startFlashing() {
        MainActivity.flashing = true;
        // A loop still running from an earlier start ends when it sees another cycleThread.
        cycleThread = new Thread(new ColorCycleTask(this));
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
     * Must run off the UI thread, because it sleeps; an interrupt prints the trace and ends the
     * wait early.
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
        // Black until a cycle starts painting the view.
        lightView.setBackgroundColor(Color.BLACK);

        SeekBar seekBar = getView().findViewById(R.id.seekBar);
        ImageView imageView = getView().findViewById(R.id.imageView);

        imageView.setImageResource(R.drawable.forest);

        // A tap on the color area toggles full screen through ForestToggleListener; the seek bar
        // sets the speed through ForestSeekListener when a drag ends.
        ForestToggleListener forestToggleListener = new ForestToggleListener(this, seekBar, imageView);
        lightView.setOnClickListener(forestToggleListener);
        seekBar.setOnSeekBarChangeListener(new ForestSeekListener(this));

        firstFab = getView().findViewById(R.id.fab1);
        firstFab.setOnClickListener(new BrightnessButtonListener(this));
        secondFab = getView().findViewById(R.id.fab2);
        secondFab.setOnClickListener(new SeekBarToggleListener(this, seekBar));
        thirdFab = getView().findViewById(R.id.fab3);
        thirdFab.setOnClickListener(new ModeToggleListener(this));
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
        // Clears the shared flag, ending the cycle of any mode.
        stopFlashing();
        // A destroyed page is never visible again, so its loop ends even if the flag is set again.
        visibleToUser = false;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restarts a cycle if the shared flag is still on from another tab, then shows the mode's
        // name as a toast.
        if (isVisibleToUser) {
            this.visibleToUser = true;
            if (MainActivity.flashing && getView() != null) {
                startFlashing();
            }
            if (getActivity() != null)
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.forest), Toast.LENGTH_SHORT).show();
        } else {
            visibleToUser = false;
            // lightView may still be null, because the hint can arrive before onActivityCreated.
            if (lightView != null) {
                lightView.setBackgroundColor(Color.BLACK);
            }
        }
    }
}
