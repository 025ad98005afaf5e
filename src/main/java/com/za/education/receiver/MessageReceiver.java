/*
 * Handles callbacks from the Tencent push SDK, mostly by logging their result codes and messages.
 * A notification click clears all of the app's notifications, shows a toast, and logs any custom
 * "key" value found in the message's JSON custom content. Text messages log that same value. Each
 * registration result, successful or not, restarts a shared countdown whose ticks call
 * PushServiceWatchdog.restartPushIfDead and post KEEP_ALIVE_HEART on RxBus. The countdown
 * therefore begins only once the SDK reports a registration result.
 */
package com.za.education.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.za.education.bean.BaseEvent;
import com.za.education.util.RxBus;
import com.za.education.util.PushServiceWatchdog;
import com.za.education.widget.CountDownHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tpush消息接收器
 */

public class MessageReceiver extends XGPushBaseReceiver {

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Only errorCode 0 counts as success; any other value is appended to the failure text,
        // e.g. -1 logs 反注册失败-1.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d("TPushReceiver", text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The tag name is quoted in the log; a failed call for tag "vip" with code 2 logs
            // "vip"设置失败,错误码：2.
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d("TPushReceiver", text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d("TPushReceiver", text);
    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        Log.e("LC",  "+++++++++++++++ " +
                "通知被点击 跳转到指定页面。");
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has shown, not only the one that was clicked.
        nm.cancelAll();
        String text = "";
        if (context == null || message == null) {
            return;
        }
        // If the action type is neither clicked nor deleted, text stays empty and the final log
        // prints an empty message.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            text = "通知被清除 :" + message;
        }

        // The toast appears for both clicked and deleted actions, because it does not check the
        // action type.
        Toast.makeText(context, "广播接收到通知被点击:" + message.toString(),
                Toast.LENGTH_SHORT).show();
// 获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                // isNull is true both when "key" is missing and when it holds JSON null, so
                // neither case is logged. Malformed JSON only prints a stack trace and the method
                // carries on to the final log.
                JSONObject customJson = new JSONObject(customContent);
// key为前台配置的key
                if (!customJson.isNull("key")) {
                    String value = customJson.getString("key");
                    Log.d("TPushReceiver", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("TPushReceiver", text);
    }

    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult message) {

    }

    /**
     * Static, so it is shared by every receiver instance. A later registration cancels the
     * countdown an earlier instance started, which leaves at most one countdown running from
     * showPopup.
     */
    public static CountDownHelper popupView;
    private void showPopup() {
        if (popupView != null) {
            popupView.cancel();
            popupView = null;
        }
        popupView = new CountDownHelper();
        popupView.setListener(popupListener);
        // 5000毫秒
        popupView.start(0, 5000);
    }
    /**
     * Each receiver instance has its own listener, and that listener is passed to the countdown
     * the instance starts.
     */
    CountDownHelper.CountDownListener popupListener = new CountDownHelper.CountDownListener() {
        @Override
        public void onTick(int value) {
            // Every countdown callback re-checks the push service and posts event KEEP_ALIVE_HEART on the bus.
            PushServiceWatchdog.restartPushIfDead();
            RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.KEEP_ALIVE_HEART));
        }
    };
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        // Called before the null checks, so the countdown restarts on every registration callback,
        // whatever errorCode or message is.
        showPopup();
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = message + "注册成功";
        } else {
            text = message + "注册失败错误码：" + errorCode;
        }
        Log.d("TPushReceiver", text);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
// 获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject customJson = new JSONObject(customContent);
// key为前台配置的key
                if (!customJson.isNull("key")) {
                    String value = customJson.getString("key");
                    Log.d("TPushReceiver", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("LC", "++++++++++++++++透传消息");
        Log.d("TPushReceiver", text);
    }

}
