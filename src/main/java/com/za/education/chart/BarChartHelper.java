package com.za.education.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.za.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies every setting to a BarChart inside the constructor, which only Builder.build() calls. No
 * reference to the helper is kept afterwards.
 */
public class BarChartHelper {
    private List<ChartValue> items;
    private List<List<ChartValue>> groupedItems;
    private List<String> labels;
    private int backgroundColor;
    private boolean rightAxisEnabled;
    private boolean valuesEnabled;
    private boolean scaleEnabled;
    private boolean doubleTapZoomEnabled;
    private boolean descriptionEnabled;
    private boolean pinchZoomEnabled;
    private boolean legendEnabled;
    private boolean axisLabelsEnabled;
    private List<Integer> colors;
    private float legendTextSize;
    private float valueTextSize;
    private int yAxisMax;
    private float barWidth;
    private float groupSpace;
    private com.github.mikephil.charting.a.b.a animationEasing;
    private int animationDuration;
    private boolean useLabelFormatter;
    private int xAxisLabelCount;
    private List<com.github.mikephil.charting.f.a> limitLines;

    private XAxis xAxis;
    private YAxis yAxis;
    private BarChart barChart;

    private Context context;

    /**
     * Always needs context and barChart. Data comes from items or groupedItems. Grouped data needs
     * one label per group. valuesEnabled, valueTextSize and xAxisLabelCount have no setters, so
     * their defaults always apply.
     */
    public static class Builder {
        //必要参数
        private BarChart barChart;
        private Context context;
        private List<ChartValue> items;
        private List<List<ChartValue>> groupedItems;
        private List<String> labels;

        //可选参数
        private int backgroundColor = Color.WHITE;
        private boolean rightAxisEnabled = false;
        private boolean valuesEnabled = false;
        private boolean scaleEnabled = false;
        private boolean doubleTapZoomEnabled = false;
        private boolean descriptionEnabled = false;
        private boolean pinchZoomEnabled = true;
        private boolean legendEnabled = true;
        private boolean axisLabelsEnabled = false;
        private List<Integer> colors;
        private float legendTextSize = 12f;
        private float valueTextSize = 10f;
        private int yAxisMax;
        private float barWidth = 0.3f;
        private float groupSpace = 0.3f;
        private com.github.mikephil.charting.a.b.a animationEasing = com.github.mikephil.charting.a.b.a;
        private int animationDuration = 500;
        private boolean useLabelFormatter = true;
        private int xAxisLabelCount;
        private List<com.github.mikephil.charting.f.a> limitLines;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBarChart(BarChart barChart) {
            this.barChart = barChart;
            return this;
        }

        public Builder setItems(List<ChartValue> items) {
            this.items = items;
            return this;
        }

        public Builder setGroupedItems(List<List<ChartValue>> groupedItems) {
            this.groupedItems = groupedItems;
            return this;
        }


        public Builder setLabels(List<String> labels) {
            this.labels = labels;
            return this;
        }

        public Builder setRightAxisEnabled(boolean rightAxisEnabled) {
            this.rightAxisEnabled = rightAxisEnabled;
            return this;
        }

        public Builder setScaleEnabled(boolean scaleEnabled) {
            this.scaleEnabled = scaleEnabled;
            return this;
        }

        public Builder setDoubleTapZoomEnabled(boolean doubleTapZoomEnabled) {
            this.doubleTapZoomEnabled = doubleTapZoomEnabled;
            return this;
        }

        public Builder setDescriptionEnabled(boolean descriptionEnabled) {
            this.descriptionEnabled = descriptionEnabled;
            return this;
        }

        public Builder setPinchZoomEnabled(boolean pinchZoomEnabled) {
            this.pinchZoomEnabled = pinchZoomEnabled;
            return this;
        }

        public Builder setLegendEnabled(boolean legendEnabled) {
            this.legendEnabled = legendEnabled;
            return this;
        }

        public Builder setAxisLabelsEnabled(boolean axisLabelsEnabled) {
            this.axisLabelsEnabled = axisLabelsEnabled;
            return this;
        }

        public Builder setLegendTextSize(float legendTextSize) {
            this.legendTextSize = legendTextSize;
            return this;
        }

