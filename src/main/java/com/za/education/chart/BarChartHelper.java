/*
 * Sets up an MPAndroidChart BarChart in one pass from the settings gathered by Builder.
 * Builder.build fills in a default colour list and then calls the private constructor, which
 * copies the builder's settings and calls configureChart. configureChart styles the legend, touch
 * handling and axes, then loads data through setSingleData, setGroupedData or both. build returns
 * nothing and keeps no reference to the helper, so all of its effect lands on the chart passed in.
 * When both data lists are set, the grouped data is applied last, and its setData call replaces
 * the single series.
 */
package com.za.education.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.za.education.R;

import java.util.ArrayList;
import java.util.List;

public class BarChartHelper {
    /**
     * Single-series values. Each one becomes a bar at an x equal to its list index.
     */
    private List<ChartValue> items;
    /**
     * Each inner list becomes one BarDataSet. Its bars stand beside the bars of the other lists
     * that have the same entry index.
     */
    private List<List<ChartValue>> groupedItems;
    /**
     * Legend names for the inner lists of groupedItems, read by index. The single-series path does
     * not read them.
     */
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
    private boolean touchEnabled;
    private boolean scaleXEnabled;
    private boolean scaleYEnabled;
    private boolean dragEnabled;
    private float barSpace;
    /**
     * Per-data-set colours, read by index in the grouped path. They are filled from the
     * chart_colors resource when the builder had none.
     */
    private List<Integer> colors;
    private float legendTextSize;
    private float valueTextSize;
    /**
     * Becomes the left axis maximum only when it is positive, and only in the grouped path. A
     * value of 0 lets the axis scale to the data.
     */
    private int yAxisMax;
    /**
     * Used as it is for single bars. The grouped path computes its own width instead.
     */
    private float barWidth;
    private float groupSpace;
    private Easing.EasingFunction animationEasing;
    private int animationDuration;
    private boolean useLabelFormatter;
    private int xAxisLabelCount;
    private List<GradientColor> gradientColors;

    /**
     * Cached by configureChart before either data method runs, and used by both of them.
     */
    private XAxis xAxis;
    private YAxis yAxis;
    private BarChart barChart;

    private Context context;

    /**
     * Always needs context and barChart. Data comes from items or groupedItems. Grouped data needs
     * one label per group. xAxisLabelCount and barSpace are only kept; the grouped layout
     * computes its own bar space.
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
        private boolean touchEnabled = true;
        private boolean scaleXEnabled = false;
        private boolean scaleYEnabled = false;
        private boolean dragEnabled = true;
        private float barSpace;
        private List<Integer> colors;
        private float legendTextSize = 12f;
        private float valueTextSize = 10f;
        /**
         * Stays 0 unless set, and 0 means no fixed top for the left axis.
         */
        private int yAxisMax;
        /**
         * Measured in x units, and single bars sit one unit apart. So 0.3 leaves a gap of 0.7
         * between neighbouring bars.
         */
        private float barWidth = 0.3f;
        private float groupSpace = 0.3f;
        private Easing.EasingFunction animationEasing = Easing.Linear;
        /**
         * Milliseconds, used for both the X and the Y animation.
         */
        private int animationDuration = 500;
        private boolean useLabelFormatter = true;
        private int xAxisLabelCount;
        private List<GradientColor> gradientColors;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setChart(BarChart barChart) {
            this.barChart = barChart;
            return this;
        }

        public Builder setValues(List<ChartValue> items) {
            this.items = items;
            return this;
        }

