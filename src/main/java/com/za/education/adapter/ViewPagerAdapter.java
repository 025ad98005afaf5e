/*
 * Pages over a list of ready-made views. instantiateItem adds a position's view to the container
 * and returns that view as the page key, isViewFromObject compares by identity, and destroyItem
 * removes the view again. setViews replaces the list and notifies the pager. saveState returns
 * null, so no page state is kept.
 */
package com.za.education.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.common.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Never reassigned, only cleared and refilled by setViews.
     */
    private List<View> views = new ArrayList<>();

    @Override
    public void startUpdate(ViewGroup container) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position, so the list must still hold the same view at that
        // position when the pager destroys it.
        container.removeView(views.get(position));
    }

    public void setViews(List<View> views) {
        // Null or empty input is ignored and the current pages stay, so this method cannot clear
        // the pager.
        if (CollectionUtil.isEmpty(views)) {
            return;
        }
        this.views.clear();
        this.views.addAll(views);

        notifyDataSetChanged();
    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the key, which is what lets the identity check in
        // isViewFromObject match it.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
