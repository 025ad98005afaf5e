// Stand-in for the app maker's scanner com.dorvevio.zxinglibrary (not served; no camera here): scanner state, and the delegate that gets each scanned text.
package com.dorvevio.zxinglibrary.qrcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * There is no camera: a host hands in the text a camera would have read with
 * {@link #deliverResult(String)}; it reaches the delegate while the camera runs and spotting is on.
 */
public class QRCodeView extends FrameLayout {
    protected Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    // The scan frame is drawn for QR codes; nothing to draw here.
    public void changeToScanQRCodeStyle() {
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
        flashlightOn = false;
    }

    public void startSpotAndShowRect() {
        spotting = true;
    }

    public void openFlashlight() {
        flashlightOn = cameraOpen;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Host hook: the text the camera read. Returns whether the delegate got it. */
    public boolean deliverResult(String text) {
        if (!cameraOpen || !spotting || delegate == null) return false;
        delegate.onScanQRCodeSuccess(text);
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
