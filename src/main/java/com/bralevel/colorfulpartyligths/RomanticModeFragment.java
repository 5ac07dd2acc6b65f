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

/**
 * One of the light-mode pages. It cycles a fixed list of colours on a background thread while the
 * shared MainActivity.flashing flag is set and this page is visible.
 */
public class RomanticModeFragment extends Fragment {

    FloatingActionButton brightnessFab, seekFab, playFab;
    volatile boolean visible = false;
    volatile Thread cycleThread;
    boolean uiHidden = false;
    /**
     * This field is static, so the colour runnable and the play listener reach the view through
     * the class rather than through an instance. It is null until onActivityCreated runs.
     */
    static View colorView = null;
    int dimRed = Color.rgb(127, 0, 0);
    int brightRed = Color.RED;
    int midRed = Color.rgb(191, 0, 0);
    /**
     * The loop steps through these colours in order and wraps back to the start after the last
     * one.
     */
    int[] colors = {dimRed, brightRed, midRed};
    /**
     * This is the time each colour stays on screen, in milliseconds. It is replaced by
     * speedToDelay whenever the slider is released.
     */
    int delayMs = 333;
    boolean seekBarShown = false;

    /**
     * This is called from the loop thread. The view can only be changed on the UI thread, so the
     * change is posted there.
     */
    private void showColor(int color) {

        getActivity().runOnUiThread(new RomanticColorRunnable(this,color));
    }

    /**
     * Maps speed to delay as 1000 / (speed + 1). Speed 0 gives 1000 ms, and speed 100 gives 1000 /
     * 101, about 9 ms.
     */
    public int speedToDelay(double speed) {
        return (int) (1000/(speed+1));
    }

    /**
     * Every call starts a new thread. Each thread runs until flashing or visible turns false, or
     * until a newer call replaces it as cycleThread.
     */
    public void startLoop() {

        MainActivity.flashing = true;
        cycleThread = new Thread(new RomanticLoopRunnable(this));
        cycleThread.start();
    }

    /**
     * The value is a window brightness between 0 and 1. It applies only to this activity's window.
     */
    public void setScreenBrightness(float brightness) {

        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.screenBrightness = brightness;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    public void setDelay(int delay) {

        delayMs = delay;
    }

    /**
     * This blocks the calling thread for the given time, so it must never be called on the UI
     * thread.
     */
    public void showColorFor(int color, int time)
    {
        showColor(color);
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the shared flag ends the running loop after its current sleep.
     */
    public void stopLoop() {

        MainActivity.flashing = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view must be assigned before any listener or the loop touches it.
        colorView = getView().findViewById(R.id.my_view);
        colorView.setBackgroundColor(Color.BLACK);
        SeekBar seekBar = getView().findViewById(R.id.seekBar);
        ImageView imageView = getView().findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.romantic);

        RomanticToggleListener toggleListener = new RomanticToggleListener(this, seekBar, imageView);

        colorView.setOnClickListener(toggleListener);

        seekBar.setOnSeekBarChangeListener(new RomanticSpeedListener(this));

        brightnessFab = getView().findViewById(R.id.fab1);
        brightnessFab.setOnClickListener(new RomanticBrightnessClickListener(this));

        seekFab = getView().findViewById(R.id.fab2);
        seekFab.setOnClickListener(new RomanticSeekBarToggleListener(this,seekBar));

        playFab = getView().findViewById(R.id.fab3);
        playFab.setOnClickListener(new RomanticPlayClickListener(this));
        // A page that became visible before it had a view starts the running cycle here.
        if (visible && MainActivity.flashing)
            startLoop();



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
        // Stopping here keeps a loop thread from posting colours after the page is gone.
        stopLoop();
        // A destroyed page is never visible again, so its loop ends even if the flag is set again.
        visible = false;
        super.onDestroy();
    }

    /**
     * Hiding the page sets visible to false, which ends its loop. Showing the page again restarts
     * the loop only if play was left on.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            if (MainActivity.flashing && getView() != null)
                startLoop();
            if (getActivity() != null)
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.romantic), Toast.LENGTH_SHORT).show();
        }
        else
        {
            visible = false;
            // This method can be called before the view exists, so the null check is needed.
            if (colorView != null)
                colorView.setBackgroundColor(Color.BLACK);
        }
    }


}
