/*
 * The controls of the ten mode pages, each test walking all ten pages as MainActivity joins them.
 */
package com.bralevel.colorfulpartyligths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.pakye.colorfulpartylights.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ModePagesTest extends AppTestSupport {

    /**
     * Each page's colours in its cycle order, from Disco (page 0) to Sunrise (page 9).
     */
    static final int[][] PALETTES = {
            {0xFF0000, 0x7FFF00, 0xFFFF00, 0x0000FF, 0xFF7F00, 0xBE00BF},
            {0xFFFFFF, 0x000000},
            {0xFFFFFF, 0xF3F2FE, 0xF3FEF2},
            {0x5FBF00, 0x3F7F00, 0x007F00, 0x333333, 0x7F3F00, 0xBF5F00, 0xFFFF56, 0xAAFF56},
            {0x007FFF, 0x005FBF, 0x003F7F, 0x7F00FF, 0x5F00BF, 0x3F007F},
            {0xBF5F00, 0xFF7F00, 0x7F0000, 0xFFAA56, 0x7F0000, 0xBF5F00, 0xBF0000, 0xFFAA56},
            {0xFF0000, 0xFF7F00, 0xFFFF00, 0x7FFF00, 0x0000FF, 0xBF00BF},
            {0xFF0000, 0x00FF00, 0x0000FF},
            {0x7F0000, 0xFF0000, 0xBF0000},
            {0x000000, 0x7F0000, 0xFF7F00, 0xFFFF00, 0x56FFFF, 0xFFFFFF},
    };

    /**
     * True when next comes right after previous at any place in the palette, wrapping from the
     * last colour to the first. Any occurrence of a repeated colour counts, as with 0x7F0000 and
     * 0xBF5F00 in Flame; for Strobe, follows(0x000000, 0xFFFFFF) holds through the wrap at i = 1.
     */
    static boolean follows(int[] palette, int previous, int next) {
        for (int i = 0; i < palette.length; i++) {
            if (palette[i] == previous && palette[(i + 1) % palette.length] == next) {
                return true;
            }
        }
        return false;
    }

    void release(int page, int progress) {
        SeekBar seekBar = (SeekBar) view(page, R.id.seekBar);
        seekBar.setProgress(progress);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // to act like the user letting go of the slider.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    /**
     * Reads the page's step delay by reflection from a field named delayMs, or else delay; if
     * neither exists, NoSuchFieldException escapes. getInt works on a package-private field here
     * because this class shares the page's package.
     */
    static int delayOf(Fragment fragment) throws ReflectiveOperationException {
        Field field;
        try {
            field = fragment.getClass().getDeclaredField("delayMs");
        } catch (NoSuchFieldException e) {
            field = fragment.getClass().getDeclaredField("delay");
        }
        return field.getInt(fragment);
    }

    /**
     * The threads other than the test's own that run this app's code: the cycle loops.
     */
    static Set<Thread> appThreads() {
        // A thread counts as soon as any frame on its stack belongs to a class in MainActivity's
        // package, so a cycle thread blocked inside showColorFor is included; the set drops the
        // repeats that come from several matching frames.
        Set<Thread> threads = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : entry.getValue()) {
                if (entry.getKey() != Thread.currentThread()
                        && frame.getClassName().startsWith(MainActivity.class.getPackage().getName())) {
                    threads.add(entry.getKey());
                }
            }
        }
        return threads;
    }

    int windowFlags() {
        return activity.getWindow().getAttributes().flags;
    }

    @Test
    public void playCyclesEachPagesOwnColoursAndPausePaintsBlack() throws Exception {
        start();
        for (int page = 0; page < 10; page++) {
            select(page);
            if (MainActivity.flashing) {
                // Disco starts on its own; its thread ends after one of its 200 ms steps.
                click(page, R.id.fab3);
                // Longer than Disco's 200 ms step, so the thread ending after that step is gone
                // before idle().
                Thread.sleep(250);
                idle();
            }
            // By the delay formula shown in the speed test, progress 100 gives 1000 / (1 + 100 *
            // 100 / 200 * 2) = 1000 / 101, a step of about 9 ms, so two rounds of colours arrive
            // quickly.
            release(page, 100);
            // Threads still alive from earlier pages are noted here, so the count below covers
            // only loops started from now on.
            Set<Thread> earlier = appThreads();
            click(page, R.id.fab3);
            assertTrue(MainActivity.flashing);

            int[] palette = PALETTES[page];
            // Two rounds of the palette: skipping the colour from before play, each later pair
            // must follow the palette order, and every palette colour must appear at least once.
            List<Integer> colors = colorChanges(page, 2 * palette.length);
            Set<Integer> seen = new HashSet<>();
            for (int i = 1; i < colors.size(); i++) {
                seen.add(colors.get(i));
                if (i > 1) {
                    assertTrue("page " + page + " " + colors, follows(palette, colors.get(i - 1), colors.get(i)));
                }
            }
            for (int color : palette) {
                assertTrue("page " + page + " " + colors, seen.contains(color));
            }

            // Pause and play again within one step: the earlier loop ends, so one loop is left.
            view(page, R.id.fab3).performClick();
            view(page, R.id.fab3).performClick();
            // Far longer than the roughly 9 ms step, so the loop that was replaced has seen that
            // it is no longer the current thread and ended.
            Thread.sleep(100);
            idle();
            Set<Thread> loops = appThreads();
            loops.removeAll(earlier);
            // Exactly one new loop must be left, the one started by the second press.
            assertEquals("page " + page, 1, loops.size());

            view(page, R.id.fab3).performClick();
            assertFalse(MainActivity.flashing);
            // Pausing paints the light black at once, without waiting for the looper.
            assertEquals(0x000000, colorOf(view(page, R.id.my_view)));
            // Gives the ending loop a moment, then runs anything it posted before the next page.
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void speedSliderTogglesAndSetsTheDelayOnRelease() throws Exception {
        start();
        for (int page = 0; page < 10; page++) {
            select(page);
            View seekBar = view(page, R.id.seekBar);
            assertEquals(View.INVISIBLE, seekBar.getVisibility());
            click(page, R.id.fab2);
            assertEquals(View.VISIBLE, seekBar.getVisibility());
            click(page, R.id.fab2);
            assertEquals(View.INVISIBLE, seekBar.getVisibility());

            // 1000 / (1 + 50 * 50 / 200 * log10(50)) = 44.97
            release(page, 50);
            // The delay is an int, so 44.97 reads back as 44.
            assertEquals("page " + page, 44, delayOf(page(page)));
            // Progress 0 is speed 0, the slowest step.
            release(page, 0);
            assertEquals("page " + page, 1000, delayOf(page(page)));
        }
    }

    @Test
    public void brightnessDialogSetsTheWindowBrightness() {
        start();
        // The dialog's four items are expected to map, in order, to these window brightness
        // values, compared exactly with a delta of 0.
        float[] levels = {1f, 0.7f, 0.3f, 0.1f};
        for (int page = 0; page < 10; page++) {
            select(page);
            for (int item = 0; item < levels.length; item++) {
                click(page, R.id.fab1);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(4, shadowOf(dialog).getItems().length);
                shadowOf(dialog).clickOnItem(item);
                assertEquals("page " + page, levels[item], activity.getWindow().getAttributes().screenBrightness, 0f);
            }
        }
    }

    @Test
    public void tapGoesFullScreenOnlyWhilePlayingAndTheNextTapComesBack() {
        start();
        View appBar = activity.findViewById(R.id.barlayout);
        int[] controls = {R.id.fab1, R.id.fab2, R.id.fab3, R.id.imageView};
        for (int page = 0; page < 10; page++) {
            select(page);
            // Pauses first, so each page begins the checks from the paused state.
            if (MainActivity.flashing) {
                click(page, R.id.fab3);
            }
            // Paused: a tap only hides the slider.
            click(page, R.id.fab2);
            click(page, R.id.my_view);
            assertEquals(View.INVISIBLE, view(page, R.id.seekBar).getVisibility());
            for (int id : controls) {
                assertEquals(View.VISIBLE, view(page, id).getVisibility());
            }
            assertEquals(View.VISIBLE, appBar.getVisibility());
            assertEquals(0, windowFlags() & WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Play, open the slider, then tap: every control, the slider and the app bar must
            // hide, and the window goes full screen.
            click(page, R.id.fab3);
            click(page, R.id.fab2);
            click(page, R.id.my_view);
            for (int id : controls) {
                assertEquals("page " + page, View.INVISIBLE, view(page, id).getVisibility());
            }
            assertEquals(View.INVISIBLE, view(page, R.id.seekBar).getVisibility());
            assertEquals(View.GONE, appBar.getVisibility());
            assertTrue((windowFlags() & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

            // The next tap brings back every control and the app bar and clears the full-screen
            // flag.
            click(page, R.id.my_view);
            for (int id : controls) {
                assertEquals(View.VISIBLE, view(page, id).getVisibility());
            }
            assertEquals(View.VISIBLE, appBar.getVisibility());
            assertEquals(0, windowFlags() & WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Pauses again, so the next page starts paused.
            click(page, R.id.fab3);
        }
    }
}
