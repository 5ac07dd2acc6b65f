/*
 * Start-up, changing mode, the menu, the back button with its rating prompt, and the ads.
 */
package com.bralevel.colorfulpartyligths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.pakye.colorfulpartylights.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * The tail shared by the market link and the web store link, so both forms are checked against
     * the same package id.
     */
    static final String STORE_ID = "details?id=com.pakye.colorfulpartylights";
    /**
     * The toast text expected for each page index, in tab order; page 0's text is not checked,
     * since Disco is the start page and is not reached by a page change.
     */
    static final String[] MODES = {"Disco", "Strobe", "Flashlight", "Forest", "Chillout", "Flame", "Rainbow",
            "RGB", "Romantic", "Sunrise"};

    /**
     * Takes the middle pixel of a bitmap drawable as a fingerprint, so ten different centre pixels
     * stand for ten different images; any drawable that is not a BitmapDrawable throws
     * ClassCastException.
     */
    static int centerPixel(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Four entries means the current colour plus three changes; the pair starting from the first
     * entry is not checked, since that colour may come from before the cycle, so only pairs (1,2)
     * and (2,3) must follow the palette order.
     */
    void assertCycles(int page) throws InterruptedException {
        List<Integer> colors = colorChanges(page, 3);
        assertEquals(colors.toString(), 4, colors.size());
        for (int i = 2; i < colors.size(); i++) {
            assertTrue(colors.toString(), ModePagesTest.follows(ModePagesTest.PALETTES[page], colors.get(i - 1), colors.get(i)));
        }
    }

    @Test
    public void startsWithTenIconTabsAndDiscoCycling() throws InterruptedException {
        start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(10, pager().getAdapter().getCount());
        assertEquals(10, tabs.getTabCount());
        Set<Integer> icons = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            icons.add(centerPixel(tabs.getTabAt(i).getIcon()));
        }
        assertEquals(10, icons.size());
        assertEquals(0, pager().getCurrentItem());
        // Disco cycles from the start without play being pressed.
        assertTrue(MainActivity.flashing);
        assertCycles(0);
    }

    @Test
    public void changingModeToastsItBlacksOutTheOldPageAndCarriesTheCycle() throws InterruptedException {
        start();
        idle();
        pager().setCurrentItem(1, false);
        // Checked before idle(): the old page must already be black as part of the page change
        // itself, not through a posted task.
        assertEquals(0x000000, colorOf(view(0, R.id.my_view)));
        // The toast is expected only after the posted work has run.
        idle();
        assertEquals("Strobe", ShadowToast.getTextOfLatestToast());
        assertCycles(1);
    }

    @Test
    public void everyTabOpensWithItsPictureJumpsIncluded() throws InterruptedException {
        start();
        Set<Integer> pictures = new HashSet<>();
        for (int page = 0; page < 10; page++) {
            select(page);
            assertTrue(page(page).getUserVisibleHint());
            pictures.add(centerPixel(((ImageView) view(page, R.id.imageView)).getDrawable()));
            if (page > 0) {
                assertEquals(MODES[page], ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals(10, pictures.size());
        // Jumps between pages that are not next to each other, and back, must still give the page
        // its visible hint and a view.
        for (int page : new int[]{0, 5, 9, 2, 7, 3}) {
            select(page);
            assertTrue(page(page).getUserVisibleHint());
            assertNotNull(page(page).getView());
        }
        assertTrue(MainActivity.flashing);
        // The flag stays set across all the page changes, and the last page, 3, cycles its own
        // palette.
        assertCycles(3);
    }

    @Test
    public void menuSharesAndAsksForFeedbackAndRating() {
        start();
        // The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals(3, menu.size());
        assertEquals("Share", menu.findItem(R.id.share).getTitle());
        assertEquals("Feedback", menu.findItem(R.id.feedback).getTitle());
        assertEquals("Rate", menu.findItem(R.id.rate).getTitle());

        // Each started intent is taken off Robolectric's queue by getNextStartedActivity, so each
        // check sees only the intent of its own click.
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Colorful Party Lights", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Turn your phone into a party light: https://play.google.com/store/apps/" + STORE_ID + "\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.feedback);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // The subject and the empty body travel as query parameters of the mailto URI, with each
        // space encoded as %20.
        assertEquals("mailto:feedback@mail.example?subject=Colorful%20Party%20Lights%20feedback&body=",
                feedback.getDataString());

        shadowOf(activity).clickMenuItem(R.id.rate);
        // By default Robolectric does not check whether any activity handles an intent, so the
        // market link starts directly.
        assertEquals("market://" + STORE_ID, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreAndFeedbackDoesNothingWhereNoAppHandlesTheirLinks() {
        start();
        allowOnlyWebLinks();
        shadowOf(activity).clickMenuItem(R.id.rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/" + STORE_ID, rate.getDataString());
        shadowOf(activity).clickMenuItem(R.id.feedback);
        // No intent is expected and no exception may escape when nothing handles the mailto link.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Turns on Robolectric's check that an activity resolves each intent, and registers one
     * browser that matches only ACTION_VIEW on https. Market and mailto links then find no
     * handler, which makes startActivity throw ActivityNotFoundException, the case in which
     * RatePrompt.openStorePage falls back to the web page.
     */
    void allowOnlyWebLinks() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is needed because implicit intents passed to startActivity are matched
        // as if they carried that category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    static void answer(AlertDialog prompt, int button) {
        // AlertDialog delivers a button click through a handler message, so the listener has run
        // only after idle().
        prompt.getButton(button).performClick();
        idle();
    }

    AlertDialog pressBackExpectingPrompt() {
        // Compared with the latest dialog from before the press, so a prompt left over from an
        // earlier start is not taken for a new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, prompt);
        assertTrue(prompt.isShowing());
        // The activity must stay open while the prompt is showing.
        assertFalse(activity.isFinishing());
        return prompt;
    }

    void pressBackExpectingInterstitial() {
        // Once the rating is answered, a back press must open no new dialog, and the interstitial
        // must go from loaded to unloaded, as its show() does, while the activity finishes.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(MainActivity.interstitialAd.isLoaded());
        activity.onBackPressed();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(MainActivity.interstitialAd.isLoaded());
        assertTrue(activity.isFinishing());
    }

    void restart() throws InterruptedException {
        // The rating answer survives the restart, since it is kept in the app's SharedPreferences.
        controller.pause().stop().destroy();
        // The old Disco cycle ends after its 200 ms step, before the new start sets the flag.
        Thread.sleep(250);
        start();
    }

    @Test
    public void restartingWhileDiscoPlaysLeavesTheOldPageQuiet() throws InterruptedException {
        start();
        // An exception in the old cycle thread would not fail the test, since it is thrown off the
        // test thread, so the default handler collects it; the list is compared as "[]" so that a
        // failure prints what was thrown.
        List<Throwable> thrown = Collections.synchronizedList(new ArrayList<Throwable>());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            // Restarts without restart()'s 250 ms wait, so the old Disco thread may still be
            // running when the new start sets the flag again.
            controller.pause().stop().destroy();
            start();
            Thread.sleep(250);
            idle();
        } finally {
            // Restored before the assertions, so that a failing assertion cannot leave the
            // collecting handler in place for later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals("[]", thrown.toString());
        assertCycles(0);
    }

    @Test
    public void backPressPromptsOnceThenShowsTheInterstitialAndFinishes() throws InterruptedException {
        start();
        pressBackExpectingPrompt();
        // A second press while the prompt is open finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The interstitial is still loaded, so that second press finished without showing it.
        assertTrue(MainActivity.interstitialAd.isLoaded());

        restart();
        // "Never" stores the answer, so the next start skips the prompt and goes straight to the
        // interstitial.
        answer(pressBackExpectingPrompt(), DialogInterface.BUTTON_NEGATIVE);
        restart();
        pressBackExpectingInterstitial();
    }

    @Test
    public void backPressWithoutNetworkJustFinishes() {
        start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a back press must show neither the prompt nor the interstitial
        // and only finish.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.onBackPressed();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(MainActivity.interstitialAd.isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingAnswersAreRememberedAcrossStarts() throws InterruptedException {
        start();
        // "Later" stores nothing, so the next start prompts again; the positive answer then stores
        // it and opens the market link, and the third start skips the prompt.
        answer(pressBackExpectingPrompt(), DialogInterface.BUTTON_NEUTRAL);
        restart();
        answer(pressBackExpectingPrompt(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://" + STORE_ID, shadowOf(activity).getNextStartedActivity().getDataString());
        restart();
        pressBackExpectingInterstitial();
    }

    @Test
    public void rateAnswerOpensTheWebStoreWhereNoAppHandlesMarketLinks() {
        start();
        allowOnlyWebLinks();
        answer(pressBackExpectingPrompt(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/" + STORE_ID,
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerSitsAtTheBottomAndFollowsTheLifecycle() {
        start();
        assertTrue(MainActivity.bannerAd.isLoaded());
        assertTrue(MainActivity.interstitialAd.isLoaded());
        // The banner's parent must be a LinearLayout that keeps it at the bottom centre.
        LinearLayout bottom = (LinearLayout) MainActivity.bannerAd.getParent();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bottom.getGravity());

        // Each lifecycle step of the activity is expected to reach the banner: pause, resume, then
        // destroy.
        controller.pause();
        assertTrue(MainActivity.bannerAd.isPaused());
        controller.resume();
        assertFalse(MainActivity.bannerAd.isPaused());
        controller.pause().stop().destroy();
        assertTrue(MainActivity.bannerAd.isDestroyed());
    }
}
