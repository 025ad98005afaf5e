package com.za.education.widget;
// SKELETON
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;
public class SExpandableListView extends ExpandableListView {
    public SExpandableListView(Context context, AttributeSet attrs) { super(context, attrs); }
    public interface LoadingListener {}
}
