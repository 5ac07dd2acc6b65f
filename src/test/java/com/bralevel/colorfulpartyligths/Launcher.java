/*
 * Starts the app under Robolectric, its host here, and prints what the screen shows: the tabs, the
 * current mode and the light view's colour as it changes. Run it with the README's start command.
 */
package com.bralevel.colorfulpartyligths;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pakye.colorfulpartylights.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs as a JUnit test under Robolectric, so the activity, its pager and its views exist in the
 * JVM without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the views looked up
        // below already exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        StringBuilder tabList = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The current page's simple class name is wrapped in brackets; every other page's name
            // is only preceded by a space.
            tabList.append(i == pager.getCurrentItem() ? " [" : " ").append(adapter.getItem(i).getClass().getSimpleName())
                    .append(i == pager.getCurrentItem() ? "]" : "");
        }
        System.out.println(activity.getTitle() + " is running, " + tabs.getTabCount() + " tabs:" + tabList);
        View lightView = adapter.getItem(pager.getCurrentItem()).getView().findViewById(R.id.my_view);
        Integer shown = null;
        // Polls for three seconds, every 20 ms: idle() runs what the cycle threads posted to the
        // main looper, and a line is printed only when the colour differs from the last one
        // printed, so the output lists changes rather than polls.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            int color = ((ColorDrawable) lightView.getBackground()).getColor();
            if (shown == null || color != shown) {
                // Masking with 0xFFFFFF drops the alpha byte, so opaque 0xFFFF0000 prints as
                // #FF0000.
                System.out.printf("light view: #%06X%n", color & 0xFFFFFF);
                shown = color;
            }
        }
        activity.finish();
    }
}
