// Stand-in for Getui's PushManager (not served): hands out a client id and passes the host's pushed messages to the registered GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Host hooks:
 * - PushManager.getInstance().deliver(context, message): calls onReceiveMessageData on the registered
 *   GTIntentService subclass (one instance, made on registration), filling in the package, client id
 *   and the manifest's PUSH_APPID when the message lacks them.
 * - getClientId(): the client id handed out at initialize; getFeedbacks(): the feedback the app sent.
 * After initialize and registerPushIntentService the service hears onReceiveServicePid,
 * onReceiveClientId and onReceiveOnlineState(true) on the main looper.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private final List<String> feedbacks = new ArrayList<>();
    private String clientId;
    private GTIntentService service;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends PushService> serviceClass) {
        if (clientId == null) clientId = UUID.randomUUID().toString().replace("-", "");
    }

    public void registerPushIntentService(final Context context, Class<? extends GTIntentService> serviceClass) {
        try {
            service = serviceClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot make " + serviceClass, e);
        }
        service.attach(context.getApplicationContext());
        if (clientId == null) return;
        final GTIntentService target = service;
        new Handler(Looper.getMainLooper()).post(() -> {
            target.onReceiveServicePid(context, Process.myPid());
            target.onReceiveClientId(context, clientId);
            target.onReceiveOnlineState(context, true);
        });
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedbacks.add(taskId + " " + messageId + " " + actionId);
        return true;
    }

    // ---- host hooks ----

    public void deliver(Context context, GTTransmitMessage message) {
        if (service == null) return;
        if (message.getPkgName() == null) message.setPkgName(context.getPackageName());
        if (message.getClientId() == null) message.setClientId(clientId);
        if (message.getAppid() == null) message.setAppid(appId(context));
        service.onReceiveMessageData(context, message);
    }

    public String getClientId() {
        return clientId;
    }

    public List<String> getFeedbacks() {
        return feedbacks;
    }

    private static String appId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
