package com.za.education.wxapi;
// SKELETON
import android.content.Context;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
public class CardPageTransformer implements ViewPager.PageTransformer {
    public CardPageTransformer(Context context) {}
    @Override public void transformPage(View page, float position) {}
}
