/*
 * Configures a donut-style pie chart and builds both its data and a matching hand-made legend from
 * RiskLevelStatistic items. The constructor applies only fixed chart settings. setData stores the
 * statistics, turns each one into a slice colored by its own color string, and draws the chart.
 * createLegend reads the list saved by setData, so it must be called after setData. The chart's
 * built-in legend is turned off, and this view takes its place with the same colors.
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

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.za.education.R;
import com.za.education.bean.RiskLevelStatistic;
import com.za.education.util.ResourceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 风险饼状图
 */
public class RiskPieChartHelper {
    private Context context;
    private MyPieChart pieChart;
    private List<RiskLevelStatistic> statistics;

    public RiskPieChartHelper(Context context, MyPieChart pieChart) {
        this.context = context;
        this.pieChart = pieChart;
        init();
    }

    private void init() {
        configureChart();
    }

    private void configureChart() {
        // Slices are sized by their raw values, but the printed values become percentages of the
        // total, which the formatter in setData then shows.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        // The wide left and right offsets leave room for the value labels drawn outside the slices
        // on leader lines.
        pieChart.setExtraOffsets(25, 0, 25, 15);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setNoDataText("正在加载数据...");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60f);
        pieChart.getLegend().setEnabled(false);
        pieChart.setTouchEnabled(false);
    }

    /**
     * Builds a vertical container with one row per stored statistic: a 10dp square filled with
     * getColor, then the description in grey. Its params are RelativeLayout params with an
     * align-bottom rule, which take effect only when the container is added to a RelativeLayout.
     * An empty list gives an empty container.
     */
    public LinearLayout createLegend() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // This margin and the text margin below are raw pixels, not dp.
        layoutParams.leftMargin = 20;
        container.setLayoutParams(layoutParams);
        for (RiskLevelStatistic statistic : statistics) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            View indicatorView = new View(context);
            indicatorView.setLayoutParams(new LinearLayout.LayoutParams(
                    ResourceUtil.getDimenPixelRes(R.dimen.dimen_10dp),
                    ResourceUtil.getDimenPixelRes(R.dimen.dimen_10dp)));
            // getColor must be a string Color.parseColor accepts, or parseColor throws
            // IllegalArgumentException.
            indicatorView.setBackgroundColor(Color.parseColor(statistic.getColor()));
            TextView textView = new TextView(context);
            textView.setTextSize(12f);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText(statistic.getRiskDangerDescription());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 10;
            textView.setLayoutParams(params);
            layout.addView(indicatorView);
            layout.addView(textView);
            container.addView(layout);
        }
        return container;
    }

    /**
     * Each slice's value is getNoDangerNum and its label is getDangerLevel. Colors are added in
     * the same order as entries, so slice i takes the color of statistic i, matching the legend
     * row order.
     */
    public void setData(List<RiskLevelStatistic> statistics) {
        this.statistics = statistics;
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (RiskLevelStatistic statistic : statistics) {
            entries.add(new PieEntry(statistic.getNoDangerNum(), statistic.getDangerLevel()));
            colors.add(Color.parseColor(statistic.getColor()));
        }
        PieDataSet ds = new PieDataSet(entries, "");
        ds.setColors(colors);
        // The leader line starts at 80% of the slice offset and has two segments of 0.3 and 0.4 in
        // length, leading to values placed outside the slice.
        ds.setValueLinePart1OffsetPercentage(80f);
        ds.setValueLinePart1Length(0.3f);
        ds.setValueLinePart2Length(0.4f);
        ds.setValueLineColor(Color.parseColor("#FF7100"));
        ds.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(ds);
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The pattern "#.0" keeps one decimal: 33.333 prints as "33.3%", and a value below
                // 1 drops its leading zero, so 0.5 prints as ".5%".
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                return decimalFormat.format(value) + "%";
            }
        });
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.DKGRAY);
        pieChart.setData(pieData);
        // Clears any highlight left over from the previous data before the redraw.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateXY(1400, 1400);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);
        // Entry labels are switched off after their color and size are set, so only the percentage
        // values are drawn.
        pieChart.setDrawEntryLabels(false);
    }
}
