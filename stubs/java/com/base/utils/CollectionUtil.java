// Stand-in for the app maker's com.base.utils (not served): collection checks.
package com.base.utils;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
