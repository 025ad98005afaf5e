// Stand-in for the silicompressorr video compressor (not served): copies the video to the destination, reporting through the listener.
package com.iceteck.silicompressorr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * No encoder runs here, so the video is copied unchanged. The copy runs on the caller's thread;
 * onStart, onProgress (0 to 100), then onSuccess or onFail are called in that order.
 */
public final class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    private VideoCompress() {
    }

    public static void compressVideo(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        long total = Math.max(src.length(), 1);
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                listener.onProgress(done * 100f / total);
            }
        } catch (IOException e) {
            dest.delete();
            listener.onFail();
            return;
        }
        listener.onSuccess();
    }
}
