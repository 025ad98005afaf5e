package com.za.education.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.common.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are plain Views kept in one list, and each page object is the View itself.
 */
public class ViewPagerAdapter extends androidx.viewpager.widget.a {
    private List<View> views = new ArrayList<>();

    @Override
    public void a(ViewGroup container) {

    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Removes the View stored at that position; the list itself is unchanged.
        container.removeView(views.get(position));
    }

    public void setViews(List<View> views) {
        // Null or empty input keeps the current pages.
        if (CollectionUtil.isEmpty(views)) {
            return;
        }
        this.views.clear();
        this.views.addAll(views);

        c();
    }

    @Override
    public void b(ViewGroup container) {

    }

    @Override
    public int b() {
        return views != null ? views.size() : 0;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // Adds the View at index 0 of the container and returns that same View, which the identity
        // check below relies on.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }

    @Override
    public Parcelable a() {
        // Nothing is saved, and the matching restore below does nothing.
        return null;
    }

    @Override
    public void a(Parcelable state, ClassLoader loader) {

    }
}
