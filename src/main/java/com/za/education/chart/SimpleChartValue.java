/*
 * Stores a label and a double value as a ChartValue. getValue narrows the double to float, so
 * precision beyond float is lost.
 */
package com.za.education.chart;

public class SimpleChartValue implements ChartValue {
    private String label;
    private double value;

    public SimpleChartValue(double value, String label) {
        this.label = label;
        this.value = value;
    }

    @Override
    public float getValue() {
        return (float) value;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
