package com.za.education.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.n;
import com.github.mikephil.charting.e.b.i;
import com.github.mikephil.charting.g.m;
import com.github.mikephil.charting.h.j;

import java.util.List;

/**
 * Draws pie values and entry labels. Outside-slice text gets a two-part leader line ending just
 * past the pie's edge. Each side is nudged vertically so neighbouring labels do not overlap.
 */
public class PieLabelRenderer extends m {
    /**
     * Only the measured height of this text is used. It sets textHeight, the minimum vertical gap
     * between stacked outside labels.
     */
    String sampleText = "2.0%";

    public PieLabelRenderer(PieChart chart, com.github.mikephil.charting.a.a animator,
                            j viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }


    @Override
    public void b(Canvas c) {
        Rect bounds = new Rect();
        Paint paint = e();
        paint.getTextBounds(sampleText, 0, sampleText.length(), bounds);
        int textHeight = bounds.height();

        com.github.mikephil.charting.h.e center = a.getCenterCircleBox();
        float radius = a.getRadius();

        float rotationAngle = a.getRotationAngle();

        float[] drawAngles = a.getDrawAngles();
        float[] absoluteAngles = a.getAbsoluteAngles();

        float phaseX = g.b();
        float phaseY = g.a();

        // By default the labels sit at 64% of the radius. In the branch below they sit midway
        // through the ring: radius 100 with a 60% hole gives offset 20 and labelRadius 80.
        float labelRadiusOffset = radius
                / 10f * 3.6f;

        if (a.d()) {

            labelRadiusOffset = (radius - (radius * (a.getHoleRadius() / 100f))) / 2f;
        }

        float labelRadius = radius - labelRadiusOffset;

        n data = a.getData();
        List<i> dataSets = data.i();

        float yValueSum = data.l();

        boolean drawEntryLabels = a.f();

        c.save();

        // This is the gap between the end of the leader line and the text.
        float offset = com.github.mikephil.charting.h.i.a(5f);


        // The counter runs across data sets and indexes drawAngles and absoluteAngles, so those
        // arrays are read as one sequence over all entries.
        int entryIndex = 0;

        for (int i = 0; i < dataSets.size(); i++) {

            i dataSet = dataSets.get(i);

            final boolean drawValues = dataSet.x();

            if (!drawValues && !drawEntryLabels)
                continue;

            PieDataSet.ValuePosition xPosition = dataSet.d();
            PieDataSet.ValuePosition yPosition = dataSet.e();

            b(dataSet);

            float lineHeight = com.github.mikephil.charting.h.i
                    .b(k, "Q");
            float lineSpacing = com.github.mikephil.charting.h.i.a(4f) + lineHeight;
            int entryCount = dataSet.D();

            d.setColor(dataSet.g());
            float linePartWidth = com.github.mikephil.charting.h.i.a(dataSet.h());

            d
                    .setStrokeWidth(linePartWidth);
            float sliceSpace = a(dataSet);

            com.github.mikephil.charting.h.e iconsOffset = com.github.mikephil.charting.h.e.a(dataSet.z());
            iconsOffset.a = com.github.mikephil.charting.h.i.a(iconsOffset.a);
            iconsOffset.b = com.github.mikephil.charting.h.i.a(iconsOffset.b);

            // Reset for each data set. The value 0 means no label has been placed on that side
            // yet.
            float lastRightLabelY = 0, lastLeftLabelY = 0;
            for (int j = 0; j < entryCount; j++) {

                PieEntry entry = dataSet.f(j);

                // Mid-slice angle: the rotation, plus all earlier slices, plus half of this slice
                // less half the slice space converted to degrees at labelRadius. 0.0174532925 is
                // π/180. Example: rotation 270, earlier slices 90°, this slice 60°, no space gives
                // 390°.
                float rotateAngle = rotationAngle + ((entryIndex == 0 ? 0 :
                        absoluteAngles[entryIndex - 1] * phaseX)
                        + (drawAngles[entryIndex] - sliceSpace / (0.0174532925f * labelRadius) / 2f) / 2f) * phaseY;

                // When a.i() holds, the value is a percentage of yValueSum: 25 of 200 gives 12.5.
                float value = a.i() ?
                        ((entry.b() / yValueSum) * 100f) :
                        entry.b();

                float sliceXBase = (float) Math.cos(rotateAngle * 0.0174532925f);
                float sliceYBase = (float) Math.sin(rotateAngle * 0.0174532925f);
                // These names are swapped against the positions they test. drawXInside is set for
                // OUTSIDE_SLICE labels and drawXOutside for INSIDE_SLICE, and the branches below
                // follow the position, not the name.
                boolean drawXInside = drawEntryLabels &&
                        xPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                boolean drawYOutside = drawValues &&
                        yPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;

                boolean drawXOutside = drawEntryLabels &&
                        xPosition == PieDataSet.ValuePosition.INSIDE_SLICE;
                boolean drawYInside = drawValues &&
                        yPosition == PieDataSet.ValuePosition.INSIDE_SLICE;

                com.github.mikephil.charting.c.e formatter = dataSet.p();

                if (drawXInside || drawYOutside) {

                    float labelPadding = dataSet.L();

                    float offsetLine =
                            dataSet.M();

                    float labelPadding2 = dataSet.K() /
                            100f;

                    float tmpRadius =
                            a.d()
                                    ? ((radius - (radius * (a.getHoleRadius()
                                    / 100f))) * labelPadding2 +
                                    (radius * (a.getHoleRadius() / 100f)))
                                    : (radius * labelPadding2);

                    if (dataSet.N()) {
                        Math.abs(Math.sin(rotateAngle * 0.0174532925f));
                    }

                    float sliceXInside = (float) (tmpRadius * sliceXBase + center.a);
                    float sliceYInside = (float) (tmpRadius * sliceYBase + center.b);

                    float sliceXOutside = (float) (labelRadius * (labelPadding + 1f) *
                            sliceXBase + center.a);
                    float sliceYOutside = (float) (labelRadius * (labelPadding + 1f) *
                            sliceYBase + center.b);

                    float lineEndX;
                    float architectureOutSide;

                    float textXIndent = 5;
                    float textYOutside;
                    // Angles 90 to 270 (after % 360) are the left half, because screen y grows
                    // downward. Text there is right-aligned so it ends at lineEndX minus offset.
                    if (rotateAngle % 360 >= 90 && rotateAngle % 360 <= 270) {
                        lineEndX = center.a - radius - textXIndent;
                        if (lastLeftLabelY != 0) {
                            // A left label closer than textHeight to the previous one is pushed up
                            // to exactly textHeight above it. Previous 300, new 290, textHeight 20
                            // gives 280.
                            if (lastLeftLabelY - sliceYOutside < textHeight) {
                                lastLeftLabelY = sliceYOutside - (textHeight - (lastLeftLabelY - sliceYOutside));
                            } else {
                                lastLeftLabelY = sliceYOutside;

                            }
                        } else {
                            lastLeftLabelY = sliceYOutside;

                        }
                        k.setTextAlign(Paint.Align.RIGHT);
                        if (drawXInside)
                            e().setTextAlign(Paint.Align.RIGHT);
                        architectureOutSide = lineEndX - offset;
                        textYOutside = lastLeftLabelY;
                    } else {
                        lineEndX = center.a + radius + textXIndent;
                        if (lastRightLabelY != 0) {
                            // The right side mirrors this and pushes labels down. Previous 100,
                            // new 110, textHeight 20 gives 120.
                            if ((sliceYOutside - lastRightLabelY) < textHeight) {
                                textYOutside = (sliceYOutside + (textHeight - (sliceYOutside - lastRightLabelY)));
                            } else {
                                textYOutside = (sliceYOutside);

                            }
                        } else {
                            textYOutside = sliceYOutside;

                        }
                        k.setTextAlign(Paint.Align.LEFT);
                        if (drawXInside)
                            e().setTextAlign(Paint.Align.LEFT);
                        architectureOutSide = lineEndX + offset;
                        lastRightLabelY = textYOutside;
                    }


                    // 0x112233 is the chart library's "no colour" value, so no value line is drawn then
                    if (dataSet.g() != 0x112233) {
                        // The first segment runs from the slice to the outer ring, the second to
                        // lineEndX at the adjusted text y. The second one slants when a label was
                        // nudged.
                        c.drawLine(sliceXInside, sliceYInside, sliceXOutside, sliceYOutside, d);
                        c.drawLine(sliceXOutside, sliceYOutside, lineEndX, textYOutside, d);
                    }


                    if (drawXInside && drawYOutside) {

                        // With both texts present, the entry label goes one lineSpacing below the
                        // value. A single text is placed half a line lower.
                        a(c, formatter.a(value),
                                architectureOutSide, textYOutside, dataSet.e(j));

                        if (j < data.j() && entry.a() != null)
                            a(c, entry.a(), architectureOutSide,
                                    textYOutside + lineSpacing);

                    } else if (drawXInside) {

                        if (j < data.j() && entry.a() != null)
                            a(c, entry.a(), architectureOutSide,
                                    textYOutside + lineSpacing / 2f);

                    } else if (drawYOutside) {
                        a(c, formatter.a(value),
                                architectureOutSide, textYOutside + lineSpacing / 2f, dataSet.e(j));
                    }
                }

                if (drawXOutside || drawYInside) {

                    // Inside-slice text is centred on the labelRadius point, with no overlap
                    // handling.
                    float sliceXInside = (float) (labelRadius * sliceXBase + center.a);
                    float sliceYInside = (float) (labelRadius * sliceYBase + center.b);
                    k.setTextAlign(Paint.Align.CENTER);
                    if (drawXOutside && drawYInside) {

                        a(c, formatter.a(value),
                                sliceXInside, sliceYInside, dataSet.e(j));

                        if (j < data.j() && entry.a() != null)
                            a(c, entry.a(), sliceXInside,
                                    sliceYInside + lineSpacing);

                    } else if (drawXOutside) {

                        if (j < data.j() && entry.a() != null)
                            a(c, entry.a(), sliceXInside,
                                    sliceYInside + lineSpacing / 2f);

                    } else if (drawYInside) {
                        a(c, formatter.a(value),
                                sliceXInside, sliceYInside + lineSpacing / 2f, dataSet.e(j));
                    }
                }

                if (entry.g() != null && dataSet.y()) {

                    Drawable icon = entry.g();

                    com.github.mikephil.charting.h.i.a(c, icon,
                            (int) ((labelRadius + iconsOffset.b) *
                                    sliceXBase + center.a),
                            (int) ((labelRadius + iconsOffset.b) *
                                    sliceYBase + center.b + iconsOffset.a),
                            icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                }

                entryIndex++;
            }

            com.github.mikephil.charting.h.e.b(iconsOffset);
        }

        com.github.mikephil.charting.h.e.b(center);

        c.restore();
    }
}
