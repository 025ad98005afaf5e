/*
 * Singleton that delays showing an incoming call and keeps a pending flag. showIncomingCall posts
 * a runnable to the main handler 200 ms later. If no call is active, the runnable starts the 3 s
 * reset of pending and launches LiveActivity.incomingCall. If a call is active, it calls
 * showIncomingCall again, so the check repeats every 200 ms until isCalling returns false.
 */
package com.za.education.min;

import android.os.Handler;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.za.education.Safety114Application;
import com.za.education.page.live.LiveActivity;

public class IncomingCallManager {

    /**
     * The holder class is loaded only on the first getInstance call, which creates the single
     * instance then.
     */
    private static class InstanceHolder {
        public static final IncomingCallManager INSTANCE = new IncomingCallManager();
    }

    private final String profile = "AVChatProfile";

    public IncomingCallManager() {
    }

    public static IncomingCallManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 是否开启了呼叫提醒
     */
    private boolean pending = false;

    public void setPending(boolean pending) {
        this.pending = pending;
    }


    /**
     * 收到通知显示来电时处理
     */
    public void showIncomingCall(NimUserInfo fromAccountId, int callType, String roomId, String channelId, MinDataEvent minData, String cId) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!CallInviteManager.isCalling()) {
                    // 3S后重置来电提醒状态
                    scheduleHide();
                    LiveActivity.incomingCall(Safety114Application.getInstance(), fromAccountId, callType, roomId, channelId, minData, cId);
                } else {
                    // 正在通话
                    showIncomingCall(fromAccountId, callType, roomId, channelId, minData, cId);
                }
            }
        };
        HandlerProvider.getMainHandler(CallInviteManager.getContext()).postDelayed(runnable, 200);
    }

    // 取消重置来电提醒状态
    public void cancelHide() {
        HandlerProvider.getMainHandler(CallInviteManager.getContext()).removeCallbacks(hideRunnable);
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setPending(false);
        }
    };

    // 3S后重置来电提醒状态
    private void scheduleHide() {
        Handler handler = HandlerProvider.getMainHandler(CallInviteManager.getContext());
        // Removing the earlier reset first means only the most recent 3 s window clears pending.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 3000);
    }
}
