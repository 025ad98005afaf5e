// Stand-in for apkfuns LogUtils (not served): writes through android.util.Log as LogConfig says.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    private static final LogConfig CONFIG = new LogConfig();

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static void d(Object msg) {
        CONFIG.print(Log.DEBUG, String.valueOf(msg));
    }

    /** msg is a format when it holds a '%'; otherwise the arguments follow it. */
    public static void d(String msg, Object... args) {
        CONFIG.print(Log.DEBUG, format(msg, args));
    }

    public static void e(Object msg) {
        CONFIG.print(Log.ERROR, String.valueOf(msg));
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        if (msg != null && msg.contains("%")) {
            return String.format(msg, args);
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
