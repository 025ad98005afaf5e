// Stand-in for MPAndroidChart 3.1 (not served): a chart View that keeps its data and settings and draws them plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Animations are not played: the chart is drawn complete at once. Touch settings are kept but
 * there is no gesture handling.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<?>>> extends View {
    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected Legend mLegend;
    /**
     * The description is never drawn in this stub, while the library draws its text in a corner of
     * the chart when it is enabled.
     */
    protected Description mDescription;
    protected XAxis mXAxis;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;
    protected Paint mInfoPaint;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled;
    protected boolean mHighlightPerTapEnabled;
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Creates the components; subclasses add their renderer. Called from the constructors. */
    protected void init() {
        mTouchEnabled = true;
        mHighlightPerTapEnabled = true;
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mDescription = new Description();
        mXAxis = new XAxis();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * These are stored and trigger a redraw, but nothing in this stub draws highlights, while the
     * library marks the highlighted entries.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** Offsets in dp added around the content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Extra room (pixels, left/top/right/bottom) the subclass needs for its labels. */
    protected float[] getLabelOffsets() {
        return new float[4];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        float[] labels = getLabelOffsets();
        float legend = mLegend.isEnabled() ? mLegend.getTextSize() * 2f : 0f;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(
                Utils.convertDpToPixel(mExtraLeftOffset) + labels[0] + getPaddingLeft(),
                Utils.convertDpToPixel(mExtraTopOffset) + labels[1] + getPaddingTop(),
                Utils.convertDpToPixel(mExtraRightOffset) + labels[2] + getPaddingRight(),
                Utils.convertDpToPixel(mExtraBottomOffset) + labels[3] + legend + getPaddingBottom());
        drawChart(canvas);
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    protected abstract void drawChart(Canvas canvas);

    /** One row at the bottom: a colour mark and the label of each labelled data set. */
    private void drawLegend(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(mLegend.getTextSize());
        float form = mLegend.getTextSize() * 0.8f;
        float space = form / 2f;
        float width = 0f;
        // Each labelled data set gives one legend item, in its first colour; the library instead
        // gives a pie data set one item per slice, with that slice's label and colour.
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                width += form + space + paint.measureText(set.getLabel()) + form;
            }
        }
        float x = (getWidth() - width) / 2f;
        float y = getHeight() - getPaddingBottom() - mLegend.getTextSize() * 0.6f;
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            paint.setColor(set.getColor(0));
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, y - form / 2f - 2f, x + form, y - form / 2f + 2f, paint);
            } else {
                canvas.drawRect(x, y - form, x + form, y, paint);
            }
            x += form + space;
            paint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + form;
        }
    }
}
