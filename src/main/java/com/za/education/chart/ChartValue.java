/*
 * Supplies the value and label that BarChartHelper turns into one bar.
 */
package com.za.education.chart;

public interface ChartValue {

    float getValue();

    String getLabel();


}
