/*
 * Runs the disco page. On activity creation it binds the light view and controls, then starts a
 * background thread that paints each of six colors in turn and holds it for delayMs. The thread
 * keeps going only while the shared MainActivity.flashing flag is set, the page is visible and the
 * thread is still cycleThread. Starting again replaces cycleThread, so an older loop exits after
 * its current sleep. Painting is posted through runOnUiThread while the sleeping happens on the
 * cycle thread, and the listener classes in the package read and write the fragment's fields
 * directly.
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

/**
 * Disco light mode. A background thread cycles colorSequence onto lightView. All modes share the
 * global MainActivity.flashing flag.
 */
public class DiscoFragment extends Fragment {

    /**
     * Static, so the UI-thread setter and the play/pause listener reach it without a fragment
     * reference; it is null until the first onActivityCreated and then holds the view of the
     * latest created instance.
     */
    static View lightView = null;
    FloatingActionButton brightnessFab;
    FloatingActionButton seekBarFab;
    FloatingActionButton playPauseFab;
    /**
     * Volatile because the cycle thread reads these in its loop test while the UI thread writes
     * them.
     */
    volatile boolean visibleToUser = false;
    volatile Thread cycleThread;
    boolean fullscreen = false;

    int colorRed = Color.RED;
    int colorLime = Color.rgb(127, 255, 0);
    int colorYellow = Color.YELLOW;
    int colorBlue = Color.BLUE;
    int colorOrange = Color.rgb(255, 127, 0);
    int colorMagenta = Color.rgb(190, 0, 191);
    /**
     * Filled from the color fields at construction, so changing a color field later does not
     * change this array.
     */
    int[] colorSequence = {colorRed, colorLime, colorYellow, colorBlue, colorOrange, colorMagenta};

    /**
     * Milliseconds each color stays; the cycle thread rereads it every step, so a new value
     * applies from the next color.
     */
    int delayMs = 200;
    boolean seekBarShown = false;

    /**
     * Posts rather than paints, because the caller is the cycle thread and view changes must
     * happen on the UI thread.
     */
    private void paintOnUiThread( final int color ) {
        getActivity().runOnUiThread( new DiscoBackgroundColorSetter(this, color) );
    }

    public int delayFromSpeed( final double speed )
    {
        // Divides 1000 by 1 + speed and truncates: speed 0 gives 1000 ms, speed 1 gives 500, and
        // speed 100 gives 1000/101, about 9.9, so 9.
        return (int)(1000/(1 + speed));
    }

    /**
     * Each call starts a new thread and makes it cycleThread. A loop still running from an earlier
     * call ends when it next wakes.
     */
    public void startLightShow()
    {
        // Set before the thread starts so that its first loop test passes; the flag is shared, so
        // every mode that checks it sees the change.
        MainActivity.flashing = true;
        // Replacing cycleThread is what retires any earlier loop, because each loop compares this
        // field with its own thread on every pass.
        cycleThread = new Thread(new DiscoColorCycleTask(this));
        cycleThread.start();
    }

    public void setScreenBrightness(float val){
        // screenBrightness is a 0 to 1 fraction of full brightness for this window only, and it
        // takes effect through setAttributes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = val;
        getActivity().getWindow().setAttributes(lp);
    }

    public void setDelay( final int delayMs )
    {
        this.delayMs = delayMs;
    }

    public void flashColor( final int color, final int duration )
    {
        // Paints first and then sleeps, so each color stays visible for about duration ms before
        // the loop moves on.
        paintOnUiThread(color);

        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            // An interrupt only cuts this sleep short; the loop continues unless its own
            // conditions have changed.
            e.printStackTrace();
        }
    }

    public void stopLightShow()
    {
        // Only clears the shared flag. Loops in every mode end after their current sleep, and the
        // view keeps its last color until something paints it.
        MainActivity.flashing = false;
    }

    @Override
    public void onActivityCreated( final Bundle savedInstanceState )
    {
        super.onActivityCreated(savedInstanceState);
        // The static view is rebound on each creation, so a later instance takes it over.
        lightView = getView().findViewById(R.id.my_view);
        lightView.setBackgroundColor(Color.BLACK);
        SeekBar seekBar = getView().findViewById(R.id.seekBar);
        ImageView imageView = getView().findViewById(R.id.imageView);
        imageView.setImageResource( R.drawable.disco );
        // The fullscreen handler is the tap listener of the light view itself.
        DiscoFullscreenToggle discoFullscreenToggle = new DiscoFullscreenToggle(this, seekBar, imageView);
        lightView.setOnClickListener(discoFullscreenToggle);
        seekBar.setOnSeekBarChangeListener( new DiscoSpeedSeekListener(this) );
        brightnessFab = getView().findViewById(R.id.fab1);
        brightnessFab.setOnClickListener( new DiscoBrightnessDialogClick(this) );
        seekBarFab = getView().findViewById(R.id.fab2);
        seekBarFab.setOnClickListener( new DiscoSeekBarToggle(this, seekBar) );
        playPauseFab = getView().findViewById(R.id.fab3);
        playPauseFab.setOnClickListener( new DiscoPlayPauseClick(this) );

        // Starts the show whether or not the page is visible, and sets the shared flag. A hidden
        // page's loop still exits on its first check, because visibleToUser is false.
        startLightShow();
    }

    @Override
    public void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mode, container, false);
    }

    @Override
    public void onDestroy()
    {
        stopLightShow();
        // A destroyed page is never visible again, so its loop ends even if the flag is set again.
        visibleToUser = false;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint( final boolean isVisibleToUser )
    {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible page that has a view restarts the cycle if the show is on; without a view,
        // getView() is null and no cycle starts here.
        if( isVisibleToUser ) {
            this.visibleToUser = true;
            if( MainActivity.flashing == true && getView() != null )
                startLightShow();
            // The hint can arrive before the fragment is attached, when there is no activity.
            if( getActivity() != null )
            Toast.makeText( getActivity().getApplicationContext(), getString( R.string.disco ), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Clearing the flag ends the loop after its current step, while the view is painted
            // black right away.
            this.visibleToUser = false;
            // lightView is null until the first onActivityCreated, and the hint may arrive before
            // that.
            if( lightView != null )
                lightView.setBackgroundColor( Color.BLACK );
        }
    }
}
