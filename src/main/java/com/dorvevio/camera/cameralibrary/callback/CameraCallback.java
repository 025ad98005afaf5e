/*
 * Interface for receiving camera events: touch-focus taps, zoom changes, taken and saved pictures,
 * and integer error codes.
 */
package com.dorvevio.camera.cameralibrary.callback;

import android.graphics.Bitmap;

public interface CameraCallback {

    boolean onTouchFocus(float firstX, float firstY);

    void onZoomChanged(int rate);

    public void onPictureTaken(Bitmap bitmap, boolean isFront);

    public void onPictureSaved(Bitmap bitmap, String imagePath);

    public void onError(int errorCode);
}
