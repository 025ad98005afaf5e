/*
 * Static helpers that read colors, strings, drawables and dimensions from app resources, plus a
 * reader that loads an asset file as one string.
 */
package com.za.education.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Resource lookups go through the context held by RouterHelper. An unknown id throws
 * Resources.NotFoundException.
 */
public class ResourceUtil {
    public static int getColorRes(int id) {
        return RouterHelper.getInstance().getContext().getResources().getColor(id);
    }

    public static String getStringRes(int id) {
        return RouterHelper.getInstance().getContext().getResources().getString(id);
    }

    public static Drawable getDrawableRes(int id) {
        return RouterHelper.getInstance().getContext().getResources().getDrawable(id);
    }

    public static float getDimenRes(int id) {
        return RouterHelper.getInstance().getContext().getResources().getDimension(id);
    }

    public static Context getAppContext() {
        return RouterHelper.getInstance().getContext();
    }

    /**
     * Unlike getDimenRes, which returns the raw float, this converts the dimension to a whole
     * pixel size.
     */
    public static int getDimenPixelRes(int id) {
        return getAppContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * readLine drops line breaks and nothing puts them back, so a file holding "a", a newline,
     * then "b" comes back as "ab". Any IOException, including a missing file, returns whatever was
     * read so far, which may be an empty string. Bytes are decoded with the platform default
     * charset, and try-with-resources closes the asset stream.
     */
    public static String readAssetText(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