        public Builder setGroupSpace(float groupSpace) {
            this.groupSpace = groupSpace;
            return this;
        }

        public Builder setBarWidth(float barWidth) {
            this.barWidth = barWidth;
            return this;
        }

        public Builder setYAxisMax(int yAxisMax) {
            this.yAxisMax = yAxisMax;
            return this;
        }

        public Builder setAnimationDuration(int animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }
        public Builder setAnimationEasing(com.github.mikephil.charting.a.b.a animationEasing) {
            this.animationEasing = animationEasing;
            return this;
        }

        public Builder setColors(List<Integer> colors) {
            this.colors = colors;
            return this;
        }
        public Builder setLimitLines(List<com.github.mikephil.charting.f.a> limitLines) {
            this.limitLines = limitLines;
            return this;
        }

        public Builder  setUseLabelFormatter(boolean useLabelFormatter) {
            this.useLabelFormatter = useLabelFormatter;
            return this;
        }

        /**
         * When no colours were set, they come from R.array.chart_colors. Every string there must
         * parse with Color.parseColor, or it throws IllegalArgumentException. Grouped data needs
         * at least one colour per group.
         */
        public void build() {
            if (colors == null) {
                String[] stringArray = context.getResources().getStringArray(R.array.chart_colors);
                List<Integer> colors = new ArrayList<>();

                for (String color : stringArray) {
                    colors.add(Color.parseColor(color));
                }

                this.colors = colors;
            }

            // Each build() call configures the chart once more. The helper object itself is
            // dropped.
            new BarChartHelper(this);
        }
    }


    private BarChartHelper(Builder builder) {
        this.barChart = builder.barChart;
        this.context = builder.context;
        this.items = builder.items;
        this.groupedItems = builder.groupedItems;
        this.labels = builder.labels;
        this.backgroundColor = builder.backgroundColor;
        this.rightAxisEnabled = builder.rightAxisEnabled;
        this.valuesEnabled = builder.valuesEnabled;
        this.scaleEnabled = builder.scaleEnabled;
        this.doubleTapZoomEnabled = builder.doubleTapZoomEnabled;
        this.descriptionEnabled = builder.descriptionEnabled;
        this.pinchZoomEnabled = builder.pinchZoomEnabled;
        this.legendEnabled = builder.legendEnabled;
        this.axisLabelsEnabled = builder.axisLabelsEnabled;
        this.legendTextSize = builder.legendTextSize;
        this.valueTextSize = builder.valueTextSize;
        this.groupSpace = builder.groupSpace;
        this.barWidth = builder.barWidth;
        this.yAxisMax = builder.yAxisMax;
        this.animationDuration = builder.animationDuration;
        this.animationEasing = builder.animationEasing;
        this.colors = builder.colors;
        this.useLabelFormatter = builder.useLabelFormatter;
        this.xAxisLabelCount = builder.xAxisLabelCount;
        this.limitLines = builder.limitLines;

        // This runs last, because configureChart reads the fields copied above.
        configureChart();
    }


    private void configureChart() {
        Legend legend = barChart.getLegend();
        legend.a(Legend.LegendForm.LINE);
        legend.g(legendTextSize);
        legend.a(Legend.LegendVerticalAlignment.BOTTOM);
        legend.a(Legend.LegendHorizontalAlignment.CENTER);
        legend.a(Legend.LegendOrientation.HORIZONTAL);
        legend.a(false);

        barChart.setBackgroundColor(backgroundColor);
        barChart.getAxisRight().e(rightAxisEnabled);
        barChart.setScaleEnabled(scaleEnabled);
        barChart.setDoubleTapToZoomEnabled(doubleTapZoomEnabled);
        barChart.getDescription().e(descriptionEnabled);
        barChart.setPinchZoom(pinchZoomEnabled);

        xAxis = barChart.getXAxis();
        yAxis = barChart.getAxisLeft();

        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(1f);
        xAxis.a(axisLabelsEnabled);
        yAxis.a(axisLabelsEnabled);
        yAxis.b(0f);

        // Both kinds of data may be set. The grouped data is applied second, so its setData
        // replaces the single series.
        if (items != null) {
            setSingleData(items);
        }

        if (groupedItems != null) {
            setGroupedData(groupedItems);
        }

    }

