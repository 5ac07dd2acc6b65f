/*
 * Rainbow page of the pager, showing an overlay that a background thread steps through six
 * colours. startCycling sets the shared MainActivity.flashing flag and starts a
 * RainbowColorCycleTask thread, which posts each colour to the UI thread and then sleeps for delay
 * milliseconds. That loop ends once flashing or visible turns false or a newer thread takes
 * cycleThread. setUserVisibleHint and onActivityCreated together start cycling only when the page
 * is visible and has a view, and hiding the page turns the overlay black.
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

public class RainbowModeFragment extends Fragment {

    /**
     * Static, so the listeners and set tasks reach the overlay found by the most recently created
     * view; it stays null until onActivityCreated runs.
     */
    static View overlay = null;
    /**
     * Volatile because the cycle thread reads these while the UI thread writes them; a change is
     * seen at the loop's next check.
     */
    volatile boolean visible = false;
    volatile Thread cycleThread;
    /**
     * Set and cleared by RainbowOverlayClickListener to record whether the controls are hidden.
     */
    boolean fullscreen = false;
    int red = Color.RED;
    int orange = Color.rgb(255,127,0);
    int yellow = Color.YELLOW;
    int lime = Color.rgb(127,255,0);
    int blue = Color.BLUE;
    int purple = Color.rgb(191,0,191);
    /**
     * Cycle order; RainbowColorCycleTask wraps its index back to 0 after the last entry.
     */
    int[] colors = {red,orange,yellow,lime,blue,purple};
    /**
     * Milliseconds per colour: six colours at 166 ms take 996 ms, about one rainbow a second.
     */
    int delay = 166;
    boolean seekBarShown = false;
    FloatingActionButton fabBrightness;
    FloatingActionButton fabSeekBar;
    FloatingActionButton fabToggle;

    public RainbowModeFragment() {
        // Required empty public constructor
    }

    private void postColor(final int color){
        getActivity().runOnUiThread(new RainbowColorSetTask(this,color));
    }

    /**
     * Speed 0 gives 1000 ms and speed 9 gives 100 ms; higher speeds mean faster cycling.
     */
    public int speedToDelay(double speed){
        // The double result is truncated to int, so speed 2 gives 333 rather than 333.33.
        return (int)(1000/(1+speed));
    }

    /**
     * Each call starts another thread and makes it cycleThread; an older loop ends when it next
     * wakes.
     */
    public void startCycling(){
        // The flag is set before the thread starts so the loop's first check passes.
        MainActivity.flashing = true;
        cycleThread = new Thread(new RainbowColorCycleTask(this));
        cycleThread.start();
    }

    public void setScreenBrightness(float screenBrightness){
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = screenBrightness;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The cycle loop reads delay before each sleep, so a new value applies from the next colour.
     */
    public void setDelay(int delay){
        this.delay = delay;
    }

    public void showColorAndSleep(int color, int millis){
        // Views may only be changed on the UI thread, so the colour is posted there and stays
        // shown for about millis while this worker sleeps.
        postColor(color);
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e){
            // An interrupt only shortens one sleep; the loop carries on while flashing is true.
            e.printStackTrace();
        }
    }

    public void stopCycling(){
        // Only the shared flag is cleared; the worker exits when it next checks, after its current
        // sleep.
        MainActivity.flashing = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Replaces the static overlay with this view's, before any listener that reads it is
        // attached.
        overlay = getView().findViewById(R.id.my_view);
        overlay.setBackgroundColor(Color.BLACK);

        SeekBar seekBar = getView().findViewById(R.id.seekBar);
        ImageView imageView = getView().findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.rainbow);

        RainbowOverlayClickListener listener = new RainbowOverlayClickListener(this,seekBar,imageView);
        overlay.setOnClickListener(listener);
        seekBar.setOnSeekBarChangeListener(new RainbowBrightnessSeekListener(this));

        fabBrightness = getView().findViewById(R.id.fab1);
        fabBrightness.setOnClickListener(new RainbowBrightnessButtonListener(this));

        fabSeekBar = getView().findViewById(R.id.fab2);
        fabSeekBar.setOnClickListener(new RainbowSeekBarToggleListener(this,seekBar));

        fabToggle = getView().findViewById(R.id.fab3);
        fabToggle.setOnClickListener(new RainbowModeToggleListener(this));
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
        // The cleared flag is shared by every page, so destroying this page stops cycling on any
        // page.
        stopCycling();
        // A destroyed page is never visible again, so its loop ends even if the flag is set again.
        visible = false;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the view exists; then only visible is set and
        // onActivityCreated starts the loop later.
        if (isVisibleToUser) {
            visible = true;
            // Showing the page while flashing starts a fresh thread, so cycling carries on from
            // whichever page was running.
            if (MainActivity.flashing && getView() != null) {
                startCycling();
            }
            // getActivity() is null before the fragment is attached, so the toast is skipped then.
            if (getActivity() != null) {
                Toast.makeText(getActivity().getApplicationContext(),getString(R.string.rainbow) ,Toast.LENGTH_SHORT).show();
            }
        } else {
            // Clearing visible makes this page's loop exit after its current sleep, and the
            // overlay is turned black.
            visible = false;
            if (overlay != null) {
                overlay.setBackgroundColor(Color.BLACK);
            }
        }
    }

}
