/*
 * Read-only holder for the four photo-capture settings produced by PhotoParamBuilder.create:
 * compression config, output file Uri, crop options and take-photo options. Any of them may be
 * null when the builder step that sets it was skipped.
 */
package com.za.education.bean;

import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * 拍照参数
 */
public class PhotoParam {
    private CompressConfig compressConfig;
    private Uri uri;
    private CropOptions cropOptions;
    private TakePhotoOptions options;

    public PhotoParam(CompressConfig compressConfig, Uri uri, CropOptions cropOptions, TakePhotoOptions options) {
        this.compressConfig = compressConfig;
        this.uri = uri;
        this.cropOptions = cropOptions;
        this.options = options;
    }

    public CompressConfig getCompressConfig() {
        return compressConfig;
    }

    public Uri getUri() {
        return uri;
    }

    public CropOptions getCropOptions() {
        return cropOptions;
    }

    public TakePhotoOptions getOptions() {
        return options;
    }
}
