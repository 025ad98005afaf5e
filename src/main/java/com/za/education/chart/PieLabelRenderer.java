/*
 * Draws a pie chart's values, entry labels and icons, replacing PieChartRenderer.drawValues. For
 * each entry it finds the angle at the middle of the slice. It then either centres the text inside
 * the ring, or draws a two-part leader line to a column just left or right of the pie. Outside
 * labels on each side are spaced by at least the height of a sample text, so small neighbouring
 * slices don't stack their text on top of one another. MyPieChart installs this renderer in its
 * init.
 */
package com.za.education.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieLabelRenderer extends PieChartRenderer {
    /**
     * Measured only for its height, which sets the minimum vertical gap between outside labels.
     */
    String sampleText = "2.0%";

    public PieLabelRenderer(PieChart chart, ChartAnimator animator,
                            ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }


    @Override
    public void drawValues(Canvas c) {
        Rect bounds = new Rect();
        Paint paint = getPaintEntryLabels();
        // Measured with the entry-label paint, so textHeight follows the entry-label text size,
        // not the value text size.
        paint.getTextBounds(sampleText, 0, sampleText.length(), bounds);
        int textHeight = bounds.height();

        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();

        float rotationAngle = mChart.getRotationAngle();

        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // Without a hole, text sits 36% of the radius in from the rim: radius 100 gives a
        // labelRadius of 64.
        float labelRadiusOffset = radius
                / 10f * 3.6f;

        if (mChart.isDrawHoleEnabled()) {

            // With a hole, text sits halfway through the ring: radius 100 and a 60% hole give an
            // offset of 20 and a labelRadius of 80.
            labelRadiusOffset = (radius - (radius * (mChart.getHoleRadius() / 100f))) / 2f;
        }

        float labelRadius = radius - labelRadiusOffset;

        PieData data = mChart.getData();
        List<IPieDataSet> dataSets = data.getDataSets();

        // The total of all y values, used to turn each entry into a percentage.
        float yValueSum = data.getYValueSum();

        boolean drawEntryLabels = mChart.isDrawEntryLabelsEnabled();

        c.save();

        // A 5 dp gap between the end of a leader line and its text.
        float offset = Utils.convertDpToPixel(5f);


        // Counts across all data sets, because drawAngles and absoluteAngles index every entry of
        // the chart in one sequence.
        int entryIndex = 0;

        for (int i = 0; i < dataSets.size(); i++) {

            IPieDataSet dataSet = dataSets.get(i);

            final boolean drawValues = dataSet.isDrawValuesEnabled();

            if (!drawValues && !drawEntryLabels)
                continue;

            PieDataSet.ValuePosition xPosition = dataSet.getXValuePosition();
            PieDataSet.ValuePosition yPosition = dataSet.getYValuePosition();

            applyValueTextStyle(dataSet);

            float lineHeight = Utils
                    .calcTextHeight(mValuePaint, "Q");
            // Value text height plus 4 dp, used to place a label below its value.
            float lineSpacing = Utils.convertDpToPixel(4f) + lineHeight;
            int entryCount = dataSet.getEntryCount();

            mValueLinePaint.setColor(dataSet.getValueLineColor());
            float linePartWidth = Utils.convertDpToPixel(dataSet.getValueLineWidth());

            mValueLinePaint
                    .setStrokeWidth(linePartWidth);
            float sliceSpace = getSliceSpace(dataSet);

            MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

            // The y of the last label placed on each side, reset for each data set. A value of 0
            // means no label has been placed on that side yet.
            float lastRightLabelY = 0, lastLeftLabelY = 0;
            for (int j = 0; j < entryCount; j++) {

                PieEntry entry = dataSet.getEntryForIndex(j);

                // The slice start (the end angle of the previous entry, scaled by phaseX) plus
                // half of the sweep less half the slice gap, all scaled by phaseY. Example:
                // rotation 270, previous end 90, sweep 60, no gap and both phases 1 give 270 + 90
                // + 30 = 390 degrees.
                float rotateAngle = rotationAngle + ((entryIndex == 0 ? 0 :
                        absoluteAngles[entryIndex - 1] * phaseX)
                        + (drawAngles[entryIndex] - sliceSpace / (0.0174532925f * labelRadius) / 2f) / 2f) * phaseY;

                // With percent values on, the value is a percentage of yValueSum: 25 of 200 gives 12.5.
                float value = mChart.isUsePercentValuesEnabled() ?
                        ((entry.getY() / yValueSum) * 100f) :
                        entry.getY();

                // Direction from the centre toward the middle of the slice, with rotateAngle given
                // in degrees.
                float sliceXBase = (float) Math.cos(rotateAngle * 0.0174532925f);
                float sliceYBase = (float) Math.sin(rotateAngle * 0.0174532925f);
                boolean drawXOutside = drawEntryLabels &&
                        xPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                boolean drawYOutside = drawValues &&
                        yPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;

                boolean drawXInside = drawEntryLabels &&
                        xPosition == PieDataSet.ValuePosition.INSIDE_SLICE;
                boolean drawYInside = drawValues &&
                        yPosition == PieDataSet.ValuePosition.INSIDE_SLICE;

                ValueFormatter formatter = dataSet.getValueFormatter();

                if (drawXOutside || drawYOutside) {

                    float valueLineLength1 = dataSet.getValueLinePart1Length();

                    float valueLineLength2 =
                            dataSet.getValueLinePart2Length();

                    float valueLinePart1OffsetPercentage = dataSet.getValueLinePart1OffsetPercentage() /
                            100f;

                    // The start of the leader line, valueLinePart1OffsetPercentage of the way from
                    // the hole edge to the rim. Radius 100, a 60% hole and 80% give 40 × 0.8 + 60
                    // = 92.
                    float tmpRadius =
                            mChart.isDrawHoleEnabled()
                                    ? ((radius - (radius * (mChart.getHoleRadius()
                                    / 100f))) * valueLinePart1OffsetPercentage +
                                    (radius * (mChart.getHoleRadius() / 100f)))
                                    : (radius * valueLinePart1OffsetPercentage);

                    if (dataSet.isValueLineVariableLength()) {
                        Math.abs(Math.sin(rotateAngle * 0.0174532925f));
                    }

                    float sliceXInside = tmpRadius * sliceXBase + center.x;
                    float sliceYInside = tmpRadius * sliceYBase + center.y;

                    // The elbow of the leader line, at labelRadius × (1 + part-1 length). A
                    // labelRadius of 80 and a length of 0.3 give 104 from the centre.
                    float sliceXOutside = labelRadius * (valueLineLength1 + 1f) *
                            sliceXBase + center.x;
                    float sliceYOutside = labelRadius * (valueLineLength1 + 1f) *
                            sliceYBase + center.y;

                    float lineEndX;
                    float textXOutside;

                    float textXIndent = 5;
                    float textYOutside;
                    // After the modulo, angles from 90 through 270 point left, so their text goes
                    // left of the pie, right-aligned. The example angle 390 becomes 30 and goes
                    // right.
                    if (rotateAngle % 360 >= 90 && rotateAngle % 360 <= 270) {
                        // Every left leader line ends at the same x, 5 px beyond the pie's left
                        // edge.
                        lineEndX = center.x - radius - textXIndent;
                        if (lastLeftLabelY != 0) {
                            // A left label less than textHeight above the previous one is pushed up
                            // to exactly textHeight above it. Previous 300, new 290, textHeight 20
                            // gives 280.
                            if (lastLeftLabelY - sliceYOutside >= 0 && lastLeftLabelY - sliceYOutside < textHeight) {
                                lastLeftLabelY = sliceYOutside - (textHeight - (lastLeftLabelY - sliceYOutside));
                            } else {
                                lastLeftLabelY = sliceYOutside;

                            }
                        } else {
                            lastLeftLabelY = sliceYOutside;

                        }
                        mValuePaint.setTextAlign(Paint.Align.RIGHT);
                        if (drawXOutside)
                            getPaintEntryLabels().setTextAlign(Paint.Align.RIGHT);
                        textXOutside = lineEndX - offset;
                        textYOutside = lastLeftLabelY;
                    } else {
                        lineEndX = center.x + radius + textXIndent;
                        if (lastRightLabelY != 0) {
                            // Mirrors the left side but pushes the label down. Previous 300, new
                            // 310 and textHeight 20 give 320.
                            if ((sliceYOutside - lastRightLabelY) >= 0 && (sliceYOutside - lastRightLabelY) < textHeight) {
                                textYOutside = (sliceYOutside + (textHeight - (sliceYOutside - lastRightLabelY)));
                            } else {
                                textYOutside = (sliceYOutside);

                            }
                        } else {
                            textYOutside = sliceYOutside;

                        }
                        mValuePaint.setTextAlign(Paint.Align.LEFT);
                        if (drawXOutside)
                            getPaintEntryLabels().setTextAlign(Paint.Align.LEFT);
                        textXOutside = lineEndX + offset;
                        // Stores the adjusted y, so the next right label is compared with where
                        // this one was drawn.
                        lastRightLabelY = textYOutside;
                    }


                    // 0x112233 is the chart library's "no colour" value, so no value line is drawn then
                    if (dataSet.getValueLineColor() != 0x112233) {
                        c.drawLine(sliceXInside, sliceYInside, sliceXOutside, sliceYOutside, mValueLinePaint);
                        // The second segment runs to the text's adjusted y, so a label that was
                        // moved still has a line leading to it.
                        c.drawLine(sliceXOutside, sliceYOutside, lineEndX, textYOutside, mValueLinePaint);
                    }


                    // When both are drawn, the value goes at the text point and the label one
                    // lineSpacing below it. When only one is drawn, it moves down by half a
                    // lineSpacing.
                    if (drawXOutside && drawYOutside) {

                        drawValue(c, formatter.getFormattedValue(value),
                                textXOutside, textYOutside, dataSet.getValueTextColor(j));

                        // j is compared with the chart's total entry count, and an entry with a
                        // null label gets no label.
                        if (j < data.getEntryCount() && entry.getLabel() != null)
                            drawEntryLabel(c, entry.getLabel(), textXOutside,
                                    textYOutside + lineSpacing);

                    } else if (drawXOutside) {

                        if (j < data.getEntryCount() && entry.getLabel() != null)
                            drawEntryLabel(c, entry.getLabel(), textXOutside,
                                    textYOutside + lineSpacing / 2f);

                    } else if (drawYOutside) {
                        drawValue(c, formatter.getFormattedValue(value),
                                textXOutside, textYOutside + lineSpacing / 2f, dataSet.getValueTextColor(j));
                    }
                }

                if (drawXInside || drawYInside) {

                    // Inside text is centred at labelRadius along the slice's middle angle.
                    float sliceXInside = labelRadius * sliceXBase + center.x;
                    float sliceYInside = labelRadius * sliceYBase + center.y;
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                    if (drawXInside && drawYInside) {

                        drawValue(c, formatter.getFormattedValue(value),
                                sliceXInside, sliceYInside, dataSet.getValueTextColor(j));

                        if (j < data.getEntryCount() && entry.getLabel() != null)
                            drawEntryLabel(c, entry.getLabel(), sliceXInside,
                                    sliceYInside + lineSpacing);

                    } else if (drawXInside) {

                        if (j < data.getEntryCount() && entry.getLabel() != null)
                            drawEntryLabel(c, entry.getLabel(), sliceXInside,
                                    sliceYInside + lineSpacing / 2f);

                    } else if (drawYInside) {
                        drawValue(c, formatter.getFormattedValue(value),
                                sliceXInside, sliceYInside + lineSpacing / 2f, dataSet.getValueTextColor(j));
                    }
                }

                // iconsOffset.y moves the icon outward along the slice direction, and
                // iconsOffset.x moves it down the screen.
                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                    Drawable icon = entry.getIcon();

                    Utils.drawImage(c, icon,
                            (int) ((labelRadius + iconsOffset.y) *
                                    sliceXBase + center.x),
                            (int) ((labelRadius + iconsOffset.y) *
                                    sliceYBase + center.y + iconsOffset.x),
                            icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                }

                // Advanced once for each entry drawn, so angle lookups line up with the chart-wide
                // arrays.
                entryIndex++;
            }

            // Returns the pooled point taken by MPPointF.getInstance; the centre from
            // getCenterCircleBox is returned after the loop.
            MPPointF.recycleInstance(iconsOffset);
        }

        MPPointF.recycleInstance(center);

        // Pairs with the c.save() made before the loop.
        c.restore();
    }
}
