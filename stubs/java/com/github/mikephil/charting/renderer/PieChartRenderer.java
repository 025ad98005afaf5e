// Stand-in for MPAndroidChart 3.1 (not served): draws the slices, the hole and the values of a pie.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws straight onto the given canvas, with no slice spacing, highlighting, centre text or
 * transparent circle, all of which the library's renderer supports.
 */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mEntryLabelsPaint;
    protected Paint mValueLinePaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mValuePaint.setTextSize(Utils.convertDpToPixel(13f));
        mValuePaint.setColor(Color.WHITE);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintEntryLabels() {
        return mEntryLabelsPaint;
    }

    protected float getSliceSpace(IPieDataSet dataSet) {
        return dataSet.getSliceSpace();
    }

    /** One arc per entry, clockwise from the rotation angle, then the hole. */
    @Override
    public void drawData(Canvas c) {
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        RectF circleBox = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        float[] drawAngles = mChart.getDrawAngles();
        float angle = mChart.getRotationAngle();
        int entryIndex = 0;
        for (IPieDataSet set : mChart.getData().getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                float sweep = drawAngles[entryIndex++] * mAnimator.getPhaseY();
                mRenderPaint.setColor(set.getColor(j));
                c.drawArc(circleBox, angle, sweep, true, mRenderPaint);
                angle += sweep;
            }
        }
        // The hole is drawn here as part of the data, not in a separate extras pass as in the
        // library; its radius is a percentage of the pie radius, so radius 300 with hole radius 50
        // gives 150.
        if (mChart.isDrawHoleEnabled()) {
            c.drawCircle(center.x, center.y, radius * mChart.getHoleRadius() / 100f, mHolePaint);
        }
        MPPointF.recycleInstance(center);
    }

    /** Each value (and entry label) at the middle of its slice, halfway through the ring. */
    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float holeRadius = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        // Every value goes inside its slice at the ring's middle radius (radius 300, hole 150
        // gives 225); OUTSIDE_SLICE and the value-line settings are never read, so no lines or
        // outside labels are drawn as in the library.
        float labelRadius = (radius + holeRadius) / 2f;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float yValueSum = data.getYValueSum();
        int entryIndex = 0;
        for (IPieDataSet set : data.getDataSets()) {
            applyValueTextStyle(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                float angle = mChart.getRotationAngle() + absoluteAngles[entryIndex] - drawAngles[entryIndex] / 2f;
                float x = (float) (labelRadius * Math.cos(Math.toRadians(angle)) + center.x);
                float y = (float) (labelRadius * Math.sin(Math.toRadians(angle)) + center.y);
                float value = set.getEntryForIndex(j).getY();
                if (mChart.isUsePercentValuesEnabled()) {
                    value = value / yValueSum * 100f;
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(c, set.getValueFormatter().getFormattedValue(value), x, y, set.getValueTextColor(j));
                    y += Utils.calcTextHeight(mValuePaint, "Q") * 1.5f;
                }
                // Entry icons are never drawn here, though the library draws them when the data
                // set enables icons.
                String label = set.getEntryForIndex(j).getLabel();
                if (mChart.isDrawEntryLabelsEnabled() && label != null) {
                    drawEntryLabel(c, label, x, y);
                }
                entryIndex++;
            }
        }
        MPPointF.recycleInstance(center);
    }

    protected void drawEntryLabel(Canvas c, String label, float x, float y) {
        c.drawText(label, x, y, mEntryLabelsPaint);
    }
}
