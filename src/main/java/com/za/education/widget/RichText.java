package com.za.education.widget;
// SKELETON
import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
public class RichText extends AppCompatTextView {
    public RichText(Context context, AttributeSet attrs) { super(context, attrs); }
}
