package com.za.education.widget;

import android.content.Context;
import android.widget.ImageView;

import com.previewlibrary.loader.IZoomMediaLoader;
import com.za.education.util.ImageLoader;

/**
 * 图片预览的加载器，交给 ZoomMediaLoader，大图页面用它显示每张图片
 */
public class PreviewImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        ImageLoader.loadImage(path, imageView);
    }
}
