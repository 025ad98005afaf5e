// Stand-in for TakePhoto's TakePhotoImpl (not served): the picture comes from the host, then is cropped and compressed here.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Host hook: there is no camera or gallery here, so the host puts the picture file that the
 * camera or the gallery would hand back in {@link #hostPicture} before the pick. Each pick then
 * answers at once, on the caller's thread:
 * - hostPicture null: takeCancel() (the user backed out);
 * - capture: the picture is copied to outPutUri, as a camera writes it there;
 * - gallery: the picture's own path is the original;
 * - with crop: the centre is cut to the aspect ratio (or output size) and written to outPutUri;
 * - with onEnableCompress: a JPEG copy fitting the LubanOptions is written beside the original
 *   ("_compress.jpg") and set as the image's compress path;
 * then takeSuccess(TResult), or takeFail(TResult, msg) when the file can't be read or written.
 * onCreate, onSaveInstanceState and onActivityResult keep nothing, as no other screen is opened.
 */
public class TakePhotoImpl implements TakePhoto {

    /** Set by the host: the picture the next pick returns. */
    public static File hostPicture;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        pick(outPutUri, null, true);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, true);
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null, false);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, false);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void pick(Uri outPutUri, CropOptions cropOptions, boolean capture) {
        File picture = hostPicture;
        if (picture == null) {
            listener.takeCancel();
            return;
        }
        TImage image = TImage.of(picture.getPath());
        try {
            if (cropOptions != null) {
                image = TImage.of(crop(picture, new File(outPutUri.getPath()), cropOptions));
            } else if (capture) {
                File out = new File(outPutUri.getPath());
                if (!out.getAbsoluteFile().equals(picture.getAbsoluteFile())) {
                    copy(picture, out);
                }
                image = TImage.of(out.getPath());
            }
            if (compressConfig != null) {
                image.setCompressPath(compress(new File(image.getOriginalPath())));
                if (capture && !compressConfig.isEnableReserveRaw()) {
                    new File(image.getOriginalPath()).delete();
                }
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(image), e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(image));
    }

    private static String crop(File src, File out, CropOptions options) throws IOException {
        Bitmap bitmap = decode(src);
        int ratioX = options.getAspectX() > 0 ? options.getAspectX() : options.getOutputX();
        int ratioY = options.getAspectY() > 0 ? options.getAspectY() : options.getOutputY();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if ((long) w * ratioY > (long) h * ratioX) {
                w = (int) ((long) h * ratioX / ratioY);
            } else {
                h = (int) ((long) w * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, Math.max(w, 1), Math.max(h, 1));
        if (options.getOutputX() > 0 && options.getOutputY() > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, options.getOutputX(), options.getOutputY(), true);
        }
        write(cropped, 90, out);
        return out.getPath();
    }

    private String compress(File src) throws IOException {
        LubanOptions luban = compressConfig.getLubanOptions();
        Bitmap bitmap = decode(src);
        if (compressConfig.isEnablePixelCompress() && luban.getMaxWidth() > 0 && luban.getMaxHeight() > 0) {
            float scale = Math.min(1f, Math.min((float) luban.getMaxWidth() / bitmap.getWidth(),
                    (float) luban.getMaxHeight() / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (luban.getMaxSize() > 0 && bytes.size() > luban.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(src.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compress.jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out.getPath();
    }

    private static Bitmap decode(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("不是图片: " + file);
        }
        return bitmap;
    }

    private static void write(Bitmap bitmap, int quality, File out) throws IOException {
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
    }

    private static void copy(File src, File out) throws IOException {
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
    }
}
