/*
 * Activity base that ties the TakePhoto library into the activity lifecycle and exposes gallery
 * and camera picking. Each pick method builds a PhotoParam, applies its compression and options,
 * and then starts the pick. The library reports back through takeSuccess, which passes the
 * compressed and original paths to getImage. A failed pick shows the library's message as a toast.
 */
package com.za.education.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.za.education.bean.PhotoParam;
import com.za.education.bean.PhotoParamBuilder;
import com.za.education.config.AppConfig;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 需要拍照或从相册选图的页面基类：选到的图片压缩后通过getImage交给子类
 */
public abstract class TakePhotoActivity<V, T extends BasePresenter<V>> extends BaseActivity<V, T> implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto restores its saved state before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to TakePhoto whatever its requestCode, before the base class
        // sees it.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        // Created lazily and only once, so lifecycle forwarding and picking share one instance.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * 从相册选取
     */
    public void selectPhoto() {
        PhotoParam param = new PhotoParamBuilder(this).setCompressConfig().setTakePhotoOption().create();
        applyParam(param);
        // Plain gallery picking sets no output URI, unlike the crop variants.
        getTakePhoto().onPickFromGallery();
    }

    /**
     * 从相册选取并裁剪
     */
    public void selectPhotoWithCrop(int width, int height) {
        PhotoParam param = buildCropParam(width, height);
        applyParam(param);
        getTakePhoto().onPickFromGalleryWithCrop(param.getUri(), param.getCropOptions());
    }

    /**
     * 拍照并裁剪
     */
    public void takePhotoWithCrop(int width, int height) {
        PhotoParam param = buildCropParam(width, height);
        applyParam(param);
        getTakePhoto().onPickFromCaptureWithCrop(param.getUri(), param.getCropOptions());
    }

    private PhotoParam buildCropParam(int width, int height) {
        // The output file is named by the current millisecond under the photos cache directory, so
        // each crop writes a new file.
        return new PhotoParamBuilder(this)
                .setOutPutUri(AppConfig.CachePaths.photosDir + System.currentTimeMillis() + ".jpg")
                .setCropOptions(width, height)
                .setCompressConfig()
                .setTakePhotoOption()
                .create();
    }

    private void applyParam(PhotoParam param) {
        getTakePhoto().onEnableCompress(param.getCompressConfig(), false);
        getTakePhoto().setTakePhotoOptions(param.getOptions());
    }

    @Override
    public void takeSuccess(TResult result) {
        TImage image = result.getImage();
        // Only the single image of the result is used; the subclass receives both its compressed
        // path and its original path.
        getImage(image.getCompressPath(), image.getOriginalPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }

    /**
     * 得到图片，子类覆盖后处理
     *
     * @param compressPath 压缩后的路径
     * @param originPath   原图路径
     */
    public void getImage(String compressPath, String originPath) {
    }
}
