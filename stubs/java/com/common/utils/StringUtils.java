// Stand-in for the app maker's com.common.utils (not served): string and URL-name helpers.
package com.common.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    // Extension of the URL's file name, without the dot or any query; "" when there is none.
    public static String getExtension(String url) {
        if (url == null) return "";
        String name = url.replaceAll("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
