// Stand-in for the app maker's com.common.util (not served): date formatting and parsing over SimpleDateFormat.
package com.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    // Formatters: callers read their pattern (toPattern) or pass them whole.
    public static final SimpleDateFormat DATE_FORMAT = formatter("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_PATTERN = formatter("yyyy-MM-dd");
    public static final SimpleDateFormat dateFormat = formatter("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_TIME_FORMAT = formatter("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DEFAULT_FORMAT = formatter("yyyy-MM-dd HH:mm:ss");
    // Patterns
    public static final String DATE = "yyyy-MM-dd";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat formatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String format(long millis, String pattern) {
        return formatter(pattern).format(new Date(millis));
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format(millis, format.toPattern());
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(long millis, SimpleDateFormat format) {
        return format(millis, format.toPattern());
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

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatWithPattern(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String millisToString(long millis, SimpleDateFormat format) {
        return format(millis, format.toPattern());
    }

    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    // The same day one month from now.
    public static String formatNextMonth(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        return format(calendar.getTimeInMillis(), pattern);
    }

    public static String getCurrentTime() {
        return formatNow(DEFAULT_PATTERN);
    }

    public static String getDate(String pattern) {
        return formatNow(pattern);
    }

    // Epoch millis of the text, 0 when it can't be read. A text shorter than the pattern (e.g.
    // "2020-05" for "yyyy-MM-dd") is read with the matching head of the pattern.
    public static long parse(String text, String pattern) {
        if (text == null) return 0;
        try {
            return formatter(pattern).parse(text).getTime();
        } catch (ParseException e) {
            if (text.length() < pattern.length()) {
                try {
                    return formatter(pattern.substring(0, text.length())).parse(text).getTime();
                } catch (ParseException ignored) {
                }
            }
            return 0;
        }
    }

    public static long parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    public static long parseMillis(String text, String pattern) {
        return parse(text, pattern);
    }

    public static long parseToMillis(String text, String pattern) {
        return parse(text, pattern);
    }

    public static long toMillis(String text, String pattern) {
        return parse(text, pattern);
    }

    // -1 when the day of millis is before today, 0 on today, 1 after today.
    public static int compareToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        int diff = day.get(Calendar.YEAR) != today.get(Calendar.YEAR)
                ? day.get(Calendar.YEAR) - today.get(Calendar.YEAR)
                : day.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        return Integer.signum(diff);
    }
}
