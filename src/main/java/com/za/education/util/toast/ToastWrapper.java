/*
 * Picks one of two toast implementations and forwards the setters to it. The first construction in
 * the process checks whether the app may post notifications and caches the result in a static
 * mode. When notifications are allowed it uses the platform-backed SystemToast, and otherwise the
 * window-added ToastImpl.
 */
package com.za.education.util.toast;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 弹出一个帮助吐丝
 */
public class ToastWrapper implements Toaster {

    private Toaster delegate;
    /**
     * Stays -1 until the first construction, then holds that choice for the rest of the process.
     */
    private static int customToastMode = -1;//0: systemToast 1: custom Toast

    public ToastWrapper(Context context) {
        // Passes null text and duration -1; ToastImpl turns the -1 into 0 ms.
        this(context, null, -1);
    }

    ToastWrapper(Context context, String msg, int duration) {
        if (customToastMode == -1) {
            boolean enable = isNotificationEnabled(context);
            customToastMode = enable ? 0 : 1;
        }
        if (customToastMode == 1) {
            delegate = ToastImpl.makeText(context, msg, duration);
        } else {
            delegate = SystemToast.makeText(context, msg, duration);
        }
    }

    @Override
    public Toaster setGravity(int gravity, int xOffset, int yOffset) {
        // Returns the delegate, so later chained calls go to it directly and skip this wrapper.
        return delegate.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public Toaster setDuration(long duration) {
        return delegate.setDuration(duration);
    }

    /**
     * 判断通知权限是否打开
     *
     * @return 是否可以使用通知
     */
    public static boolean isNotificationEnabled(Context context) {
        // Reads the hidden AppOpsManager check for the notification operation through reflection.
        // Any reflective failure is printed and treated as allowed.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo=context.getApplicationInfo();
        String pkg=context.getApplicationContext().getPackageName();
        int uid=appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The argument is ignored because the field is static.
            int value = (int) opPostNotificationValue.get(Integer.class);
            int flag = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
            return flag==AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
