// Stand-in for the app maker's camera com.dorvevio.camera.cameralibrary (not served): camera failures.
package com.dorvevio.camera.cameralibrary.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
