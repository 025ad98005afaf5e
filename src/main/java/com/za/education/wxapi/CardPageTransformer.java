/*
 * Scales each pager page down as it moves off centre: the scale is 1 minus 0.1 per page of offset,
 * floored at 0.9, e.g. offset 0.5 gives 0.95.
 */
package com.za.education.wxapi;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 卡片式翻页：离开中间的页面略微缩小
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    public CardPageTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
