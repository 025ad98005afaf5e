/*
 * Wraps an Activity as the target of a runtime-permission request; requestPermissions hands the
 * array straight to ActivityCompat, so the system delivers the result to that Activity.
 */
package com.za.education.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * 以Activity为宿主申请权限
 */
public class ActivityHost {

    private final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 直接向系统申请，结果回到Activity的onRequestPermissionsResult
     */
    public void requestPermissions(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
