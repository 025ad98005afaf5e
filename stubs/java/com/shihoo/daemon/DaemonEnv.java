// Stand-in for shihoo DaemonLibrary's DaemonEnv (not served): starts the work service plainly.
package com.shihoo.daemon;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public final class DaemonEnv {

    /** The work service that the watch process keeps alive. */
    public static Class<? extends Service> mWorkServiceClass;

    private DaemonEnv() {
    }

    /**
     * Starts the service through Context.startService. There is no watch process here, so
     * isNeedStop is not used. A start the system refuses (background limits) is dropped.
     */
    public static void startServiceSafely(Context context, Class<? extends Service> serviceClass, boolean isNeedStop) {
        try {
            context.startService(new Intent(context, serviceClass));
        } catch (IllegalStateException | SecurityException e) {
            e.printStackTrace();
        }
    }
}
