// Stand-in for MPAndroidChart 3.1 (not served): a vertical bar chart drawn as plain rectangles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

/**
 * Bars span x +/- barWidth/2 and rise from 0 to y. X labels come from the x axis formatter at
 * each whole x (or between them when labels are centred); values are drawn above the bars. With
 * a visible x range set, only that much of the x axis is shown, from its start.
 */
public class BarChart extends Chart<BarData> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mScaleXEnabled;
    protected boolean mScaleYEnabled;
    protected boolean mDoubleTapToZoomEnabled;
    protected boolean mPinchZoomEnabled;
    protected boolean mDragEnabled;
    protected boolean mDrawBorders;
    protected boolean mDrawGridBackground;
    /**
     * Borders, grid background and bar shadows are only stored; this stub never draws them, while
     * the library draws each one when it is enabled.
     */
    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar;
    protected float mVisibleXRangeMaximum;

    /** Value ranges of the last draw. */
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mDoubleTapToZoomEnabled = true;
        mDragEnabled = true;
        mDrawValueAboveBar = true;
    }

    public BarData getBarData() {
        return mData;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** At most maxXRange x units are shown (0: no limit). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // minXRange is ignored here, while the library also uses it to stop the user zooming in
        // below that many x units.
        mVisibleXRangeMaximum = maxXRange;
    }

    @Override
    protected float[] getLabelOffsets() {
        return new float[]{0f, mXAxis.getTextSize(), 0f, mXAxis.getTextSize() * 2f};
    }

    /** Pixel rectangle of the value-space box [x0, x1] x [y0, y1]. */
    protected RectF toPixels(float x0, float x1, float y0, float y1) {
        RectF c = mViewPortHandler.getContentRect();
        float sx = c.width() / (mXMax - mXMin);
        float sy = c.height() / (mYMax - mYMin);
        return new RectF(c.left + (x0 - mXMin) * sx, c.bottom - (y1 - mYMin) * sy,
                c.left + (x1 - mXMin) * sx, c.bottom - (y0 - mYMin) * sy);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float halfBar = mData.getBarWidth() / 2f;
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - halfBar;
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + halfBar;
        if (mVisibleXRangeMaximum > 0 && mXMax - mXMin > mVisibleXRangeMaximum) {
            mXMax = mXMin + mVisibleXRangeMaximum;
        }
        // The y range comes from the data alone: a custom minimum or maximum set on getAxisLeft()
        // or getAxisRight() is not read here, while the library scales by those axis settings;
        // this stub also draws no y axes or grid lines.
        mYMin = Math.min(0f, mData.getYMin());
        mYMax = Math.max(mData.getYMax(), mYMin + 1f) * 1.15f;

        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : mData.getDataSets()) {
            textPaint.setTextSize(set.getValueTextSize());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e.getX() - halfBar < mXMin - 0.001f || e.getX() + halfBar > mXMax + 0.001f) {
                    continue;
                }
                RectF bar = toPixels(e.getX() - halfBar, e.getX() + halfBar, Math.min(0f, e.getY()), Math.max(0f, e.getY()));
                GradientColor gradient = set.getGradientColor(j);
                if (gradient != null) {
                    barPaint.setShader(new LinearGradient(bar.left, bar.bottom, bar.right, bar.top,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    barPaint.setShader(null);
                    barPaint.setColor(set.getColor(j));
                }
                canvas.drawRect(bar, barPaint);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor(j));
                    drawValueText(canvas, set.getValueFormatter().getFormattedValue(e.getY()), bar, textPaint);
                }
            }
        }
        drawXLabels(canvas);
    }

    protected void drawValueText(Canvas canvas, String text, RectF bar, Paint paint) {
        float y = mDrawValueAboveBar ? bar.top - paint.getTextSize() * 0.3f : bar.top + paint.getTextSize();
        canvas.drawText(text, bar.centerX(), y, paint);
    }

    /** Labels at whole x positions from the axis minimum (or centred between them). */
    protected void drawXLabels(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mXAxis.getAxisLineColor());
        RectF c = mViewPortHandler.getContentRect();
        if (mXAxis.isDrawAxisLineEnabled()) {
            drawAxisLine(canvas, c, paint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        paint.setColor(mXAxis.getTextColor());
        paint.setTextSize(mXAxis.getTextSize());
        ValueFormatter formatter = mXAxis.getValueFormatter();
        // Labels are at least one x unit apart here, so a fractional granularity still gives
        // labels only at whole x positions.
        float step = Math.max(1f, mXAxis.getGranularity());
        float shift = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        for (float x = (float) Math.ceil(mXMin); x + shift <= mXMax + 0.001f; x += step) {
            drawXLabel(canvas, formatter.getFormattedValue(x), x + shift, paint);
        }
    }

    protected void drawAxisLine(Canvas canvas, RectF c, Paint paint) {
        canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
    }

    protected void drawXLabel(Canvas canvas, String text, float x, Paint paint) {
        paint.setTextAlign(Paint.Align.CENTER);
        RectF at = toPixels(x, x, mYMin, mYMin);
        canvas.drawText(text, at.left, at.bottom + paint.getTextSize() * 1.3f, paint);
    }
}
