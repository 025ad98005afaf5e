/*
 * Custom-drawn toggle: a click flips the state, redraws, then tells the listener the new value,
 * while setChecked alone changes the state without notifying. Its default size is 48 by 28
 * density-independent pixels. onDraw paints a pill-shaped track with a white knob at the left or
 * right end.
 */
package com.za.education.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.za.education.R;
import com.za.education.util.ResourceUtil;

/**
 * 开关：点击切换，切换后回调监听
 */
public class SwitchButton extends View {

    public interface OnSwitchCheckedListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnSwitchCheckedListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            // The state is flipped before the callback, so the listener sees the new value.
            setChecked(!checked);
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * 只改变状态，不回调
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnSwitchCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps these defaults unless the parent's spec forces or caps a size. At
        // density 2.0 the defaults are 96 by 56 pixels.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(checked ? ResourceUtil.getColorRes(R.color.orangered) : Color.LTGRAY);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 pixels less than half the height, and its centre sits half a height
        // in from the end. For example, height 56 gives radius 26 at x 28 or at width minus 28.
        float radius = h / 2 - 2;
        float cx = checked ? getWidth() - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, radius, paint);
    }
}
