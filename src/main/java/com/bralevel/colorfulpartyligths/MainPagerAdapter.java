/*
 * Pager adapter that serves fragments in the order addFragment added them; the page count is the
 * number added.
 */
package com.bralevel.colorfulpartyligths;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    // Fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        // A position not below getCount throws IndexOutOfBoundsException, so every page must be
        // added before the pager asks for it.
        return fragments.get(position);
    }

    /**
     * Both lists are appended together so a page keeps the same index in each; adding one fragment
     * twice gives two pages.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    // Number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    // Page title; pages are shown without titles
    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
