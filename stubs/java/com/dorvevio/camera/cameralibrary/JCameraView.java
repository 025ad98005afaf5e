// Stand-in for the app maker's camera com.dorvevio.camera.cameralibrary (not served; no camera here): the shutter delivers the picture a host set with JCameraView.setHostPicture(File), the 录像 control the video set with setHostVideo(File).
package com.dorvevio.camera.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvevio.camera.cameralibrary.listener.ClickListener;
import com.dorvevio.camera.cameralibrary.listener.ErrorListener;
import com.dorvevio.camera.cameralibrary.listener.JCameraListener;

import java.io.File;

/**
 * A tip, a "拍照" shutter and a "返回" button. The shutter (or {@link #capture()}) reads the file
 * set by {@link #setHostPicture(File)} while the preview runs (onResume to onPause) and gives the
 * bitmap to the JCameraListener; without a readable picture the ErrorListener's onError is called.
 * Where the features take video too (259), a "录像" control ({@link #record()}) copies the file set by
 * {@link #setHostVideo(File)} to the save path and gives that path to the JCameraListener.
 */
public class JCameraView extends FrameLayout {
    private static File hostPicture;
    private static File hostVideo;

    private final TextView tipView;
    private final TextView recordView;
    private String saveVideoPath;
    private int features;
    private int mediaQuality;
    private int duration;
    private boolean previewing;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    /** Host hook: the picture the camera "sees". */
    public static void setHostPicture(File picture) {
        hostPicture = picture;
    }

    /** Host hook: the video the camera records. */
    public static void setHostVideo(File video) {
        hostVideo = video;
    }

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView shutter = new TextView(context);
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> capture());
        addView(shutter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        TextView back = new TextView(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        recordView = new TextView(context);
        recordView.setText("录像");
        recordView.setVisibility(GONE);
        recordView.setOnClickListener(v -> record());
        addView(recordView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    // 257 picture only, 259 picture and video.
    public void setFeatures(int features) {
        this.features = features;
        recordView.setVisibility(features == 259 ? VISIBLE : GONE);
    }

    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    // Longest video, in ms.
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraListener(JCameraListener listener) {
        jCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    // The right button is hidden, as when no icon is set for it.
    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    /** The shutter. */
    public void capture() {
        if (!previewing) return;
        Bitmap bitmap = hostPicture == null ? null : BitmapFactory.decodeFile(hostPicture.getPath());
        if (bitmap == null) {
            if (errorListener != null) errorListener.onError();
            return;
        }
        if (jCameraListener != null) jCameraListener.captureSuccess(bitmap);
    }

    /** The long press: records the host's video into the save path. */
    public void record() {
        if (!previewing || features != 259) return;
        try {
            // the save path's folder is made as the camera makes it
            new File(saveVideoPath).getParentFile().mkdirs();
            java.nio.file.Files.copy(hostVideo.toPath(), new File(saveVideoPath).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (NullPointerException | java.io.IOException e) {
            if (errorListener != null) errorListener.onError();
            return;
        }
        if (jCameraListener != null) jCameraListener.recordSuccess(saveVideoPath, null);
    }
}
