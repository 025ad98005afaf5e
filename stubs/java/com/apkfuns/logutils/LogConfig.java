// Stand-in for apkfuns LogUtils' LogConfig (not served): the settings LogUtils prints with.
package com.apkfuns.logutils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogConfig {

    private static final Pattern DATE = Pattern.compile("%d\\{([^}]*)\\}");
    private static final String BORDER = "════════════════════════════════════════";

    private boolean allowLog = true;
    private String tagPrefix = "LogUtils";
    private boolean showBorders;
    private String formatTag;

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public LogConfig configTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        return this;
    }

    /** %d{pattern} is the time, %t the thread, %c the calling class. */
    public LogConfig configFormatTag(String formatTag) {
        this.formatTag = formatTag;
        return this;
    }

    void print(int priority, String msg) {
        if (!allowLog) {
            return;
        }
        String tag = tagPrefix;
        if (formatTag != null) {
            tag = tagPrefix + "-" + formatTag();
        }
        if (showBorders) {
            // This stub draws the border as one line of ═ above and one below the message;
            // LogUtils draws a framed box that also shows the thread and the call site.
            msg = BORDER + "\n" + msg + "\n" + BORDER;
        }
        Log.println(priority, tag, msg);
    }

    private String formatTag() {
        Matcher m = DATE.matcher(formatTag);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(
                    new SimpleDateFormat(m.group(1)).format(new Date())));
        }
        m.appendTail(sb);
        return sb.toString()
                .replace("%t", Thread.currentThread().getName())
                .replaceAll("%c(\\{[^}]*\\})?", Matcher.quoteReplacement(caller()));
    }

    private static String caller() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (!e.getClassName().startsWith("com.apkfuns.logutils")) {
                String name = e.getClassName();
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return "";
    }
}
