package com.za.education.widget;
// SKELETON
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;
public class AnimatedExpandableListView extends ExpandableListView {
    public AnimatedExpandableListView(Context context, AttributeSet attrs) { super(context, attrs); }
}
