/*
 * Serves a list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.mibelix.government.enterprise.view.work;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 侧栏"个人/管理"两页的适配器。
 */
public class WorkPersonViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public WorkPersonViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // The caller's list is stored as given, not copied.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from ArrayList.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
