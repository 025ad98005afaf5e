// Stand-in for the app maker's com.common.util (not served): storage state.
package com.common.util;

import android.os.Environment;

public class NetworkUtils {

    public static boolean isSdcardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
