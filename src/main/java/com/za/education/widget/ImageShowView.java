/*
 * A horizontal LinearLayout that ignores all touches, for itself and its children, when its first
 * styleable attribute is false.
 */
package com.za.education.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.za.education.R;

public class ImageShowView extends LinearLayout {
    public Context context;
    private boolean touchEnabled;
    public View.OnClickListener onItemClickListener;

    public ImageShowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageShowView);
            // Index 0 of the ImageShowView styleable, defaulting to true. With null attrs this
            // step is skipped and the field stays false, so the view ignores touches.
            touchEnabled = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false before the superclass runs keeps the gesture from this view and its
        // children, leaving it to the parent.
        if (!touchEnabled) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
