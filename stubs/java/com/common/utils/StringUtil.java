// Stand-in for the app maker's com.common.utils (not served): string checks.
package com.common.utils;

public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
