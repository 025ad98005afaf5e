// Stand-in for the app maker's camera com.dorvevio.camera.cameralibrary (not served): a taken picture or a recorded video.
package com.dorvevio.camera.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
