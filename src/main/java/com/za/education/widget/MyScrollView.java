/*
 * A NestedScrollView that keeps an ACTION_UP from reaching normal scroll handling when its raw
 * screen position is exactly the ACTION_DOWN position, and returns false for it. Every other touch
 * event goes to NestedScrollView. touchX/touchY keep the down position between the two events, and
 * the setters let callers overwrite it.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 自定义ScrollView用于消除点击事件
 */
public class MyScrollView extends NestedScrollView {
    private float touchX;
    private float touchY;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下
                touchX = ev.getRawX();
                touchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 手指离开
                if (ev.getRawX() == touchX && ev.getRawY() == touchY) { // 点击事件
                    return false;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public float getTouchX() {
        return touchX;
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }

}
