/*
 * Serves a list of fragments to a pager, one page per fragment in list order, with the page count
 * equal to the list size. Page titles are read by position from the titles list.
 */
package com.za.education.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.za.education.base.BaseFragment;

import java.util.List;

public class TabPagerAdapter2 extends FragmentPagerAdapter {
    private List<String> titles;
    private List<BaseFragment> fragments;

    public TabPagerAdapter2(FragmentManager supportFragmentManager, List<BaseFragment> fragments) {
        super(supportFragmentManager);
        // Keeps the caller's list reference, so later changes to that list change getCount and
        // getItem.
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the stored instance itself rather than creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
