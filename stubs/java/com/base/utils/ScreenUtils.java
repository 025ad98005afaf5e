// Stand-in for the app maker's com.base.utils (not served): screen metrics from the context's resources.
package com.base.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