        public Builder setGroupValues(List<List<ChartValue>> groupedItems) {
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

        public Builder setPinchZoom(boolean pinchZoomEnabled) {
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

        public Builder setAnimDuration(int animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }
        public Builder setEasing(Easing.EasingFunction animationEasing) {
            this.animationEasing = animationEasing;
            return this;
        }

        public Builder setColors(List<Integer> colors) {
            this.colors = colors;
            return this;
        }
        public Builder setGradientColors(List<GradientColor> gradientColors) {
            this.gradientColors = gradientColors;
            return this;
        }

        public Builder  setUseLabelFormatter(boolean useLabelFormatter) {
            this.useLabelFormatter = useLabelFormatter;
            return this;
        }

        public Builder setLabelCount(int xAxisLabelCount) {
            this.xAxisLabelCount = xAxisLabelCount;
            return this;
        }

        public Builder setTextSize(float valueTextSize) {
            this.valueTextSize = valueTextSize;
            return this;
        }

        public Builder setDrawValues(boolean valuesEnabled) {
            this.valuesEnabled = valuesEnabled;
            return this;
        }

        public Builder setTouchEnabled(boolean touchEnabled) {
            this.touchEnabled = touchEnabled;
            return this;
        }

        public Builder setScaleXEnabled(boolean scaleXEnabled) {
            this.scaleXEnabled = scaleXEnabled;
            return this;
        }

        public Builder setScaleYEnabled(boolean scaleYEnabled) {
            this.scaleYEnabled = scaleYEnabled;
            return this;
        }

        public Builder setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
            return this;
        }

        public Builder setBarSpace(float barSpace) {
            this.barSpace = barSpace;
            return this;
        }

        /**
         * Needs setChart, because configuration starts at once. When no colours were set it also
         * needs setContext, because the defaults are read from the context's resources.
         */
        public void build() {
            if (colors == null) {
                String[] stringArray = context.getResources().getStringArray(R.array.chart_colors);
                List<Integer> colors = new ArrayList<>();

                // Each string goes through Color.parseColor, which throws IllegalArgumentException
                // for a string it cannot parse.
                for (String color : stringArray) {
                    colors.add(Color.parseColor(color));
                }

                this.colors = colors;
            }

            // The constructor does all the work. After build, changes made to this builder reach
            // the chart only if build is called again.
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
        this.touchEnabled = builder.touchEnabled;
        this.scaleXEnabled = builder.scaleXEnabled;
        this.scaleYEnabled = builder.scaleYEnabled;
        this.dragEnabled = builder.dragEnabled;
        this.barSpace = builder.barSpace;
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
        this.gradientColors = builder.gradientColors;

        // Runs only after the fields are copied, because configureChart and the data methods read
        // them.
        configureChart();
    }


    /**
     * Legend and touch settings come first. Then the x axis and left axis are stored in fields,
     * which setSingleData and setGroupedData use, so the data methods must run after that point.
     */
    private void configureChart() {
        Legend legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(legendTextSize);
        // The legend sits centred below the plot, outside the drawing area.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        barChart.setBackgroundColor(backgroundColor);
        barChart.getAxisRight().setEnabled(rightAxisEnabled);
        barChart.setScaleEnabled(scaleEnabled);
        barChart.setDoubleTapToZoomEnabled(doubleTapZoomEnabled);
        barChart.getDescription().setEnabled(descriptionEnabled);
        barChart.setPinchZoom(pinchZoomEnabled);
        barChart.setTouchEnabled(touchEnabled);
        barChart.setScaleXEnabled(scaleXEnabled);
        barChart.setScaleYEnabled(scaleYEnabled);
        barChart.setDragEnabled(dragEnabled);

        xAxis = barChart.getXAxis();
        yAxis = barChart.getAxisLeft();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x labels on whole indices, which IndexAxisValueFormatter maps
        // to label strings. Without it, zooming could yield in-between positions that show the
        // same label twice.
        xAxis.setGranularity(1f);
        // The single flag axisLabelsEnabled decides whether grid lines are drawn on both axes.
        xAxis.setDrawGridLines(axisLabelsEnabled);
        yAxis.setDrawGridLines(axisLabelsEnabled);
        // Pins the left axis floor at 0, so bar heights are measured from zero.
        yAxis.setAxisMinimum(0f);

        // Both branches can run. The grouped one runs second, so its data is what the chart ends
        // up showing.
        if (items != null) {
            setSingleData(items);
        }

        if (groupedItems != null) {
            setGroupedData(groupedItems);
        }

    }

    private void setGroupedData(List<List<ChartValue>> groupedItems) {
        List<String> x = new ArrayList<>();
        BarData data = new BarData();


        // Entry j of every inner list gets x index j. groupBars later places those entries side by
        // side in category j.
        for (int i = 0; i < groupedItems.size(); i++) {
            List<ChartValue> group = groupedItems.get(i);
            ArrayList<BarEntry> entries = new ArrayList<>();

            for (int j = 0; j < group.size(); j++) {
                // A label that has already been seen is skipped. So x holds each distinct label
                // once, in first-seen order, and its size is the number of categories.
                if (!x.contains(group.get(j).getLabel())) {
                    x.add(group.get(j).getLabel());
                }
                entries.add(new BarEntry(j, group.get(j).getValue()));

            }
            // labels and colors need at least as many entries as groupedItems; otherwise get(i)
            // throws IndexOutOfBoundsException.
            BarDataSet barDataSet = new BarDataSet(entries, labels.get(i));
            barDataSet.setColor(colors.get(i));
            barDataSet.setValueTextColor(colors.get(i));
            barDataSet.setValueTextSize(valueTextSize);
            barDataSet.setDrawValues(valuesEnabled);
            data.addDataSet(barDataSet);

            // The cast to int truncates toward zero, so 12.7 is shown as 12 and -3.9 as -3.
            barDataSet.setValueFormatter(new ValueFormatter() {

                @Override
                public String getFormattedValue(float f) {
                    return (int) f+"";

                }

            });

        }
        barChart.getLegend().setEnabled(legendEnabled);
        // Centres each x label under its group of bars rather than at the group's left edge.
        xAxis.setCenterAxisLabels(true);
        if (useLabelFormatter) {
            xAxis.setValueFormatter(new IndexAxisValueFormatter(x));
        }


        // setData must come before the getBarData call below, which reads the data back from the
        // chart.
        barChart.setData(data);

        float groupSpace = this.groupSpace;
        // With groupSpace 0.3 and 2 lists, barSpace is 0.7 / 2 / 10 = 0.035 and barWidth is 0.315.
        // Width plus space is (1 - groupSpace) / n, so a group spans 2 × 0.35 + 0.3 = 1.0 x unit
        // whatever n is. With no inner lists, the float division by 0 gives infinity rather than
        // an exception.
        float barSpace = (1f - groupSpace) / groupedItems.size() / 10;
        float barWidth = (1f - groupSpace) / groupedItems.size() / 10 * 9;


        // Must be set before getGroupWidth and groupBars, because both use the bar width stored in
        // data.
        data.setBarWidth(barWidth);


        barChart.getXAxis().setAxisMinimum(0f);
        barChart.setExtraBottomOffset(10);
        // getGroupWidth returns data-set count × (barWidth + barSpace) + groupSpace, which is 1
        // here. So the maximum equals the number of distinct labels: 3 labels give an axis from 0
        // to 3.
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * x.size());
        // Moves the bars of each data set to new x positions, group by group from x = 0. This
        // replaces the plain j positions set above.
        data.groupBars(0f, groupSpace, barSpace);

        if (yAxisMax > 0) {
            yAxis.setAxisMaximum(yAxisMax);
        }
        // The Y and X animations run together, with the same duration and easing.
        barChart.animateY(animationDuration, animationEasing);
        barChart.animateX(animationDuration, animationEasing);
    }

