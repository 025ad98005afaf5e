// Stand-in for MPAndroidChart 3.1 (not served): a bar chart with the bars lying along the width.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * X runs from top to bottom, values from left to right; x labels sit left of the bars.
 */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float[] getLabelOffsets() {
        // The label room is fixed at six text sizes on the left, while the library measures the
        // widest x label, so long labels here can be cut off at the left edge.
        return new float[]{mXAxis.getTextSize() * 6f, 0f, mXAxis.getTextSize() * 2f, 0f};
    }

    @Override
    protected RectF toPixels(float x0, float x1, float y0, float y1) {
        RectF c = mViewPortHandler.getContentRect();
        float sx = c.height() / (mXMax - mXMin);
        float sy = c.width() / (mYMax - mYMin);
        return new RectF(c.left + (y0 - mYMin) * sy, c.top + (x0 - mXMin) * sx,
                c.left + (y1 - mYMin) * sy, c.top + (x1 - mXMin) * sx);
    }

    @Override
    protected void drawValueText(Canvas canvas, String text, RectF bar, Paint paint) {
        paint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = mDrawValueAboveBar ? bar.right + 4f : bar.right - 4f;
        canvas.drawText(text, x, bar.centerY() + paint.getTextSize() / 3f, paint);
    }

    @Override
    protected void drawAxisLine(Canvas canvas, RectF c, Paint paint) {
        canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
    }

    @Override
    protected void drawXLabel(Canvas canvas, String text, float x, Paint paint) {
        paint.setTextAlign(Paint.Align.RIGHT);
        RectF at = toPixels(x, x, mYMin, mYMin);
        canvas.drawText(text, at.left - 8f, at.top + paint.getTextSize() / 3f, paint);
    }
}
