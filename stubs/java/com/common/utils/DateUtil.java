// Stand-in for the app maker's com.common.utils (not served): date formatting and parsing over SimpleDateFormat.
package com.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    // Formatters: callers read their pattern (toPattern) or pass them whole.
    public static final SimpleDateFormat DATE_FORMAT = formatter("yyyy-MM-dd");
    public static final SimpleDateFormat DFT = formatter("yyyy-MM-dd");
    public static final SimpleDateFormat dateFormat = formatter("yyyy-MM-dd");

    private static SimpleDateFormat formatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String format(long millis, String pattern) {
        return formatter(pattern).format(new Date(millis));
    }

    // Now, in the pattern.
    public static String format(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date.getTime(), pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatMillis(long millis, SimpleDateFormat format) {
        return format(millis, format.toPattern());
    }

    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    // Epoch millis of the text, 0 when it can't be read.
    public static long parseMillis(String text, String pattern) {
        if (text == null) return 0;
        try {
            return formatter(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
