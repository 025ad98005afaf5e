/*
 * Backs the contact screen by loading the list of center users from the backend and driving an
 * outgoing video call. applyRoom asks the backend for a room; its success creates a signalling
 * video channel, whose success joins it, whose success sends an invite to centerUser carrying the
 * room name and cid. Each step starts from the previous step's success callback, so centerUser
 * must be set before applyRoom. The activity, in the same package, reads centerUser, applyRoom,
 * channelId and centerUserList directly.
 */
package com.za.education.page.LiveContact;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.za.education.api.AppDataStore;
import com.za.education.api.ChatApi;
import com.za.education.bean.ApplyRoom;
import com.za.education.bean.CenterUserList;
import com.za.education.bean.NetException;
import com.za.education.bean.response.RespApplyRoom;
import com.za.education.bean.response.RespCenterAccount;
import com.za.education.bean.response.RespCenterUserList;
import com.za.education.page.LiveContact.LiveContactContract.LiveContactPresenterBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveContactPresenterImpl extends LiveContactPresenterBase {

    /**
     * Set by the activity when a row is tapped; read here by sendInvite and by the activity's
     * REJECT and timeout handling.
     */
    protected CenterUserList centerUser;
    protected ApplyRoom applyRoom;
    private ChatApi callRepository = new ChatApi();
    /**
     * Filled in when the channel is created; the activity's timeout sends its control message on
     * this channel.
     */
    protected String channelId;

    public void init() {
        loadUsers();
    }

    /**
     * doOnSuccess runs onCenterAccountLoaded before the result reaches the observer built by
     * createObserver.
     */
    public void loadUsers() {
        view.showLoadingDialog();
        callRepository.listUsers()
                .doOnSuccess(resp -> onCenterAccountLoaded(resp))
                .subscribe(createObserver());
    }
    /**
     * Each successful load appends to this list; convertCenterUsers does not clear it first.
     */
    protected List<CenterUserList> centerUserList = new ArrayList<>();

    /**
     * The dialog is closed for every response, but the view is told only when the response reports
     * success. On a refused response the list stays empty and the inline loading view stays
     * visible.
     */
    private void onCenterAccountLoaded(RespCenterAccount resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            convertCenterUsers(resp);
            view.centerAccountSuccess();
        }
    }

    /**
     * Wraps every entry of the response in a CenterUserList, keeping the response order.
     */
    private void convertCenterUsers(RespCenterAccount resp) {
        for (RespCenterUserList data : resp.getCenterUser()) {
            centerUserList.add(new CenterUserList(data));
        }
    }

    @Override
    protected void handleNetError(String code, NetException.Kind kind, String errorMessage) {
        super.handleNetError(code, kind, errorMessage);
        view.onError();
    }

    /**
     * Creates a VIDEO channel with empty extra strings, then stores its id and joins it on
     * success. The failure and exception callbacks do nothing, so in that case the attempt ends
     * only through the activity's 10-second timeout.
     */
    private void createChannel() {
        NIMClient.getService(SignallingService.class).create(ChannelType.VIDEO, "", "").setCallback(new RequestCallback<ChannelBaseInfo>() {
            @Override
            public void onSuccess(ChannelBaseInfo channelBaseInfo) {
                onChannelCreated(channelBaseInfo);
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }

            private void onChannelCreated(ChannelBaseInfo channelBaseInfo) {
                channelId = channelBaseInfo.getChannelId();
                joinChannel(channelBaseInfo.getChannelId());
            }
        });
    }

    /**
     * 获取申请房间
     *
     */
    public void applyRoom(Integer userId) {
        // The dialog opened here is closed by the failure branch below, or by the activity on
        // JOIN, REJECT or timeout.
        view.showLoadingDialog("正在连线指挥中心");
        // String.valueOf on an Integer gives its decimal text, so 42 becomes "42"; a null userId
        // becomes the text "null".
        callRepository.applyRoom(String.valueOf(userId))
                .doOnSuccess(resp -> onRoomApplied(resp))
                .subscribe(createObserver());
    }

    /**
     * On success the room is stored before createChannel so sendInvite can read it, and
     * onLiveStart is called right away without waiting for the channel. On failure the dialog is
     * closed and the view is told through onError.
     */
    private void onRoomApplied(RespApplyRoom resp) throws Exception {
        if (resp.isSuccess()) {
            applyRoom = new ApplyRoom(resp);
            createChannel();
            view.onLiveStart();
        } else {
            view.dismissLoadingDialog();
            view.onError();
        }
    }


    private void joinChannel(String channelId) {
        // The invite is sent only from this join's success callback, so the caller is in the
        // channel before the invite goes out. As with create, failures are silent.
        NIMClient.getService(SignallingService.class).join(channelId, 0L, "", false).setCallback(new RequestCallback<ChannelFullInfo>() {
            @Override
            public void onSuccess(ChannelFullInfo channelFullInfo) {
                onChannelJoined(channelFullInfo);
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }

            private void onChannelJoined(ChannelFullInfo channelFullInfo) {
                sendInvite(channelFullInfo.getChannelId());
            }
        });
    }

    private void sendInvite(String channelId) {
        // With no accid (null or empty), no invite is sent and only the timeout ends the attempt.
        if(TextUtils.isEmpty(centerUser.getAccid())) return;

        // The caller's own IM account, whose user info supplies the userName placed in the
        // payload.
        String accid = AppDataStore.getInstance().getImUser().getImUserInfo().getAccId();
        NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(accid);
        // 创建一个invite请求参数构造对象，必须
        InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(channelId, centerUser.getAccid(), centerUser.getAccid());
        // 可选设置，消息推送配置
        Map<String, Object> payload = new HashMap<>();
        payload.put("userName", nimUserInfo.getName());
        payload.put("roomid", applyRoom.getChannelName());
        payload.put("cid", applyRoom.getCid());
        payload.put("presenter", centerUser.getAccid());
        inviteParamBuilder.pushConfig(new SignallingPushConfig(false, "", "", payload));

        // The invite result is only logged; success does not notify the view, which waits for a
        // JOIN or REJECT notification instead.
        NIMClient.getService(SignallingService.class).invite(inviteParamBuilder).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                onInviteSent(aVoid);
            }

            @Override
            public void onFailed(int i) {
                Log.e("time", "发送失败：" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("time", "发送异常：" + throwable.getMessage());
            }

            private void onInviteSent(Void aVoid) {
                Log.e("time", "邀请成功：");
            }
        });
    }

    /**
     * Sends a raw JSON control message to one user on a channel, and the outcome is only logged.
     * The activity's timeout uses it.
     */
    public void sendControlMessage(String channelId, String user, String json) {

        NIMClient.getService(SignallingService.class).sendControl(channelId, user, json).setCallback(new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                onControlSent(aVoid);
            }

            @Override
            public void onFailed(int i) {
                Log.e("time", "发送失败：" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("time", "发送异常：" + throwable.getMessage());

            }

            private void onControlSent(Void aVoid) {
                Log.e("time", "发送成功：");
            }
        });
    }
}
