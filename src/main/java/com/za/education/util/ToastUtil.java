/*
 * Shows short text messages as Android Toasts and does nothing when the message is empty. When the
 * class loads, it also builds a wrapper or a plain Toast from the application context, chosen by
 * SDK level.
 */
package com.za.education.util;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.common.utils.StringUtils;
import com.za.education.Safety114Application;
import com.za.education.util.toast.ToastWrapper;

public class ToastUtil {
    private static Toast toast;
    private static ToastWrapper customToast;

    static {
        // This runs once when the class first loads. SDK 19 and above get a ToastWrapper; older
        // releases get a plain Toast.
        if (Build.VERSION.SDK_INT >= 19) {
            customToast = new ToastWrapper(Safety114Application.getInstance());
        } else {
            toast = new Toast(Safety114Application.getInstance());
        }
    }

    public static void show(Activity context, String message, int align) {
        // The given alignment is OR-ed with Gravity.BOTTOM. For example, Gravity.CENTER_HORIZONTAL
        // gives a bottom-centred short toast.
        show(context, message, Gravity.BOTTOM | align, Toast.LENGTH_SHORT);
    }

    public static void show(Activity context, String message, int align, final int duration) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        // A new Toast is built on each call and placed at the given gravity with zero offsets.
        Toast shown = Toast.makeText(context, message, duration);
        shown.setGravity(align, 0, 0);
        shown.show();
    }
}
