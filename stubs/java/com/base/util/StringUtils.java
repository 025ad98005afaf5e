// Stand-in for the app maker's com.base.util (not served): string checks.
package com.base.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
