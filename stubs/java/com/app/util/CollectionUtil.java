// Stand-in for the app maker's com.app.util (not served): collection checks.
package com.app.util;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
