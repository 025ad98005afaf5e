/*
 * Presents the live call screen. init copies the call data from the view's bundle into fields.
 * Other methods then join a room through ChatApi, fetch IM user records and send signalling
 * control messages through NIMClient services, or load center accounts into centerUsers. Results
 * reach the view only through onImUserInfoSuccess and centerAccountSuccess. init must run before
 * anything that reads these fields, such as getOwnUserInfo.
 */
package com.za.education.page.live;

import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.za.education.AppContext;
import com.za.education.api.AppDataStore;
import com.za.education.api.ChatApi;
import com.za.education.bean.CenterUserList;
import com.za.education.bean.User;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespCenterAccount;
import com.za.education.bean.response.RespCenterUserList;
import com.za.education.min.MinDataEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LivePresenter extends LiveContract.LiveBasePresenter {

    /**
     * Returns reactive sources that are finished with doOnSuccess, then subscribed with the base
     * class's observer.
     */
    private ChatApi repository = new ChatApi();

    protected MinDataEvent channelEvent;

    protected String cidEvent;

    protected String callRoom;

    protected String accountId;

    /**
     * 来源
     */
    protected int source;

    protected String channelId;

    protected NimUserInfo presenterInfo;

    /**
     * 用户信息
     */
    protected User user;

    /**
     * 是否在呼叫过程中
     */
    protected boolean inCalling = false;

    /**
     * Each successful requestCenterAccount appends to this list, and nothing in this class clears
     * it.
     */
    protected List<CenterUserList> centerUsers = new ArrayList<>();

    private boolean enabled = true;

    public void init() {
        user = AppDataStore.getInstance().getUser();
        accountId = AppContext.getUserAccount();
        // Only incomingCall puts true here, so other launches read false.
        inCalling = view.getBundle().getBoolean("KEY_IN_CALLING", false);
        presenterInfo = (NimUserInfo) view.getBundle().getSerializable("KEY_DISPLAY_NAME");
        channelEvent = (MinDataEvent) view.getBundle().getSerializable("KEY_CHANNEL_EVENT");
        cidEvent = view.getBundle().getString("KEY_CID_EVENT");
        callRoom = view.getBundle().getString("KEY_CALL_ROOM");
        channelId = view.getBundle().getString("KEY_CHANNEL_ID");
        // A launch without this key gets FROM_UNKNOWN.
        source = view.getBundle().getInt("source", LiveActivity.FROM_UNKNOWN);
    }

    public void loadRoomInfo(String roomId) {
        // doOnSuccess runs handleBasicResp before the observer from createObserver receives the
        // response.
        repository.joinRoom(roomId).doOnSuccess((Consumer<BasicResp>) resp -> handleBasicResp(resp)).subscribe(createObserver());
    }

    public void fetchUserInfos(List<String> accounts) {

        // On success the view is only told the fetch finished; the fetched list itself is not
        // handed on.
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                onImUserInfosFetched(param);
            }

            public void onImUserInfosFetched(List<NimUserInfo> users) {
                view.onImUserInfoSuccess();
            }

            @Override
            public void onFailed(int code) {
                // A failure only logs its code, and onException does nothing, so the view gets no
                // callback in either case.
                Log.e("time", "code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 发送自定义控制信息
     */
    public void sendControlMessage(String channelId, String accountId, String customInfo) {
        // The result of sending is only logged; callers learn nothing of success or failure.
        NIMClient.getService(SignallingService.class).sendControl(channelId, accountId, customInfo)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        onSendSucceeded(param);
                    }

                    public void onSendSucceeded(Void result) {
                        Log.e("time", "发送成功：");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("time", "发送失败：" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("time", "发送异常：" + exception.getMessage());
                    }
                });
    }

    protected NimUserInfo getOwnUserInfo() {
        UserService userService = NIMClient.getService(UserService.class);
        // Looks up the account stored by init; if init has not run, accountId is still null.
        return userService.getUserInfo(accountId);
    }


    public void requestCenterAccount() {
        // The dialog is dismissed in handleCenterAccount, before its isSuccess check.
        view.showLoadingDialog();
        repository.listUsers().doOnSuccess((Consumer<RespCenterAccount>) account -> handleCenterAccount(account)).subscribe(createObserver());
    }

    private void handleCenterAccount(RespCenterAccount account) throws Exception {
        view.dismissLoadingDialog();
        // Only a successful response fills the list and notifies the view.
        if (account.isSuccess()) {
            addCenterUsers(account);
            view.centerAccountSuccess();
        }
    }

    private void addCenterUsers(RespCenterAccount account) {
        // Each response item is wrapped in a new CenterUserList and appended.
        for (RespCenterUserList item : account.getCenterUser()) {
            centerUsers.add(new CenterUserList(item));
        }
    }

    private static void handleBasicResp(BasicResp resp) throws Exception {

    }
}
