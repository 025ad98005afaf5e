/*
 * ScrollView subclass that declares a listener interface with callbacks for reaching the top and
 * the bottom of the scrolled content.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能报告滚到顶部或底部的ScrollView
 */
public class SmartScrollView extends ScrollView {

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 滚动到顶部、底部的回调
     */
    public interface ScrollStateListener {
        void onScrolledToTop();

        void onScrolledToBottom();
    }
}
