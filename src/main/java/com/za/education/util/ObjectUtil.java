/*
 * Gives equality that accepts null, where two nulls count as equal, and an order-sensitive hash
 * over any number of values.
 */
package com.za.education.util;

import java.util.Arrays;

public class ObjectUtil {

    public static boolean isEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    public static int hashAll(Object... values) {
        return Arrays.hashCode(values);
    }

}
