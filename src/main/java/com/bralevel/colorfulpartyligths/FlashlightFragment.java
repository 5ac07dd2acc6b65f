/*
 * Runs the flashlight mode, which shows near-white colors (white, lavender, mint) across the whole
 * view. startFlashing sets the shared flag and starts a FlashlightCycleRunnable thread, which
 * calls flashColor once for each color. flashColor posts a FlashlightColorRunnable to the UI
 * thread and then sleeps. The listeners in the following classes read and change this fragment's
 * fields: delay, seekBarVisible, controlsHidden, the buttons and the static lightView.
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

public class FlashlightFragment extends Fragment {

    /**
     * Static and overwritten on each onActivityCreated, so FlashlightColorRunnable and
     * FlashlightModeListener always paint the newest instance's view.
     */
    static View lightView = null;

    /**
     * Read by FlashlightCycleRunnable on its own thread; setting it to false ends the loop after
     * the current sleep.
     */
    volatile boolean visibleToUser = false;
    volatile Thread cycleThread;
    boolean controlsHidden = false;

    int white = Color.WHITE;
    int lavender = Color.rgb(243, 242, 254);
    int mint = Color.rgb(243, 254, 242);

    int[] palette = {
            white,
            lavender,
            mint
    };

    /**
     * 10000 ms, so each near-white color holds for ten seconds until the seek bar sets a shorter
     * delay.
     */
    int delay = 10000;

    FloatingActionButton firstFab;
    FloatingActionButton secondFab;
    FloatingActionButton thirdFab;

    boolean seekBarVisible = false;

    private void applyColor(int color) {
        getActivity().runOnUiThread(new FlashlightColorRunnable(this, color));
    }

    /**
     * 1000 / (1 + v): v = 0 gives 1000 ms, v = 3 gives 250, and a NaN slider value casts to 0.
     */
    public int computeDelay(double sliderValue) {
        return (int) (1000 / (1 + sliderValue));
    }

    public void startFlashing() {
        MainActivity.flashing = true;
        // A loop still running from an earlier start ends when it sees another cycleThread.
        cycleThread = new Thread(new FlashlightCycleRunnable(this));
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
     * Called on the cycle thread: the color is posted to the UI thread, then the thread sleeps, so
     * a stop or tab change only takes effect after the current delay runs out.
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
        lightView.setBackgroundColor(Color.BLACK);

        SeekBar seekBar = getView().findViewById(R.id.seekBar);
        ImageView imageView = getView().findViewById(R.id.imageView);

		imageView.setImageResource(R.drawable.flashlight);

        // Taps on the light area toggle full screen, and the seek bar is wired to
        // FlashlightSeekListener, which updates delay when a drag ends.
        FlashlightToggleListener flashlightToggleListener = new FlashlightToggleListener(this, seekBar, imageView);
        lightView.setOnClickListener(flashlightToggleListener);
        seekBar.setOnSeekBarChangeListener(new FlashlightSeekListener(this));

        firstFab = getView().findViewById(R.id.fab1);
        firstFab.setOnClickListener(new FlashlightBrightnessListener(this));
        secondFab = getView().findViewById(R.id.fab2);
        secondFab.setOnClickListener(new FlashlightSeekToggleListener(this, seekBar));
        thirdFab = getView().findViewById(R.id.fab3);
        // The third button starts or stops the cycle.
        thirdFab.setOnClickListener(new FlashlightModeListener(this));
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
        // Clears the shared flag, stopping the cycle of any mode.
        stopFlashing();
        // A destroyed page is never visible again, so its loop ends even if the flag is set again.
        visibleToUser = false;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If flashing was left on, a new cycle thread starts for this page; the thread of the page
        // left behind exits because its own visibleToUser is now false.
        if (isVisibleToUser){
            visibleToUser = true;
            if(MainActivity.flashing && getView() != null){
                startFlashing();
            }
			if (getActivity() != null)
			    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.flashlight), Toast.LENGTH_SHORT).show();
        } else {
            visibleToUser = false;
            // Null until onActivityCreated, because the hint can arrive before the view exists.
            if (lightView != null) {
                lightView.setBackgroundColor(Color.BLACK);
            }
        }
    }
}
