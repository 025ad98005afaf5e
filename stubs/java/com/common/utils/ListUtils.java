// Stand-in for the app maker's com.common.utils (not served): list checks.
package com.common.utils;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
