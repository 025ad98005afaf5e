package com.za.education.widget;
// SKELETON
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public DividerDecoration(Context context, int orientation) {}
}
