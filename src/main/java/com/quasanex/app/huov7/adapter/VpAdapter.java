/*
 * Supplies a ViewPager with pages taken from the caller's fragment list and tab titles from a
 * parallel array, so the page count follows the list alone.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments with one tab title per page, in the same order.
 */
public class VpAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public VpAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles array, or a page past its end, gets a null title instead of an index
        // error; for example, three fragments with two titles leave page 2 untitled.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
