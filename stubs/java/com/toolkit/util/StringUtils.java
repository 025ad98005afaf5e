// Stand-in for the app maker's com.toolkit.util (not served): string checks.
package com.toolkit.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
