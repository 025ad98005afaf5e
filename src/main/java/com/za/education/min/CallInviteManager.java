/*
 * Turns incoming signalling invitations into an incoming-call screen. init stores the model,
 * creates a LivePresenter and registers signallingObserver for online signalling notifications,
 * and every event it receives goes to handleInvite. handleInvite ignores events that are not
 * invitations, and also invitations that arrive while a LiveActivity is on top. For an invitation
 * it parses the push payload, marks IncomingCallManager as pending and fetches the caller's user
 * info. On success it hands the caller, room, channel and cId to
 * IncomingCallManager.showIncomingCall, and on failure it resets pending. setContext has to be
 * called before the first invitation is shown, because the shared main-thread Handler is built
 * from the stored context.
 */
package com.za.education.min;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.za.education.ActivityStack;
import com.za.education.bean.PushConfig;
import com.za.education.min.model.CallModel;
import com.za.education.page.live.LiveActivity;
import com.za.education.page.live.LivePresenter;
import com.za.education.util.JsonUtils;
import com.za.education.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理来电/去电逻辑
 */
public class CallInviteManager {
    private static SparseArray<Notification> notifications = new SparseArray<>();
    private static final String TAG = "a";
    private static CallModel callback;
    private static Context appContext;
    private static boolean calling = false;
    private static LivePresenter callSession = null;

    /**
     * Calling init again replaces the callback and the presenter, and passes the same observer
     * object to the SDK again.
     */
    public static void init(CallModel callModel) {
        callback = callModel;
        callSession = new LivePresenter();

        observeCalls(true);
    }

    /**
     * IncomingCallManager builds its main-thread Handler from this context, so a null context at
     * the first incoming call would fail in getMainLooper.
     */
    public static void setContext(Context context) {
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * IncomingCallManager reads this flag to decide whether to open the call screen now or try
     * again 200 ms later.
     */
    public static boolean isCalling() {
        return calling;
    }

    /**
     * 更新收到信令的回调
     */
    private static Observer<ChannelCommonEvent> signallingObserver = new Observer<ChannelCommonEvent>() {
        @Override
        public void onEvent(ChannelCommonEvent channelCommonEvent) {
            handleEvent(channelCommonEvent);
        }

        private void handleEvent(ChannelCommonEvent channelCommonEvent) {
            handleInvite(channelCommonEvent);
        }
    };

    /**
     * With true the observer is added to the SDK's online signalling notifications, and with false
     * it is removed.
     */
    private static void observeCalls(boolean observe) {
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(signallingObserver, observe);
    }

    /**
     * 处理邀请回调
     *
     * @param channelCommonEvent 信令消息
     */
    private static void handleInvite(ChannelCommonEvent channelCommonEvent) {
        // Any other kind of ChannelCommonEvent falls through, and nothing is done with it.
        if (channelCommonEvent instanceof InvitedEvent) {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            // If the call screen is already in front, the invitation is dropped, so a second
            // LiveActivity is not opened on top of the first.
            if (topActivity instanceof LiveActivity) {
                return;
            }
            InvitedEvent invitedEvent = (InvitedEvent) channelCommonEvent;
            // The roomId and cId passed on later come from this parsed push payload, not from the
            // channel info.
            PushConfig pushConfig = JsonUtils.parseObject(invitedEvent.getPushConfig().getPushPayload(), PushConfig.class);
            final String fromAccountId = channelCommonEvent.getFromAccountId();// 呼叫方ID
            final String channelId = channelCommonEvent.getChannelBaseInfo().getChannelId(); // cId
            // Set before the user lookup. The success path leads to scheduleHide, which clears
            // it again; the failure paths clear it directly.
            IncomingCallManager.getInstance().setPending(true);
            // The caller's account id is passed as both the second and the third argument.
            MinDataEvent minDataEvent = new MinDataEvent(channelId, fromAccountId, fromAccountId);
            List<String> notNullAccount = new ArrayList<>();
            notNullAccount.add(fromAccountId);
            // The fetched list is only logged; the user record passed on is looked up by account
            // id once the fetch completes.
            NIMClient.getService(UserService.class).fetchUserInfo(notNullAccount).setCallback(new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> data) {
                    LogUtil.log("获取成功:" + JSON.toJSONString(data));
                    NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(fromAccountId);
                    // The call type is always 0 on this path.
                    IncomingCallManager.getInstance().showIncomingCall(nimUserInfo, 0, pushConfig.getRoomId(), channelId, minDataEvent, pushConfig.getcId());
                }

                @Override
                public void onFailed(int code) {
                    LogUtil.log("获取失败");
                    Log.e("time", "code:" + code);
                    // No scheduleHide will run on a failed lookup, so pending must be cleared here
                    // or it would stay true.
                    IncomingCallManager.getInstance().setPending(false);
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtil.log("获取异常");
                    IncomingCallManager.getInstance().setPending(false);
                }
            });
        }
    }
}
