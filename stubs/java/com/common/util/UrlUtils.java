// Stand-in for the app maker's com.common.util (not served): URL helpers.
package com.common.util;

public class UrlUtils {

    // A stable file name for a URL: its MD5.
    public static String toFileName(String url) {
        return Md5Util.md5(url);
    }
}
