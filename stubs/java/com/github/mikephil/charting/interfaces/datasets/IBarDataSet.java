// Stand-in for MPAndroidChart 3.1 (not served): a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

public interface IBarDataSet extends IDataSet<BarEntry> {

    /** The gradient of bar index, or null for a plain colour. */
    GradientColor getGradientColor(int index);
}
