package com.za.education.adapter;

import androidx.fragment.app.Fragment;

import com.za.education.base.BaseFragment;

import java.util.List;

/**
 * Serves a fixed list of BaseFragment pages, one per position.
 */
public class TabPagerAdapter2 extends androidx.fragment.app.m {
    private List<String> titles;
    private List<BaseFragment> fragments;

    public TabPagerAdapter2(androidx.fragment.app.j supportFragmentManager, List<BaseFragment> fragments) {
        super(supportFragmentManager);
        this.fragments = fragments;
    }

    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment a(int position) {
        // Returns the stored instance, so a position always maps to the same fragment object.
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
