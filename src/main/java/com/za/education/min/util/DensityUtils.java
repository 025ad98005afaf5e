/*
 * Converts dp to pixels with the system display density and caches the screen height once, when
 * the class loads.
 */
package com.za.education.min.util;

import android.content.res.Resources;

/**
 * 屏幕尺寸与dp换算
 */
public class DensityUtils {

    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
