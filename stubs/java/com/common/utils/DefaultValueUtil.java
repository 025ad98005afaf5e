// Stand-in for the app maker's com.common.utils (not served): demo default values for new records.
package com.common.utils;

public class DefaultValueUtil {

    // A fresh random place name on each call.
    public static String getDefaultPlaceName() {
        return RandomUtil.randomBusinessName();
    }
}
