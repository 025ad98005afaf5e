/*
 * Sets up a MyPieChart as a donut chart of AccidentTypeStatistic counts, and builds a matching
 * legend out of separate views. The constructor applies fixed styling at once. setStatistics then
 * loads the slices, colours and animation, and stores the list that buildLegend reads. buildLegend
 * must therefore run after setStatistics, because until then the stored list is null. The chart's
 * own legend is switched off, so the LinearLayout returned by buildLegend is the legend that
 * shows.
 */
package com.za.education.chart;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.za.education.R;
import com.za.education.bean.AccidentTypeStatistic;
import com.za.education.util.ResourceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChartHelper {
    private Context context;
    private List<AccidentTypeStatistic> statistics;
    private MyPieChart chart;


    public PieChartHelper(Context context, MyPieChart chart) {
        this.context = context;
        this.chart = chart;

        init();

    }


    private void init() {
        configureChart();
    }


    private void configureChart() {
        // Slice values become percentages of the total, which the formatter in setStatistics
        // prints with one decimal.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        // Extra room of 25 dp on the left and right and 15 dp at the bottom.
        chart.setExtraOffsets(25f, 0f, 25f, 15f);
        chart.setTransparentCircleRadius(0f);
        // Shown until setStatistics supplies data.
        chart.setNoDataText("正在加载数据...");
        chart.setDrawHoleEnabled(true);

        // The hole takes 60% of the radius, so the slices form a ring. PieLabelRenderer draws
        // inside values halfway through this ring.
        chart.setHoleRadius(60f);

        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // With touch off, together with tap highlighting and rotation off above, the chart only
        // displays data.
        chart.setTouchEnabled(false);


    }


    /**
     * Builds a vertical list with one row per statistic: a 10 dp square in the statistic's colour,
     * then its name. The RelativeLayout params pin the list to the bottom of a RelativeLayout
     * parent. Each call creates new views from the list last passed to setStatistics.
     */
    public LinearLayout buildLegend() {

        LinearLayout legend = new LinearLayout(context);
        legend.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // This margin and the row margins below are raw pixels, not dp.
        layoutParams.leftMargin = 20;
        legend.setLayoutParams(layoutParams);

        for (int i = 0; i < statistics.size(); i++) {
            AccidentTypeStatistic item = statistics.get(i);
            LinearLayout items = new LinearLayout(context);
            items.setOrientation(LinearLayout.HORIZONTAL);
            items.setGravity(Gravity.CENTER_VERTICAL);
            items.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View circle = new View(context);
            LinearLayout.LayoutParams circleLayoutParams = new LinearLayout.LayoutParams(ResourceUtil.getDimenPixelRes(R.dimen.dimen_10dp), ResourceUtil.getDimenPixelRes(R.dimen.dimen_10dp));
            circleLayoutParams.leftMargin = 10;
            circle.setLayoutParams(circleLayoutParams);
            circle.setBackgroundColor(item.getColor());
            TextView name = new TextView(context);
            // TextView.setTextSize with a single float is in sp.
            name.setTextSize(12);
            name.setText(item.getName());
            name.setTextColor(Color.parseColor("#999999"));
            LinearLayout.LayoutParams nameLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameLayoutParams.leftMargin = 10;
            name.setLayoutParams(nameLayoutParams);
            items.addView(circle);
            items.addView(name);
            legend.addView(items);

        }
        return legend;
    }


    public void setStatistics(List<AccidentTypeStatistic> statistics) {
        this.statistics = statistics;

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Slices follow the list order and use the same colours as buildLegend, so the legend rows
        // and slices match.
        for (AccidentTypeStatistic item : this.statistics) {
            // Slice size comes from getCount. With percent values on, a count of 3 out of 12 is
            // shown as 25.0%.
            entries.add(new PieEntry(item.getCount(), item.getName()));
            colors.add(item.getColor());
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.parseColor("#FF7100"));
        // Values are drawn inside the slices, at the radius PieLabelRenderer computes for inside
        // text.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                // "#.0" always prints one decimal and drops a leading zero, so 12.34 becomes 12.3%
                // and 0.5 becomes .5%.
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                return decimalFormat.format(f) + "%";

            }

        });
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);

        chart.setData(data);
        // Clears any highlight left over from earlier data.
        chart.highlightValues(null);
        chart.invalidate();

        // Both sweeps last 1400 ms.
        chart.animateXY(1400, 1400);


        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
        // Entry names are not drawn, so only percentages appear. The colour and size set above
        // take effect if entry labels are turned back on.
        chart.setDrawEntryLabels(false);
    }
}
