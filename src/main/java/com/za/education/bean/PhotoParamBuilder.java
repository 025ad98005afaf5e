/*
 * Assembles a PhotoParam step by step for the TakePhoto library: each setter builds one library
 * option object, stores it in a field and returns this so calls can be chained, and create passes
 * the four fields on as they are. Sizes of zero or below fall back to 800 by 800 pixels and a
 * 200000 maximum size. Calling a setter again replaces the earlier object, and the stored Context
 * is not read by any method here.
 */
package com.za.education.bean;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public class PhotoParamBuilder {

    private static final int DEFAULT_HEIGHT = 800;
    private static final int DEFAULT_WIDTH = 800;
    private static final int DEFAULT_MAX_SIZE = 200000;
    private CompressConfig compressConfig;
    private Uri imageUri;
    private CropOptions cropOptions;
    private TakePhotoOptions options;
    private Context mContext;

    public PhotoParamBuilder(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 压缩设置 gif图和原图
     *
     * @param preserve     拍摄少于阀值的图片 保持原图
     * @param preserveGif  gif图不压缩
     */
    public PhotoParamBuilder setCompressConfig(boolean preserve, boolean preserveGif) {
        // Builds a fresh default Luban config first, so it replaces any config set earlier, and a
        // later size overload would in turn drop these two flags.
        setCompressConfig();
        compressConfig.enableReserveRaw(preserve);
        // Pixel compression is enabled exactly when preserveGif is false.
        compressConfig.enablePixelCompress(!preserveGif);
        return this;
    }

    /**
     * 压缩大小
     * @param maxSize   压缩后图片大小
     * @param height    高度
     * @param width     宽度
     */
    public PhotoParamBuilder setCompressConfig(int maxSize, int height, int width) {
        // Each non-positive argument falls back to its default on its own, e.g. (0, 1200, -1)
        // yields max size 200000, height 1200 and width 800.
        int size = maxSize <= 0 ? DEFAULT_MAX_SIZE : maxSize;
        int tempHeight = height <= 0 ? DEFAULT_HEIGHT : height;
        int tempWidth = width <= 0 ? DEFAULT_WIDTH : width;
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxWidth(tempWidth).setMaxHeight(tempHeight)
                .setMaxSize(size).create());
        this.compressConfig = config;
        return this;
    }

    /**
     * 压缩大小 默认高度HEIGHT  宽度WIDTH  最大值MAX_SIZE
     */
    public PhotoParamBuilder setCompressConfig() {
        return setCompressConfig(0, 0, 0);
    }

    /**
     * 压缩后的高度和宽度 最大值默认MAX_SIZE
     * @param height   高度
     * @param width    宽度
     */
    public PhotoParamBuilder setCompressConfig(int height, int width) {
        return setCompressConfig(0, height, width);
    }

    /**
     * @param uriPath   图片路径
     */
    public PhotoParamBuilder setOutPutUri(String uriPath) {
        File file = new File(uriPath);
        // Creates any missing parent directories so the file can later be written at this path;
        // the stored Uri is a file-scheme Uri built from that path.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = Uri.fromFile(file);
        this.imageUri = uri;
        return this;
    }

    /**
     * 设置裁剪 默认宽高为 HEIGHT ，WIDTH
     */
    public PhotoParamBuilder setCropOptions() {
        return setCropOptions(0, 0);
    }

    /**
     * 设置裁剪项
     *
     * @param width  裁剪宽度
     * @param height 裁剪高度
     */
    public PhotoParamBuilder setCropOptions(int width, int height) {
        CropOptions.Builder builder = new CropOptions.Builder();
        if (width <= 0) {
            width = DEFAULT_WIDTH;
        }
        if (height <= 0) {
            height = DEFAULT_HEIGHT;
        }
        // Only when width exceeds height is the pair used as an aspect ratio; otherwise it becomes
        // the exact output size. For example, the defaults 800 by 800 give output 800 by 800,
        // while 1600 by 900 gives aspect 1600:900.
        if (width > height) {
            builder.setAspectX(width).setAspectY(height);
        } else {
            builder.setOutputX(width).setOutputY(height);
        }
        builder.setWithOwnCrop(true);
        CropOptions options = builder.create();
        this.cropOptions = options;
        return this;
    }

    /**
     * 设置拍照选项
     *
     * @return 参数
     */
    public PhotoParamBuilder setTakePhotoOption() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        this.options = builder.create();
        return this;
    }

    public PhotoParam create() {
        return new PhotoParam(compressConfig, imageUri, cropOptions, options);
    }
}
