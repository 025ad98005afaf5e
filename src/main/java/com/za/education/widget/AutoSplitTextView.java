/*
 * Extends AppCompatTextView. setMText simply calls setText, and line breaking is left to the
 * TextView.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 多行文本，由TextView自动换行
 */
public class AutoSplitTextView extends AppCompatTextView {

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMText(String text) {
        // The text is shown as given; wrapping happens during the TextView's own layout.
        setText(text);
    }
}
