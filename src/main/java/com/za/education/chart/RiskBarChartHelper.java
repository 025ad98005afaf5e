/*
 * Sets up an MPAndroidChart horizontal bar chart once, then fills it with one bar per RiskDanger
 * showing that item's danger count. The constructor applies chart, X-axis and Y-axis settings in
 * that order. setData stores the list and builds the bar data. The X-axis label formatter reads
 * that stored list, so axis labels resolve only after setData has supplied it. Each bar's x
 * position is also its index into the list.
 */
package com.za.education.chart;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.za.education.bean.RiskDanger;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险柱状图
 */
public class RiskBarChartHelper {
    private HorizontalBarChart barChart;
    private List<RiskDanger> dangers;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    public RiskBarChartHelper(HorizontalBarChart barChart) {
        this.barChart = barChart;
        init();
    }

    private void init() {
        configureChart();
        configureXAxis();
        configureYAxis();
    }

    private void configureChart() {
        barChart.setDrawBarShadow(false);
        barChart.setHighlightPerTapEnabled(false);
        barChart.setDrawValueAboveBar(false);
        barChart.setDrawBorders(false);
        barChart.setDrawGridBackground(false);
        barChart.animateY(1000, Easing.Linear);
        barChart.animateX(1000, Easing.Linear);

        // 图表属性
        barChart.setNoDataText("正在加载数据...");
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);

        // 屏蔽手势操作
        barChart.setTouchEnabled(false);

        //是否可拖拽
        barChart.setDragEnabled(true);
        //是否可缩放
        barChart.setScaleEnabled(true);
        //双指缩放时两轴同时缩放
        barChart.setPinchZoom(true);
    }

    /**
     * 配置X轴
     */
    private void configureXAxis() {
        barChart.setExtraOffsets(0, 0, 0, 15);
        xAxis = barChart.getXAxis();
        xAxis.setYOffset(10f);
        xAxis.setAxisLineColor(Color.parseColor("#999999"));
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Starting the axis at -0.5 leaves room before the bar at index 0, so its 0.35-wide bar is
        // not cut off at the edge.
        xAxis.setAxisMinimum(-0.5f);
        // A granularity of 1 puts labels only at whole indices, which match the entry x values
        // built in setData.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis value to an index into the list given to setData; for
                // example, the label at 2.0 becomes dangers.get(2).getRiskPoint().
                return dangers.get((int) value).getRiskPoint();
            }
        });
    }

    /**
     * 配置Y轴
     */
    private void configureYAxis() {
        leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        // Fixing the minimum at 0 makes every bar grow from zero instead of from the smallest
        // count.
        leftAxis.setAxisMinimum(0f);

        rightAxis = barChart.getAxisRight();
        rightAxis.setTextColor(Color.parseColor("#999999"));
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(1f);
        // Together with granularity 1, the int cast gives whole-number count ticks; for example,
        // 3.0 is shown as "3".
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
    }

    /**
     * Replaces the chart data: entry x is the list position and y is the danger count. For
     * example, [A with 4, B with 7] gives bars at x 0 and x 1 with lengths 4 and 7, labelled by
     * the X-axis formatter. invalidate then triggers a redraw.
     */
    public void setData(List<RiskDanger> dangers) {
        this.dangers = dangers;
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < this.dangers.size(); i++) {
            RiskDanger riskDanger = this.dangers.get(i);
            entries.add(new BarEntry(i, riskDanger.getDangerNum()));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        styleDataSet(dataSet, Color.parseColor("#FE9006"));
        BarData data = new BarData(dataSet);
        // Bar width is measured in x units, so bars spaced 1 apart leave a 0.65 gap between them.
        data.setBarWidth(0.35f);
        barChart.setData(data);
        barChart.invalidate();
    }

    /**
     * Values are drawn inside the bars (drawValueAboveBar is false), so they use white text and a
     * "个" suffix. A solid color is set first and a gradient pair after it.
     */
    private void styleDataSet(BarDataSet dataSet, @ColorInt int topColor) {
        dataSet.setColor(topColor);
        dataSet.setBarBorderWidth(1f);
        dataSet.setFormSize(15f);
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(10f);
        dataSet.setGradientColor(Color.parseColor("#f6724c"), Color.parseColor("#feca39"));
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "个";
            }
        });
        dataSet.setValueTextColor(Color.WHITE);
    }
}
