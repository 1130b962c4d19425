/*
 * Supplies the five pages of a ViewPager from fragments built once in the constructor. getItem
 * returns the stored instance for a position instead of creating a new one, and getCount stays at
 * five.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNew;
import com.quasanex.app.huov7.ui.fragment.MainTjFragmentQidian;
import com.quasanex.app.huov7.ui.fragment.StartServerFragment;
import com.quasanex.app.huov8.ui.fragment.MultiDealFragment;
import com.quasanex.app.huov8.ui.fragment.PlayTogetherFragment;

import java.util.ArrayList;
import java.util.List;

public class MainVpAdapter extends FragmentStatePagerAdapter {
    List<Fragment> mFragments = new ArrayList<>();
    public MainVpAdapter(FragmentManager fm) {
        super(fm);
        // The add order is the page order: index 0 is MainTjFragmentQidian and index 4 is
        // MainMineFragmentNew. getItem throws IndexOutOfBoundsException outside 0 to 4.
        mFragments.add(MainTjFragmentQidian.newInstance());
        mFragments.add(new StartServerFragment());
        mFragments.add(PlayTogetherFragment.newInstance());
        mFragments.add(new MultiDealFragment());
        mFragments.add(new MainMineFragmentNew());
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void onPageSelected(int position) {

    }

}
