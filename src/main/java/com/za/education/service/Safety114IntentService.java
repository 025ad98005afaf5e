/*
 * Receives callbacks from the igexin push SDK and turns pass-through messages into local
 * notifications. onReceiveMessageData acknowledges each message with sendFeedbackMessage, logs its
 * fields, posts RECEIVED_NOTIFICATION and REFRESH_MY_TASK_DETAIL, then hands the payload text to
 * handlePushMessage. That method parses the text into a NotificationBody and builds a
 * PendingIntent to PushHandlerActivity carrying the raw text. It then queues NOTIFICATION_MESSAGE
 * on the main thread, plays a sound chosen by level, and shows the notification. The client id is
 * stored in AppDataStore; the remaining callbacks only log.
 */
package com.za.education.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.za.education.api.AppDataStore;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.NotificationBody;
import com.za.education.page.PushHandler.PushHandlerActivity;
import com.za.education.util.AudioPlayer;
import com.za.education.util.JsonUtils;
import com.za.education.util.NotificationHelper;
import com.za.education.util.RxBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class Safety114IntentService extends GTIntentService {

    /**
     * Holds the last context given by a callback. handlePushMessage builds its Intent and
     * PendingIntent from it, and onReceiveMessageData sets it just before that call.
     */
    private Context mContext;
    /**
     * Time of the latest handled message in milliseconds. Its int cast serves both as the
     * PendingIntent request code and as the id passed to NotificationHelper.
     */
    private long lastReceiveTime;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        mContext = context;
    }

    /**
     * 处理透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        mContext = context;

        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        boolean isSendFeedback = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("Safety114IntentService", "call sendFeedbackMessage = " + (isSendFeedback ? "success" : "failed"));

        Log.d("Safety114IntentService","onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        if (payload == null) {
            Log.e("Safety114IntentService","receiver payload = null");
        } else {
            // Decoded with the platform default charset, since no charset is given.
            String data = new String(payload);
            Log.d("Safety114IntentService","receiver payload = " + data);

            // Events RECEIVED_NOTIFICATION and REFRESH_MY_TASK_DETAIL are posted before the payload is parsed, whatever it contains.
            RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.RECEIVED_NOTIFICATION));
            RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.REFRESH_MY_TASK_DETAIL));
            handlePushMessage(context,data);
        }
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        mContext = context;
        AppDataStore.getInstance().setPushId(clientId);
    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.d(online ? "在线" : "不在线");
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.d(cmdMessage.getAction());
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtils.d(msg.getTitle() + "|" + msg.getContent());
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtils.d(msg.getTitle() + "|" + msg.getContent());
    }

    private void handlePushMessage(Context context, String message) {
        lastReceiveTime = System.currentTimeMillis();

        NotificationBody notificationBody = JsonUtils.parseObject(message, NotificationBody.class);
        Intent intent = new Intent(mContext, PushHandlerActivity.class);
        intent.putExtra("PUSH_MESSAGE_KEY", message);

        // The int cast keeps only the low 32 bits, e.g. 1,700,000,000,123 ms becomes -807,049,093.
        // Each millisecond yields a different request code, so each message gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT replaces extras only when two messages land in the
        // same millisecond.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) lastReceiveTime, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Handler mainHandler = new Handler(getMainLooper());
        // Queued on the main looper, so NOTIFICATION_MESSAGE reaches the bus on the main thread,
        // ahead of PUSH_WHISTLED, which is queued later on the same looper.
        mainHandler.post(() -> postNotificationMessageEvent());

        // 按通知级别播放不同的提示音
        if (notificationBody.getLevel() > 5) {
            // Reached only for levels above 5. Level 5 itself, like 2, 1, 0 and negatives, falls
            // to the final branch, e.g. level 6 plays this file while level 5 plays
            // push_notice.mp3.
            AudioPlayer.play(mContext, "push_emergency_info.mp3", false);
            Handler handler = new Handler(getMainLooper());
            // The body is stored before event PUSH_WHISTLED is queued, so a subscriber to that event can
            // read it from AppDataStore.
            AppDataStore.getInstance().setNotificationBody(notificationBody);
            handler.post(() -> postPushWhistledEvent());
        } else if (notificationBody.getLevel() == 4) {
            AudioPlayer.play(context, "push_task.mp3");
        } else if (notificationBody.getLevel() == 3) {
            AudioPlayer.play(context, "push_online.mp3");
        } else {
            AudioPlayer.play(context, "push_notice.mp3");
        }
        // Shown for every level, after the sound has started, with title and content taken from
        // the parsed body.
        NotificationHelper.showNotification(this, notificationBody.getTitle(), notificationBody.getContent(), (int) lastReceiveTime, pendingIntent);
    }

    private static void postNotificationMessageEvent() {
        RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.NOTIFICATION_MESSAGE));
    }

    private static void postPushWhistledEvent() {
        RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.PUSH_WHISTLED));
    }

}
