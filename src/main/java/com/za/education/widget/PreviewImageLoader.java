/*
 * Adapts the preview library's media loader interface so preview pages load each image path
 * through the app's ImageLoader.
 */
package com.za.education.widget;

import android.content.Context;
import android.widget.ImageView;

import com.previewlibrary.loader.IZoomMediaLoader;
import com.za.education.util.ImageLoader;

/**
 * 图片预览页的图片加载，交给ImageLoader
 */
public class PreviewImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        ImageLoader.loadImage(path, imageView);
    }
}
