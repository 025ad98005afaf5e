// Stand-in for Tencent XG's XGPushManager (not served): registration hands out a token; the host delivers messages.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Host hooks:
 * - XGPushManager.getToken(): the device token handed out by registerPush (reported to its callback on the main looper).
 * - XGPushManager.deliverRegisterResult(context, receiver, errorCode): the registration's outcome, as the SDK's broadcast would.
 * - XGPushManager.deliverTextMessage(context, receiver, title, content, customContent): a pass-through message
 *   to the given receiver (e.g. new MessageReceiver()), as the SDK's broadcast would.
 * - XGPushManager.deliverNotificationClicked(context, receiver, actionType, title, content, customContent).
 */
public class XGPushManager {

    private static String token;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        final String t = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(t, 0));
    }

    // ---- host hooks ----

    public static String getToken() {
        return token;
    }

    public static void deliverRegisterResult(Context context, XGPushBaseReceiver receiver, int errorCode) {
        receiver.onRegisterResult(context, errorCode, new XGPushRegisterResult(token));
    }

    public static void deliverTextMessage(Context context, XGPushBaseReceiver receiver, String title, String content, String customContent) {
        receiver.onTextMessage(context, new XGPushTextMessage(title, content, customContent));
    }

    public static void deliverNotificationClicked(Context context, XGPushBaseReceiver receiver, int actionType, String title, String content, String customContent) {
        receiver.onNotifactionClickedResult(context, new XGPushClickedResult(actionType, title, content, customContent));
    }
}
