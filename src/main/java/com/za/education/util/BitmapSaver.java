/*
 * Writes a bitmap as a full-quality JPEG into a folder on external storage, named by the current
 * time in milliseconds, and asks the media scanner to index the new file so gallery apps can list
 * it.
 */
package com.za.education.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /**
     * 保存bitmap到本地
     */
    public static boolean saveBitmap(final Context context, Bitmap mBitmap) {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "safety114";
        File filePic;
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }

        try {
            filePic = new File(saveDir, System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(filePic);
            // Quality 100 is the top of the 0 to 100 range that JPEG compression accepts.
            boolean isSaved = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //发送广播 至媒体库
            Uri fileUri = Uri.fromFile(filePic);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
            context.sendBroadcast(scanIntent);

            // The result is what compress reported, even though the scan broadcast is sent either
            // way; an IOException while writing gives false.
            return isSaved;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
