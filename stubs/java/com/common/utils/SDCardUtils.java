// Stand-in for the app maker's com.common.utils (not served): storage state.
package com.common.utils;

import android.os.Environment;

public class SDCardUtils {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
