package com.za.education.widget;
// SKELETON
import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
public class SmoothImageView extends AppCompatImageView {
    public SmoothImageView(Context context) { super(context); }
}
