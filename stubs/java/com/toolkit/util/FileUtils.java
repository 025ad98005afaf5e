// Stand-in for the app maker's com.toolkit.util (not served): storage paths and folders.
package com.toolkit.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    // The path under the external storage root, e.g. "/safety114/cache/" -> "/sdcard/safety114/cache/".
    public static String toStoragePath(String path) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + path;
    }

    // Creates the folder and its parents; true when it exists afterwards.
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
