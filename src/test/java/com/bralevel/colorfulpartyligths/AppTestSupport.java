/*
 * Starts MainActivity under Robolectric for the tests and reaches its pages, their views and the
 * colours that their cycle threads post to the main looper.
 */
package com.bralevel.colorfulpartyligths;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pakye.colorfulpartylights.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

abstract class AppTestSupport {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void resetSharedFlag() {
        MainActivity.flashing = false;
    }

    @After
    public void finishActivity() throws InterruptedException {
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        MainActivity.flashing = false;
        // Lets the cycle threads of this test see the cleared flag before the next test sets it:
        // Sunrise, the slowest page that a test ends on, steps every 500 ms.
        Thread.sleep(600);
    }

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ViewPager pager() {
        return activity.findViewById(R.id.viewpager);
    }

    void select(int page) {
        pager().setCurrentItem(page, false);
        idle();
    }

    Fragment page(int page) {
        return ((FragmentPagerAdapter) pager().getAdapter()).getItem(page);
    }

    View view(int page, int id) {
        return page(page).getView().findViewById(id);
    }

    static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor() & 0xFFFFFF;
    }

    /**
     * Runs the main looper's tasks one at a time and returns the light view's colour after each
     * change, starting with the colour it has now.
     */
    List<Integer> colorChanges(int page, int count) throws InterruptedException {
        View light = view(page, R.id.my_view);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        List<Integer> colors = new ArrayList<>();
        colors.add(colorOf(light));
        for (long end = System.currentTimeMillis() + 5000; colors.size() <= count && System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) {
                Thread.sleep(1);
                continue;
            }
            looper.runOneTask();
            if (colorOf(light) != colors.get(colors.size() - 1)) {
                colors.add(colorOf(light));
            }
        }
        return colors;
    }

    void click(int page, int id) {
        view(page, id).performClick();
        idle();
    }
}
