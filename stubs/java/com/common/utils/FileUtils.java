// Stand-in for the app maker's com.common.utils (not served): file and folder helpers over java.io.
package com.common.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    // Deletes everything inside the folder, keeping the folder.
    public static void deleteFilesInDir(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteFilesInDir(file.getPath());
            file.delete();
        }
    }

    // Deletes the folder and everything inside it.
    public static boolean deleteDir(String dir) {
        deleteFilesInDir(dir);
        return new File(dir).delete();
    }

    // Total bytes of the files under dir.
    public static long getDirSize(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return dir.isFile() ? dir.length() : 0;
        long size = 0;
        for (File file : files) {
            size += file.isDirectory() ? getDirSize(file) : file.length();
        }
        return size;
    }

    // in KB at the least, as the callers read it (nothing is 0.00KB): e.g. 0.50KB, 1.50KB, 3.20MB, 1.00GB
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
