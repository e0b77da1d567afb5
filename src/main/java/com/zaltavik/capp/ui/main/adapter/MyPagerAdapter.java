/*
 * Serves a caller-supplied list of fragments to a ViewPager, with a second list of tab titles
 * matched to the pages by index.
 */
package com.zaltavik.capp.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of pages; titles are paired with the pages by position.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titles;

    /**
     * Both lists are kept by reference as given; behavior is handed straight to
     * FragmentPagerAdapter.
     */
    public MyPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragmentList, List<String> titles) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no title list every page gets a null title; otherwise the title at the page's own
        // index is used.
        return titles == null ? null : titles.get(position);
    }
}
