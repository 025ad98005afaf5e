// Stand-in for the app maker's camera com.dorvevio.camera.cameralibrary (not served): the camera screen's side buttons.
package com.dorvevio.camera.cameralibrary.listener;

public interface ClickListener {

    void onClick();
}
