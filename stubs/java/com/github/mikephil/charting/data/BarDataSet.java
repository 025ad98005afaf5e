// Stand-in for MPAndroidChart 3.1 (not served): a bar series, with optional gradient colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private GradientColor mGradientColor;
    private List<GradientColor> mGradientColors;
    private float mBarBorderWidth;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradientColor = new GradientColor(startColor, endColor);
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        mGradientColors = gradientColors;
    }

    /** One gradient per bar (repeating) when a list was set, else the single gradient, if any. */
    @Override
    public GradientColor getGradientColor(int index) {
        if (mGradientColors != null && !mGradientColors.isEmpty()) {
            return mGradientColors.get(index % mGradientColors.size());
        }
        return mGradientColor;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }
}
