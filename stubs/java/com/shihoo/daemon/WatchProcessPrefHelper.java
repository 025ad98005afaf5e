// Stand-in for shihoo DaemonLibrary's WatchProcessPrefHelper (not served): a SharedPreferences flag.
package com.shihoo.daemon;

import android.content.Context;

public final class WatchProcessPrefHelper {

    private static final String PREFS = "watch_process";
    private static final String KEY_START_DAEMON = "is_start_daemon";

    private WatchProcessPrefHelper() {
    }

    /** Remembers whether the daemon should run. */
    public static void setIsStartSDaemon(Context context, boolean start) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_START_DAEMON, start).apply();
    }
}
