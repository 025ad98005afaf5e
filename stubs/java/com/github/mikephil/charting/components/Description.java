// Stand-in for MPAndroidChart 3.1 (not served): the chart's description text (not drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
