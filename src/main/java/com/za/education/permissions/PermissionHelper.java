/*
 * Checks, requests and dispatches Android runtime permissions for an Activity or a Fragment. A
 * request first asks the system whether any permission needs a rationale. If none does, it goes
 * straight to the matching host. Otherwise a dialog is built from PermissionDialogParams and
 * shown, and its click listener receives the host plus the caller when the caller implements
 * PermissionCallback or RationaleCallbacks. The host later forwards the system result to
 * onRequestPermissionsResult, which splits it into granted and denied lists and notifies each
 * PermissionCallback receiver.
 */
package com.za.education.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查、申请（需要时先弹出解释框）和结果分发
 */
public class PermissionHelper {

    /**
     * 权限申请结果回调
     */
    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * 解释框按钮回调
     */
    public interface RationaleCallbacks {
        void onRationaleAccepted(int requestCode);

        void onRationaleDeclined(int requestCode);
    }

    /**
     * Returns false at the first permission not granted. An empty list returns true, because the
     * loop never runs.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        ActivityHost host = new ActivityHost(activity);
        boolean showRationale = false;
        for (String perm : perms) {
            // The flags are OR-ed, so a rationale for any one permission sends the whole set
            // through the dialog. For example, [CAMERA needs one, LOCATION does not] gives true.
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!showRationale) {
            host.requestPermissions(requestCode, perms);
            return;
        }
        PermissionDialogParams params = buildParams(rationale, requestCode, perms);
        // The Activity gets the grant and rationale callbacks only if it implements those
        // interfaces; otherwise null is passed and the listener has nothing of the caller's to
        // notify.
        PermissionCallback callback = activity instanceof PermissionCallback ? (PermissionCallback) activity : null;
        RationaleCallbacks rationaleCallbacks = activity instanceof RationaleCallbacks ? (RationaleCallbacks) activity : null;
        params.buildAppCompatDialog(activity, new PermissionDialogClickListener(host, params, callback, rationaleCallbacks)).show();
    }

    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
        FragmentHost host = new FragmentHost(fragment);
        boolean showRationale = false;
        for (String perm : perms) {
            // Uses the Fragment's own rationale check, so the answer comes from the Fragment's
            // host Activity.
            showRationale |= fragment.shouldShowRequestPermissionRationale(perm);
        }
        if (!showRationale) {
            host.requestPermissions(requestCode, perms);
            return;
        }
        PermissionDialogParams params = buildParams(rationale, requestCode, perms);
        PermissionCallback callback = fragment instanceof PermissionCallback ? (PermissionCallback) fragment : null;
        RationaleCallbacks rationaleCallbacks = fragment instanceof RationaleCallbacks ? (RationaleCallbacks) fragment : null;
        // The dialog is built on the Fragment's Activity, so the Fragment must be attached when
        // this is called.
        params.buildAppCompatDialog(fragment.getActivity(), new PermissionDialogClickListener(host, params, callback, rationaleCallbacks)).show();
    }

    private static PermissionDialogParams buildParams(String rationale, int requestCode, String[] perms) {
        return new PermissionDialogParams("确定", "取消", rationale, 0, requestCode, perms);
    }

    /**
     * 把系统返回的结果分成已授予和被拒绝两组，通知每个实现了PermissionCallback的接收者
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        // grantResults is read at the same index as permissions, so it must be at least as long.
        // For example, [CAMERA, LOCATION] with [GRANTED, DENIED] gives granted [CAMERA] and denied
        // [LOCATION].
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Objects that do not implement PermissionCallback are skipped. Every receiver gets the
        // same two list instances, with granted reported before denied. An empty list produces no
        // call.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallback)) {
                continue;
            }
            if (!granted.isEmpty()) {
                ((PermissionCallback) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallback) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
