// Stand-in for the app maker's com.common.utils (not served): file names for URLs.
package com.common.utils;

public class FileNameUtils {

    // A stable file name for a URL: its MD5.
    public static String fromUrl(String url) {
        return HashUtils.hash(url);
    }
}
