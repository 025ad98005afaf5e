// Stand-in for MPAndroidChart 3.1 (not served): one slice, its value and label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;
    private Object data;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    /** A slice without a label, carrying data. */
    public PieEntry(float value, Object data) {
        super(0f, value);
        this.data = data;
    }

    public String getLabel() {
        return label;
    }
}
