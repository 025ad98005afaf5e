/*
 * Backs a tabbed pager with a fixed list of fragments and a parallel array of titles, pairing
 * fragments.get(n) with titles[n] at position n. The page count comes from the fragment list, so
 * the titles array must hold at least as many entries.
 */
package com.za.education.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.za.education.base.BaseFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private String[] titles;

    /**
     * Both the list and the array are kept by reference and are not copied.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList fragments, String[] titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    // 页面数量
    @Override
    public int getCount() {
        return fragments.size();
    }

    // 页面标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    // 页面对应的 Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
