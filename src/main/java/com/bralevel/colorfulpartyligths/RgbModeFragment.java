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
 * Flashes red, green and blue on a full-screen overlay, with speed and brightness controls.
 */
public class RgbModeFragment extends Fragment {

    /**
     * Static so task classes can reach it; the last created fragment owns it.
     */
    static View overlay = null;
    volatile boolean visible = false;
    volatile Thread cycleThread;
    boolean fullscreen = false;
    int red = Color.RED;
    int blue = Color.BLUE;
    int green = Color.GREEN;
    /**
     * Built from the field values at construction, so later changes to red, green or blue do not
     * reach the array.
     */
    int[] colors = {red,green,blue};
    /**
     * Milliseconds per colour; 66 gives roughly fifteen colour changes a second.
     */
    int delay = 66;
    boolean seekBarShown = false;
    FloatingActionButton fabBrightness;
    FloatingActionButton fabSeekBar;
    FloatingActionButton fabToggle;

    public RgbModeFragment() {
        // Required empty public constructor
    }

    private void postColor(final int color){
        getActivity().runOnUiThread(new RgbColorSetTask(this,color));
    }

    /**
     * Higher speed gives shorter delay: speed 0 gives 1000 ms, speed 9 gives 100 ms.
     */
    public int speedToDelay(double speed){
        return (int)(1000/(1+speed));
    }

    /**
     * Each call starts a new thread and makes it cycleThread; the old one exits when flashing or
     * visible turns false, or when it next wakes.
     */
    public void startCycling(){
        MainActivity.flashing = true;
        cycleThread = new Thread(new RgbColorCycleTask(this));
        cycleThread.start();
    }

    /**
     * Takes a window brightness from 0 to 1 and applies it to this activity only.
     */
    public void setScreenBrightness(float screenBrightness){
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = screenBrightness;
        getActivity().getWindow().setAttributes(lp);
    }

    public void setDelay(int delay){
        this.delay = delay;
    }

    /**
     * Runs on the worker thread; the colour is drawn later on the UI thread, then the worker
     * sleeps.
     */
    public void showColorAndSleep(int color, int millis){
        postColor(color);
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e){
            // An interrupt only cuts one sleep short; the loop keeps going while flashing stays
            // true.
            e.printStackTrace();
        }
    }

    public void stopCycling(){
        MainActivity.flashing = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here because getView() is only available after onCreateView.
        overlay = getView().findViewById(R.id.my_view);
        overlay.setBackgroundColor(Color.BLACK);

        SeekBar seekBar = getView().findViewById(R.id.seekBar);
        ImageView imageView = getView().findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.rgb);

        RgbOverlayClickListener listener = new RgbOverlayClickListener(this,seekBar,imageView);
        overlay.setOnClickListener(listener);
        seekBar.setOnSeekBarChangeListener(new RgbBrightnessSeekListener(this));

        fabBrightness = getView().findViewById(R.id.fab1);
        fabBrightness.setOnClickListener(new RgbBrightnessButtonListener(this));

        fabSeekBar = getView().findViewById(R.id.fab2);
        fabSeekBar.setOnClickListener(new RgbSeekBarToggleListener(this,seekBar));

        fabToggle = getView().findViewById(R.id.fab3);
        fabToggle.setOnClickListener(new RgbModeToggleListener(this));
        // A page that became visible before it had a view starts the running cycle here.
        if (visible && MainActivity.flashing) {
            startCycling();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mode, container, false);
    }

    @Override
    public void onDestroy(){
        // Clears the shared running flag so the worker loop ends with the fragment.
        stopCycling();
        // A destroyed page is never visible again, so its loop ends even if the flag is set again.
        visible = false;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this on page change; it may come before the view exists.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            if (MainActivity.flashing && getView() != null) {
                // Resumes cycling on the newly shown page when cycling was already on.
                startCycling();
            }
            if (getActivity() != null) {
                Toast.makeText(getActivity().getApplicationContext(),getString(R.string.rgb) ,Toast.LENGTH_SHORT).show();
            }
        } else {
            visible = false;
            // Null until onActivityCreated has run.
            if (overlay != null) {
                overlay.setBackgroundColor(Color.BLACK);
            }
        }
    }
}