    /**
     * Each inner list becomes one data set with colour i and legend label i. Entry j of every
     * group is placed at x = j. x gathers distinct labels in first-seen order, so every group must
     * list its labels in the same order for the axis text to match. With fewer labels or colours
     * than groups, get(i) throws IndexOutOfBoundsException.
     */
    private void setGroupedData(List<List<ChartValue>> groupedItems) {
        List<String> x = new ArrayList<>();
        com.github.mikephil.charting.data.a data = new com.github.mikephil.charting.data.a();


        for (int i = 0; i < groupedItems.size(); i++) {
            List<ChartValue> group = groupedItems.get(i);
            ArrayList<BarEntry> entries = new ArrayList<>();

            for (int j = 0; j < group.size(); j++) {
                if (!x.contains(group.get(j).getLabel())) {
                    x.add(group.get(j).getLabel());
                }
                entries.add(new BarEntry(j, group.get(j).getValue()));

            }
            com.github.mikephil.charting.data.b barDataSet = new com.github.mikephil.charting.data.b(entries, labels.get(i));
            barDataSet.c(colors.get(i));
            barDataSet.d(colors.get(i));
            barDataSet.a(valueTextSize);
            data.a(barDataSet);

            barDataSet.a(new com.github.mikephil.charting.c.e() {

                @Override
                public String a(float f) {
                    // Values are shown truncated toward zero: 3.9 gives "3".
                    return (int) f+"";

                }

            });

        }
        barChart.getLegend().e(legendEnabled);
        xAxis.c(true);
        if (useLabelFormatter) {
            xAxis.a(new com.github.mikephil.charting.c.d(x));
        }


        barChart.setData(data);

        float groupSpace = this.groupSpace;
        // With groupSpace 0.3 and 2 groups, each share is 0.7 / 2 = 0.35. That gives barSpace
        // 0.035 and barWidth 0.315, and 2 × (0.315 + 0.035) + 0.3 = 1.0, so the bars and spaces at
        // one x position fill exactly 1.
        float barSpace = (1f - groupSpace) / groupedItems.size() / 10;
        float barWidth = (1f - groupSpace) / groupedItems.size() / 10 * 9;


        // The bar width is set before the axis maximum is computed from the group width below.
        data.a(barWidth);


        barChart.getXAxis().b(0f);
        barChart.setExtraBottomOffset(10);
        barChart.getXAxis().c(0 + barChart.getBarData().a(groupSpace, barSpace) * x.size());
        data.a(0f, groupSpace, barSpace);

        barChart.b(0f, yAxisMax);
        barChart.b(animationDuration, animationEasing);
        barChart.a(animationDuration, animationEasing);
    }

    /**
     * One data set with an empty legend label. Entry i sits at x = i under label i. Its colour is
     * always "#3F6682", and the colors list is not used here.
     */
    private void setSingleData(List<ChartValue> items) {
        List<String> x = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            x.add(items.get(i).getLabel());
            values.add(new BarEntry(i, items.get(i).getValue()));
        }

        barChart.getLegend().e(legendEnabled);
        if(useLabelFormatter){
            xAxis.a(new com.github.mikephil.charting.c.d(x));
        }

        com.github.mikephil.charting.data.b barDataSet = new com.github.mikephil.charting.data.b(values, "");
        // limitLines is passed on as is, and it is null unless setLimitLines was called.
        barDataSet.b(limitLines);
        barDataSet.d(Color.parseColor("#3F6682"));
        barDataSet.a(valueTextSize);

        ArrayList<com.github.mikephil.charting.e.b.a> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);


        barDataSet.a(new com.github.mikephil.charting.c.e() {

            @Override
            public String a(float f) {
                return (int) f+"";

            }

        });

        com.github.mikephil.charting.data.a data = new com.github.mikephil.charting.data.a(dataSets);
        barChart.setData(data);
        data.a(barWidth);
        // Passes the constant 6f where the grouped path passes yAxisMax.
        barChart.b(0, 6f);
        barChart.b(animationDuration, animationEasing);
        barChart.a(animationDuration, animationEasing);

    }
}
