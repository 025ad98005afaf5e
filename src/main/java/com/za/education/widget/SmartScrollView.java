package com.za.education.widget;
// SKELETON
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
public class SmartScrollView extends ScrollView {
    public SmartScrollView(Context context, AttributeSet attrs) { super(context, attrs); }
    public interface ScrollStateListener {}
}
