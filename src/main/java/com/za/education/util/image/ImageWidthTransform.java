/*
 * Glide transformation that enlarges images narrower than a target width, which is the screen
 * width minus the dimen_40dp resource, keeping their aspect ratio. Images already that wide pass
 * through untouched.
 */
package com.za.education.util.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.Safety114Application;
import com.za.education.util.ResourceUtil;

import java.security.MessageDigest;

/**
 * 给图片添加图片适应屏宽的转换适配器
 */

public class ImageWidthTransform extends BitmapTransformation {

    private String transformKey = "ImageTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {

        // The target is recomputed from the current screen width on every call.
        int width = ScreenUtils.getScreenWidth(Safety114Application.getInstance()) - ResourceUtil.getDimenPixelRes(R.dimen.dimen_40dp);
        // 判断像素差
        if (bitmap.getWidth() == 0) {
            // Returning early keeps the ratio below from dividing by a zero width.
            return bitmap;
        }else if(bitmap.getWidth() < width){
            // 进行放大
            double widthHeightRatio = (double) bitmap.getHeight() / bitmap.getWidth();
            // For example, a 300×200 image with a 1000 px target gives a ratio of 0.667 and a
            // height of 666 after truncation.
            int height = (int)(width * widthHeightRatio);

            // 生成放大后的图片
            if (height != 0 && width != 0) {
                // The source stays with Glide, which pools it once the result replaces it.
                return Bitmap.createScaledBitmap(bitmap, width, height, false);
            }
        }

        // Images at least as wide as the target, or whose scaled height truncates to zero, come
        // back unchanged.
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is a fixed string, so every instance writes the same bytes into the cache key.
        messageDigest.update(transformKey.getBytes(CHARSET));
    }
}
