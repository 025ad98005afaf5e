// Stand-in for the app maker's com.common.util (not served): string checks.
package com.common.util;

public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
