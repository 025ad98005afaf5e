// Stand-in for bosphere FileLogger's FL (not served): logs to logcat and appends lines to a daily file in the config's dir.
package com.bosphere.filelogger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FL {

    private static final String TAG = "FL";
    private static final int DEBUG = 1;
    private static FLConfig config;
    private static boolean enabled = true;

    private FL() {
    }

    public static void init(FLConfig flConfig) {
        config = flConfig;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void d(String fmt, Object... args) {
        log(DEBUG, args.length == 0 ? fmt : String.format(fmt, args));
    }

    /**
     * This stub writes the file synchronously on the calling thread. The library hands file writes
     * to a background thread.
     */
    private static synchronized void log(int level, String msg) {
        if (config == null || !enabled || level < config.minLevel) {
            return;
        }
        Log.d(TAG, msg);
        if (!config.logToFile) {
            return;
        }
        Date now = new Date();
        File dir = config.dir;
        dir.mkdirs();
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " D/" + TAG + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
        }
    }
}
