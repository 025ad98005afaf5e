/*
 * Reports whether a connected active network exists, using the application instance so callers
 * need no Context.
 */
package com.za.education.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.za.education.Safety114Application;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Safety114Application.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network or a network that is not connected each return
        // false.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