    private void setSingleData(List<ChartValue> items) {
        List<String> x = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        // Entry i sits at x = i and its label sits at index i of x, which is how
        // IndexAxisValueFormatter finds it. Duplicate labels are kept here.
        for (int i = 0; i < items.size(); i++) {
            x.add(items.get(i).getLabel());
            values.add(new BarEntry(i, items.get(i).getValue()));
        }

        barChart.getLegend().setEnabled(legendEnabled);
        // With the formatter off, the x axis shows the numeric indices.
        if(useLabelFormatter){
            xAxis.setValueFormatter(new IndexAxisValueFormatter(x));
        }

        // An empty label leaves this data set's legend entry without text.
        BarDataSet barDataSet = new BarDataSet(values, "");
        // gradientColors is passed on as is, and it is null unless setGradientColors was called.
        barDataSet.setGradientColors(gradientColors);
        barDataSet.setValueTextColor(Color.parseColor("#3F6682"));
        barDataSet.setValueTextSize(valueTextSize);
        barDataSet.setDrawValues(valuesEnabled);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);


        // Truncates to int in the same way as the grouped path.
        barDataSet.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float f) {
                return (int) f+"";

            }

        });

        BarData data = new BarData(dataSets);
        barChart.setData(data);
        // Uses the builder's barWidth directly, 0.3 by default, unlike the grouped path.
        data.setBarWidth(barWidth);
        // Limits the view to at most 6 x units, so with more than 6 items the rest are reached by
        // dragging. It follows setData because the scale limits come from the axis range that the
        // data sets.
        barChart.setVisibleXRange(0, 6f);
        barChart.animateY(animationDuration, animationEasing);
        barChart.animateX(animationDuration, animationEasing);

    }
}
