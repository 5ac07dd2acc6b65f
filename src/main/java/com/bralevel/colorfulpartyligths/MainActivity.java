/*
 * Hosts ten light modes as pages of a swipeable ViewPager with an icon tab strip, lays a banner ad
 * over the bottom edge, and handles the back button and the share, feedback and rate menu items.
 * onCreate sets up the pager, tabs, app bar, rating prompt and both ads in that order. The static
 * ad fields and the static flashing flag are shared with the mode fragments and their listeners,
 * which also call hideAppBar and showAppBar. A back press may first show the rating prompt or an
 * interstitial, but only once per activity instance.
 */
package com.bralevel.colorfulpartyligths;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bralevel.colorfulpartyligths.rating.RatePrompt;
import com.pakye.colorfulpartylights.R;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared run flag for every mode's color cycle: startFlashing sets it and stopFlashing clears
     * it. Because it is static, clearing it from any mode ends whichever cycle loop is running.
     */
    static volatile boolean flashing = false;
    RatePrompt ratePrompt;
    /**
     * True from onCreate until the first back press, so the rating prompt or interstitial is
     * offered at most once per activity instance.
     */
    boolean canShowAd;
    String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Static so fragments and listeners can reach the ads without a reference to this activity;
     * they are null until createBannerAd and createInterstitialAd run, and the load and show
     * methods dereference them.
     */
    public static AdView bannerAd;
    public static InterstitialAd interstitialAd;
    private AppBarLayout appBar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Order must match the addFragment order in setupViewPager, because setupTabIcons pairs tab i
     * with tabIcons[i].
     */
    private int[] tabIcons = {
            R.drawable.ic_disco,
            R.drawable.ic_strobe,
            R.drawable.ic_flashlight,
            R.drawable.ic_forest,
            R.drawable.ic_chillout,
            R.drawable.ic_flame,
            R.drawable.ic_rainbow,
            R.drawable.ic_rgb,
            R.drawable.ic_romantic,
            R.drawable.ic_sunrise
    };

    /**
     * nextInt(max - min + 1) yields 0..max-min and adding min shifts that range, so (1, 100)
     * returns 1..100 inclusive. max must be at least min, otherwise the bound is zero or negative
     * and nextInt throws.
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Page positions follow the addFragment order, from 0 = Disco to 9 = Sunrise, and tabIcons
     * relies on that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(new DiscoFragment(), "Disco");
        adapter.addFragment(new StrobeModeFragment2(), "Strobe");
        adapter.addFragment(new FlashlightFragment(), "Flashlight");
        adapter.addFragment(new StrobeModeFragment(), "Forest");
        adapter.addFragment(new DelayModeFragment(), "Chillout");
        adapter.addFragment(new FlameFragment(), "Flame");
        adapter.addFragment(new RainbowModeFragment(), "Rainbow");
        adapter.addFragment(new RgbModeFragment(), "RGB");
        adapter.addFragment(new RomanticModeFragment(), "Romantic");
        adapter.addFragment(new SunriseModeFragment(), "Sunrise");
        // ViewPager raises a limit below 1 to 1, so the pages next to the current one are still
        // created; fragments therefore learn that they are on screen through setUserVisibleHint.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
    }

    /**
     * Requires createBannerAd to have run, since bannerAd is null before that.
     */
    public static void loadBannerAd() {
        Log.i("meeeInfo", "Start Request Banner Ads");
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    public static void loadInterstitialAd() {
        Log.i("meeeInfo", "Start Request Interstitial Ads");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Does nothing when the interstitial has not finished loading, and the caller is not told
     * whether an ad appeared.
     */
    public static void showInterstitialAd() {
        Log.i("meeeInfo", "Show interstitial Ads");
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Must run after tabLayout.setupWithViewPager has created the ten tabs; with fewer pages
     * getTabAt returns null and setIcon throws.
     */
    private void setupTabIcons() {

        //Set custom icons
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
        tabLayout.getTabAt(5).setIcon(tabIcons[5]);
        tabLayout.getTabAt(6).setIcon(tabIcons[6]);
        tabLayout.getTabAt(7).setIcon(tabIcons[7]);
        tabLayout.getTabAt(8).setIcon(tabIcons[8]);
        tabLayout.getTabAt(9).setIcon(tabIcons[9]);
    }

    /**
     * Mode listeners call this when they go full screen during a running cycle, and call
     * showAppBar when they restore the controls.
     */
    public void hideAppBar() {
        appBar.setVisibility(View.GONE);
    }

    public void showAppBar() {
        appBar.setVisibility(View.VISIBLE);
    }

    public void createBannerAd() {
        //AdView
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        bannerAd.setAdUnitId(bannerAdUnitId);
    }

    public void createInterstitialAd() {
        //InterstitialAd
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        interstitialAd.setAdListener(new AdClosedListener(this));
    }

    @Override
    public void onBackPressed() {
        // Without a network, or after the first back press, the activity just goes back. Otherwise
        // the rating prompt takes priority, and the activity stays open because
        // super.onBackPressed is skipped. Failing that, an interstitial is attempted before going
        // back.
        if (isNetworkAvailable() && canShowAd) {
            if(ratePrompt.shouldShow()){
                ratePrompt.show();
            } else {
                //100%
                if (randomInt(1, 100) <= 100) {
                    Log.i("meeeInfo", "Show interstitial");
                    showInterstitialAd();
                    super.onBackPressed();
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
        // Cleared on every path, so a second press after the rating prompt goes straight to
        // super.onBackPressed.
        canShowAd = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Set up ViewPager
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        //Set up TabLayout
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        //Set up AppBarlayout
        appBar = findViewById(R.id.barlayout);

        //Set keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Set up RatePrompt
        ratePrompt = new RatePrompt(this);
        ratePrompt.init(this.getApplicationContext());
        // Arms the one-time check in onBackPressed.
        canShowAd = true;

        //Set up ads
        createBannerAd();
        // Each load call follows its create call, because the load methods use the static fields
        // that the create calls assign.
        loadBannerAd();
        createInterstitialAd();
        loadInterstitialAd();

        //Put AdView to bottom
        LinearLayout adLayout = new LinearLayout(this);
        adLayout.setOrientation(LinearLayout.VERTICAL);
        adLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        MainActivity.this.getWindow().addContentView(adLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        adLayout.addView(bannerAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; the null check covers a banner
        // that was never created.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns the superclass result, even for the items handled here.
        switch (item.getItemId()) {
            case R.id.share:
                // Any failure while building or launching the share chooser is ignored, and the
                // tap then has no effect.
                try {
                    final String appPackageName = getPackageName();
                    final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    final String shareSubject = getString(R.string.subject_share);
                    // The text is the localized message, then the store page for this package,
                    // then two newlines.
                    final String shareText = getString(R.string.text_share) + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n";

                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.chose_share)));
                } catch (Exception e) {
                }
                break;
            case R.id.feedback:
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI limits the choice to mail apps; the subject
                // comes from a string resource and the body is empty.
                intent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode(getString(R.string.subject_yes_no))
                        + "&body=" + Uri.encode("")));
                // Without a mail app the tap has no effect, as with the share chooser.
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                }
                break;
            case R.id.rate:
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                Log.i("meeeInfo", "Package Name: " + appPackageName);
                try {
                    // The store app's market scheme is tried first; if no activity handles it,
                    // ActivityNotFoundException falls back to the web store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Banner pause and resume follow the activity lifecycle; the null checks skip a banner
        // that does not exist.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
        super.onResume();
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as
     * unavailable; a network that is still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
