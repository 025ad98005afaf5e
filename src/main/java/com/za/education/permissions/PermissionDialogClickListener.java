/*
 * Handles the buttons of a permission rationale dialog. The host Activity or Fragment is fixed
 * when the listener is built. The positive button tells the rationale callback it was accepted,
 * then asks PermissionRequester to request the permissions on that host. Any other button reports
 * the decline, then tells the permission callback that every requested permission was denied.
 */
package com.za.education.permissions;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.za.education.util.PermissionRequester;

import java.util.Arrays;

/**
 * 权限Rationale Dialog点击监听器
 *
 */

class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Either a Fragment or an Activity; onClick branches on its runtime type and throws for
     * anything else.
     */
    private Object host;
    private PermissionDialogParams requestParams;
    /**
     * May be null; both uses check before calling.
     */
    private PermissionHelper.RationaleCallbacks rationaleCallback;
    private PermissionHelper.PermissionCallback callbacks;

    /**
     * 以 FragmentHost 的父 Fragment 或 Activity 作为宿主
     */
    PermissionDialogClickListener(FragmentHost fragmentHost, PermissionDialogParams requestParams, PermissionHelper.PermissionCallback callback, PermissionHelper.RationaleCallbacks rationaleCallback) {
//        Fragment嵌套时要使用父Fragment作为Host
        this.host = (fragmentHost.getParentFragment() != null) ? fragmentHost.getParentFragment() : fragmentHost.getActivity();
        this.requestParams = requestParams;
        this.callbacks = callback;
        this.rationaleCallback = rationaleCallback;
    }

    /**
     * 以 ActivityHost 的 Activity 作为宿主
     */
    PermissionDialogClickListener(ActivityHost activityHost, PermissionDialogParams requestParams, PermissionHelper.PermissionCallback callback, PermissionHelper.RationaleCallbacks rationaleCallback) {
        this.host = activityHost.getActivity();
        this.requestParams = requestParams;
        this.callbacks = callback;
        this.rationaleCallback = rationaleCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int requestCode = requestParams.requestCode;
        //用户确认权限请求
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String[] permissions = requestParams.permissions;
            // The rationale callback hears of the acceptance before the permission request is
            // made.
            if (rationaleCallback != null) rationaleCallback.onRationaleAccepted(requestCode);

            // Fragment is checked first, so a nested fragment's parent chosen in the constructor
            // receives the request.
            if (host instanceof Fragment) {
                PermissionRequester.of((Fragment) host).requestPermissions(requestCode, permissions);
            } else if (host instanceof Activity) {
                PermissionRequester.of((Activity) host).requestPermissions(requestCode, permissions);
            } else {
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {
            // The negative button lands here; the dialog built by PermissionDialogParams has no
            // other button.
            if (rationaleCallback != null) rationaleCallback.onRationaleDeclined(requestCode);
            notifyPermissionsDenied();
        }
    }

    /**
     * 在callback上通知权限申请失败
     */
    private void notifyPermissionsDenied() {
        if (callbacks != null) {
            // Arrays.asList wraps the permissions array as a fixed-size list backed by it.
            callbacks.onPermissionsDenied(requestParams.requestCode,
                    Arrays.asList(requestParams.permissions));
        }
    }
}
