/*
 * Runs a multi-party video call inside LiveActivity, reading every piece of call data from its
 * mLivePresenter. initViews either shows the incoming-call panel (source 0) or starts the call at
 * once (source 1). Accepting or starting enables the RTC engine, joins the room, registers the
 * AV-state and signalling observers and builds the grid of member tiles. Members are added, filled
 * in and removed as join and leave events arrive, and local camera and mic toggles are sent to
 * peers as signalling control messages. Positions found in adapter.getItems() are used to index
 * teamItems, the list passed to the adapter. onDestroy unregisters the observers, stops the timer
 * and leaves both the signalling channel and the room.
 */
package com.za.education.page.live;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.ControlEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nrtc.video.render.IVideoRender;
import com.za.education.R;
import com.za.education.adapter.TeamAVChatAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseFragment;
import com.za.education.bean.CenterUserList;
import com.za.education.bean.PushConfig;
import com.za.education.bean.SignalControlEvent;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.TeamAVChatItem;
import com.za.education.holder.avchat.OnAvChatOperateListener;
import com.za.education.listener.ItemActionListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.min.AVChatSoundPlayer;
import com.za.education.min.adapter.AVChatStateAdapter;
import com.za.education.min.util.DensityUtils;
import com.za.education.min.recyclerview.decoration.SpacingItemDecoration;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TeamAVChatFragment extends BaseFragment implements OnAvChatOperateListener {

    /**
     * Member tiles shown in the grid. setupRecycler seeds the list with the local user's tile, and
     * later entries come from join events or sent invites.
     */
    private List<TeamAVChatItem> teamItems;

    @AnnotationsUtil.ViewInject(viewId = R.id.rv_recycler)
    private RecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.team_avchat_content_layout)
    private View contentLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.big_layout)
    private FrameLayout bigLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_people)
    private TextView peopleText;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_time)
    private TextView timeText;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_camera)
    private ImageView cameraIcon;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_audio)
    private ImageView audioIcon;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_camera)
    private TextView cameraText;

    @AnnotationsUtil.ViewInject(viewId = R.id.received_call_tip)
    private TextView receivedTip;

    @AnnotationsUtil.ViewInject(viewId = R.id.team_avchat_call_layout)
    private View callLayout;

    private GridLayoutManager layoutManager;

    private TeamAVChatAdapter adapter;

    /**
     * Camera capturer created in startRtc. The switch-camera button calls it, so startRtc has to
     * run first, and both acceptCall and startCall run it.
     */
    private AVChatCameraCapturer capturer;

    /**
     * Local mute flags. The toggles flip them and pass the new value straight to muteLocalVideo or
     * muteLocalAudio.
     */
    private boolean cameraOff = false;
    private boolean micOff = false;

    /**
     * Main-thread handler, used to delay binding a remote member's video render by 500 ms.
     */
    private Handler handler = new Handler();

    /**
     * Tile whose video onOperate moved into bigLayout. closeBigView reads it to move the video
     * back to the tile's own render.
     */
    private TeamAVChatItem bigItem;

    private int bigPosition;

    private int itemWidth;

    private int itemWidthWithGap;

    /**
     * Call clock. timerTask increments seconds on the Timer's own thread once per second, and
     * onDestroy cancels the timer.
     */
    private Timer timer;
    private int seconds;

    /**
     * Standard fragment factory that attaches the given arguments bundle.
     */
    public static TeamAVChatFragment newInstance(Bundle args) {
        TeamAVChatFragment sessionFragment = new TeamAVChatFragment();
        sessionFragment.setArguments(args);
        return sessionFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_live;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        switch (((LiveActivity) activity).mLivePresenter.source) {
            case 0:
                showIncomingCall();
                break;
            case 1:
                startCall();
                break;

        }
    }


    /**
     * The ring only plays when inCalling is set. The tip text is cleared when presenterInfo is
     * null, so no earlier name is left showing.
     */
    public void showIncomingCall() {
        callLayout.setVisibility(View.VISIBLE);
        if (((LiveActivity) activity).mLivePresenter.inCalling) {
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
            if (((LiveActivity) activity).mLivePresenter.presenterInfo == null) {
                receivedTip.setText("");
            } else {
                receivedTip.setText(((LiveActivity) activity).mLivePresenter.presenterInfo.getName());
            }

        }
    }

    /**
     * The local user's tile gets state 1 so showLocalPreview can bind the camera preview to it
     * once the channel is joined. The adapter must exist before calcColumnCount runs, because that
     * method reads adapter.getCount(). With only the local tile, the count is 1 and the grid gets
     * 2 columns.
     */
    private void setupRecycler() {
        teamItems = new ArrayList<>();
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(((LiveActivity) activity).mLivePresenter.accountId);
        TeamAVChatItem item = new TeamAVChatItem(1, "0", ((LiveActivity) activity).mLivePresenter.accountId, user);
        item.state = 1;
        teamItems.add(item);

        adapter = new TeamAVChatAdapter(recyclerView, teamItems);
        adapter.setListener(this);

        layoutManager = new GridLayoutManager(getActivity(), calcColumnCount());
        // Adds 2 dp of spacing between tiles.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(2.0F), DensityUtils.dp2px(2.0F), true));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Fewer than 4 tiles gives 2 columns, otherwise 3. For example, if getScreenWidth() returns 1080 with 3
     * columns, itemWidth is 360 and itemWidthWithGap is 460. The column count is worked out once,
     * when the layout manager is created.
     */
    private int calcColumnCount() {
        int count;

        if (adapter.getCount() < 4) {
            count = 2;
        } else {
            count = 3;
        }
        // Integer division, so any remainder of getScreenWidth() is dropped.
        itemWidth = ScreenUtils.getScreenWidth() / count;
        itemWidthWithGap = itemWidth + 100;
        return count;
    }

    /**
     * Sends each button to its action by view id. Refuse calls hangUp with state 5, and
     * showCallEndToast shows the call-refused toast for that state.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_receive:
                acceptCall();//接听电话
                break;
            case R.id.ll_refuse:
                hangUp(5);//拒绝电话
                break;
            case R.id.ll_close_camera:
                toggleCamera();//开关摄像头
                break;
            case R.id.ll_audio:
                toggleMic();//开关麦克风
                break;
            case R.id.ll_switch_camera:
                capturer.switchCamera();//切换摄像头
                break;
            case R.id.ll_people:
                showMemberList();//显示成员列表
                break;
            case R.id.big_layout:
                closeBigView();//关闭大窗口显示
                break;
            default:
                break;
        }
    }


    /**
     * Shows the loading dialog, which is dismissed only by the joinRoom2 callbacks in startRtc.
     * Steps run in order: stop the ring, join the signalling channel, start RTC, register the
     * observers, then build the grid and the toolbar.
     */
    public void acceptCall() {
        activity.showLoadingDialog();
        callLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        AVChatSoundPlayer.instance().stop();// 停止来电铃声

        joinSignalChannel();
        startRtc();
        observeCallState(true);

        setupRecycler();
        ((LiveActivity)activity).initToolBar();
    }

    /**
     * Same steps as acceptCall, but without joining the signalling channel, stopping the ring or
     * showing the loading dialog.
     */
    public void startCall() {
        callLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        startRtc();
        observeCallState(true);

        setupRecycler();
        ((LiveActivity)activity).initToolBar();
    }

    /**
     * Joins the presenter's signalling channel and sends the local user's name as JSON custom
     * info. Success, failure and exception are only logged.
     */
    private void joinSignalChannel() {

        PushConfig pushConfig = new PushConfig(((LiveActivity) activity).mLivePresenter.getOwnUserInfo().getName());
        NIMClient.getService(SignallingService.class).join(((LiveActivity) activity).mLivePresenter.channelId, 0, JsonUtils.toJson(pushConfig), false).setCallback(new RequestCallback<ChannelFullInfo>() {
            @Override
            public void onSuccess(ChannelFullInfo param) {
                onSignalChannelJoined(param);
            }

            public void onSignalChannelJoined(ChannelFullInfo info) {
                Log.e("time", "加入信令房间成功");


            }

            @Override
            public void onFailed(int code) {
                Log.e("time", "加入信令房间失败" + code);

            }

            @Override
            public void onException(Throwable exception) {
                Log.e("time", "加入信令房间异常");

            }
        });
    }

    /**
     * Does nothing once the fragment is no longer alive. Otherwise it rejects the pending invite,
     * disables RTC, stops the ringer, shows the toast for the given state and finishes the
     * activity.
     */
    public void hangUp(int state) {
        if (!isAlive()) {
            return;
        }

        rejectInvite();

        AVChatManager.getInstance().disableRtc();

        AVChatSoundPlayer.instance().stop();

        showCallEndToast(state);

        activity.finish();
    }

    /**
     * 拒绝信令邀请
     */
    private void rejectInvite() {
        // Builds the reject from the channel id, the inviter's account and the request id of the
        // stored channelEvent. The push payload carries only the local user's name under
        // "userName".
        InviteParamBuilder message = new InviteParamBuilder(
                ((LiveActivity) activity).mLivePresenter.channelEvent.getChannelId(),
                ((LiveActivity) activity).mLivePresenter.channelEvent.getAccount(),
                ((LiveActivity) activity).mLivePresenter.channelEvent.getRequestId());
        NimUserInfo imInfo = NIMClient.getService(UserService.class).getUserInfo(((LiveActivity) activity).mLivePresenter.accountId);
        Map<String, Object> param = new HashMap<>();
        param.put("userName", imInfo.getName());
        SignallingPushConfig pushConfig = new SignallingPushConfig(false, "", "", param);
        message.pushConfig(pushConfig);
        NIMClient.getService(SignallingService.class).rejectInvite(message);
    }

    /**
     * Turns a call-end state code into a toast. Several codes share a message: 0 and 2 give the
     * plain end message, and 4, 8 and 10 give the network message. Codes with no case show
     * nothing.
     */
    public void showCallEndToast(int state) {
        switch (state) {
            case 0:
            case 2:
                Toast.makeText(getContext(), "通话结束", Toast.LENGTH_SHORT).show();
                break;
            case 4:
            case 8:
            case 10:
                Toast.makeText(getContext(), "网络异常，通话结束", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(getContext(), "已拒绝通话", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(getContext(), "对方正在通话中，请稍后再拨。", Toast.LENGTH_SHORT).show();
                break;
            case 20:
                Toast.makeText(getContext(), "取消通话", Toast.LENGTH_SHORT).show();
                break;
            case 21:
                Toast.makeText(getContext(), "本地通话中，无法使用易信进行通话。", Toast.LENGTH_SHORT).show();
                break;
            case 12://本地版本过低，请升级后使用
                Toast.makeText(getContext(), "版本过低，请升级后使用", Toast.LENGTH_SHORT).show();
                break;
            case 13: //对方版本过低，请提示对方升级
                Toast.makeText(getContext(), "对方版本过低，请提示对方升级", Toast.LENGTH_SHORT).show();
                break;
            case 14:
                Toast.makeText(getContext(), "对方已挂断", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Flips the local camera and updates the button, then sets videoLive on the local user's tile.
     * It then tells the peers with type 1001 when the camera is now off and 1002 when it is on.
     */
    private void toggleCamera() {
        if (cameraOff) {
            cameraOff = false;
            AVChatManager.getInstance().muteLocalVideo(cameraOff);
            cameraIcon.setImageResource(R.mipmap.icon_video);
            cameraText.setText("关闭摄像头");

        } else {
            cameraOff = true;
            cameraIcon.setImageResource(R.mipmap.icon_video_close);
            AVChatManager.getInstance().muteLocalVideo(cameraOff);
            cameraText.setText("打开摄像头");

        }

        TeamAVChatItem container = null;
        List<TeamAVChatItem> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).account.equals(((LiveActivity) activity).mLivePresenter.accountId)) {
                container = teamItems.get(i);
                container.videoLive = !cameraOff;
                adapter.refreshItem(i);
                break;
            }
        }

        // If the local tile is enlarged, toggling in either direction closes the big view, so the
        // video is bound back to the tile's render.
        if (container != null) {
            if (container.isBigMax && container.account.equals(((LiveActivity) activity).mLivePresenter.accountId)) {
                closeBigView();
            }
        }

        int type = cameraOff ? 1001 : 1002;
        String msg = cameraOff ? "关闭我的摄像头" : "打开我的摄像头";

        String accId = ((LiveActivity) activity).mLivePresenter.accountId;
        // The nickname is read from the cached user info of the local account.
        String nickName = NIMClient.getService(UserService.class).getUserInfo(((LiveActivity) activity).mLivePresenter.accountId).getName();

   ((LiveActivity) activity).mLivePresenter.sendControlMessage(((LiveActivity) activity).mLivePresenter.channelId, "", JSON.toJSONString(new SignalControlEvent(type, msg, accId, nickName)));
    }

    /**
     * Acts only while bigLayout is visible. It clears the enlarged renderer and rebinds bigItem's
     * stream to its grid tile render, using the same mode arguments the tile used before: 2 for
     * the local stream and 0 for a remote one.
     */
    private void closeBigView() {
        if (bigLayout.getVisibility() == View.VISIBLE) {
            bigLayout.removeAllViews();
            bigLayout.setVisibility(View.GONE);
            IVideoRender render = adapter.renderOf(bigItem);
            bigItem.isBigMax = false;
            if (bigItem.account.equals(((LiveActivity) activity).mLivePresenter.accountId)) {
                AVChatManager.getInstance().setupLocalVideoRender(render, false, 2);
            } else {
                AVChatManager.getInstance().setupRemoteVideoRender(bigItem.account, render, false, 0);
            }
        }
    }

    /**
     * Flips the local mic, updates the icon and the local tile's isCloseMic flag, then sends type
     * 1003 when the mic is now off and 1004 when it is on.
     */
    private void toggleMic() {
        if (micOff) {
            micOff = false;
            AVChatManager.getInstance().muteLocalAudio(micOff);
            audioIcon.setImageResource(R.mipmap.icon_mic);
        } else {
            micOff = true;
            audioIcon.setImageResource(R.mipmap.icon_mic_close);
            AVChatManager.getInstance().muteLocalAudio(micOff);
        }

        List<TeamAVChatItem> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).account.equals(((LiveActivity) activity).mLivePresenter.accountId)) {
                TeamAVChatItem container = teamItems.get(i);
                container.isCloseMic = !micOff;
                adapter.refreshItem(i);
                break;
            }
        }

        int type = micOff ? 1003 : 1004;
        String msg = micOff ? "关闭我的麦克风" : "打开我的麦克风";
        String accId = ((LiveActivity) activity).mLivePresenter.accountId;
        String nickName = NIMClient.getService(UserService.class).getUserInfo(((LiveActivity) activity).mLivePresenter.accountId).getName();

        ((LiveActivity) activity).mLivePresenter.sendControlMessage(((LiveActivity) activity).mLivePresenter.channelId, "", JSON.toJSONString(new SignalControlEvent(type, msg, accId, nickName)));

    }


    /**
     * Passing true registers both the AV-state observer and the signalling observer, and false
     * unregisters them. onDestroy passes false.
     */
    private void observeCallState(boolean enable) {

        AVChatManager.getInstance().observeAVChatState(avChatObserver, enable);
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(signalObserver, enable);
    }

    /**
     * Applies a peer's control message. Type 1000 shows its message and closes the activity, and
     * types 1001 to 1004 update the sender's tile. Unknown types are ignored.
     */
    private void handleControlEvent(SignalControlEvent controlInfo) {

        switch (controlInfo.getType()) {
            case 1000:
                ToastUtils.showShort(controlInfo.getMessage());
                activity.destoryActivity();

                break;
            case 1001:
                updateMemberState(-1, 0, controlInfo.getAccId());
                break;
            case 1002:
                updateMemberState(-1, 1, controlInfo.getAccId());
                break;
            case 1003:
                updateMemberState(0, -1, controlInfo.getAccId());
                break;
            case 1004:
                updateMemberState(1, -1, controlInfo.getAccId());
                break;
            default:
                break;
        }
    }

    /**
     * A value of -1 leaves that flag unchanged, 0 sets it false and any other value sets it true.
     * For example, type 1001 calls (-1, 0, acc), which sets videoLive false on acc's tile and
     * leaves isCloseMic as it was. Only the first tile matching the account is changed.
     */
    private void updateMemberState(int micState, int stateType, String account) {
        List<TeamAVChatItem> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).account.equals(account)) {
                TeamAVChatItem container = teamItems.get(i);

                if (stateType != -1) {
                    container.videoLive = stateType != 0;
                }
                if (micState != -1) {
                    container.isCloseMic = micState != 0;
                }
                adapter.refreshItem(i);
                break;
            }
        }
    }

    /**
     * Enables RTC and video, installs a camera capturer, sets the multi-mode user role to 0 and
     * joins callRoom as a video call. The session itself then reports through
     * avChatObserver.onJoinedChannel.
     */
    private void startRtc() {

        AVChatManager manager = AVChatManager.getInstance();
        manager.enableRtc();
        manager.enableVideo();
        capturer = AVChatVideoCapturerFactory.createCamera2Capturer(true, false);
        manager.setupVideoCapturer(capturer);

        manager.setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        manager.joinRoom2(((LiveActivity) activity).mLivePresenter.callRoom, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {

            @Override
            public void onSuccess(AVChatData avChatData) {
                onRoomJoined(avChatData);
            }

            public void onRoomJoined(AVChatData data) {
                // The callback can arrive after the fragment is gone, so every branch checks
                // isAlive before touching views.
                if (!isAlive()) {
                    return;
                }

                activity.dismissLoadingDialog();

                ((LiveActivity) activity).mLivePresenter.loadRoomInfo(((LiveActivity) activity).mLivePresenter.cidEvent);

                // After joining, turns on speaker volume reporting for the session.
                AVChatParameters parameters = new AVChatParameters();
                parameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
                manager.setParameters(parameters);

            }

            @Override
            public void onFailed(int code) {
                if (!isAlive()) {
                    return;
                }
                LogUtils.e("join channel failed, code:" + code + "===" + ((LiveActivity) activity).mLivePresenter.callRoom);
                activity.dismissLoadingDialog();
                ToastUtils.showShort("加入房间失败");
            }

            @Override
            public void onException(Throwable exception) {
                if (!isAlive()) {
                    return;
                }
                activity.dismissLoadingDialog();
                ToastUtils.showShort("加入房间失败");
            }
        });
    }

    /**
     * Marks the leaving tile as state 3 with volume 0, then removes it. If only one tile remains,
     * the meeting is treated as over and the activity closes. Otherwise the toast names the
     * member, or shows the bare account when no user info is cached. The member count is refreshed
     * even when the account is not found.
     */
    public void removeMember(String account) {
        int index = indexOfAccount(account);
        if (index >= 0) {
            TeamAVChatItem leavingItem = teamItems.get(index);
            leavingItem.state = 3;
            leavingItem.volume = 0;
            adapter.removeItem(index);

            if (adapter.getCount() == 1) {
                ToastUtils.showShort("会议已结束");
                activity.destoryActivity();
            } else {
                ToastUtils.showShort((leavingItem.userInfo != null ? leavingItem.userInfo.getName() : account) + "离开了房间");
            }
        }
        updateMemberCount();
    }

    /**
     * A null presenterInfo marks no item as presenter. The item
     * gets type 1, which lets onOperate enlarge it even with video off.
     */
    private void onMemberReady(final String account, final NimUserInfo userInfo) {
        // Marks the tile as joined (state 1), live and type 1, and stores the account and user
        // info.
        int index = indexOfAccount(account);
        if (index >= 0) {
            final TeamAVChatItem container = teamItems.get(index);
            container.state = 1;
            container.type = 1;

            container.videoLive = true;
            container.account = account;
            container.userInfo = userInfo;
            if (isPresenter(account)) {
                container.isPresenter = true;
            }
            adapter.refreshItem(index);


            // The remote render is looked up on the main handler 500 ms after refreshItem, not
            // right away. It is bound to the tile captured here, so it still targets the correct
            // tile if positions shift in between.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IVideoRender render = adapter.renderOf(container);
                    AVChatManager.getInstance().setupRemoteVideoRender(account, render, false, 0);
                }
            }, 500);
        }
        updateMemberCount();
    }

    /**
     * Reacts to RTC room events: joining the channel, members joining and members leaving.
     */
    protected AVChatStateObserver avChatObserver = new AVChatStateAdapter() {
        @Override
        public void onLeaveChannel() {
            super.onLeaveChannel();
        }

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
            super.onJoinedChannel(code, audioFile, videoFile, i);
            if (code == 200) {
                startCallUi();

            } else {
                ToastUtils.showShort("加入房间失败");

                activity.destoryActivity();
            }
        }

        // 其它成员接听通话了
        @Override
        public void onUserJoined(String account) {
            super.onUserJoined(account);

            // A member already listed with a state other than 0 has already joined, so the event
            // is ignored. Tiles with empty accounts are skipped in this check.
            boolean hasMember = false;
            boolean hasJoin = false;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (!TextUtils.isEmpty(adapter.getItems().get(i).account)) {
                    if (adapter.getItems().get(i).account.equals(account)) {
                        hasMember = true;
                        hasJoin = adapter.getItems().get(i).state != 0;
                        break;
                    }
                }
            }
            if (hasMember && hasJoin) {
                return;
            }

            // The presenter's placeholder goes first and all tiles are refreshed, because
            // inserting at 0 shifts every position. Anyone else is appended at the end.
            if (indexOfAccount(account) == -1) {

                if (isPresenter(account)) {
                    adapter.addItem(0, new TeamAVChatItem("0", account));
                    adapter.refreshRange(0, adapter.getCount());
                } else {
                    adapter.addItem(adapter.getCount(), new TeamAVChatItem("0", account));
                }
            }

            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
            // If no user info is cached, it is requested through the presenter, and the tile stays
            // a placeholder. Otherwise the member is completed at once.
            if (userInfo == null) {
                List<String> accounts = new ArrayList<>();
                accounts.add(account);
                ((LiveActivity) activity).mLivePresenter.fetchUserInfos(accounts);
            } else {
                onMemberReady(account, userInfo);
            }
        }

        // 其它成员拒绝或挂断
        @Override
        public void onUserLeave(String account, int event) {
            // Any leave event removes the member, whatever the event code.
            super.onUserLeave(account, event);
            removeMember(account);
        }
    };

    /**
     * Handles signalling channel events. CONTROL parses the event's custom info into a
     * SignalControlEvent, and CLOSE ends the meeting. Other event types are ignored.
     */
    private Observer<ChannelCommonEvent> signalObserver = new Observer<ChannelCommonEvent>() {
        @Override
        public void onEvent(ChannelCommonEvent channelCommonEvent) {
            handleChannelEvent(channelCommonEvent);
        }

        public void handleChannelEvent(ChannelCommonEvent event) {
            SignallingEventType type = event.getEventType();

            switch (type) {
                case CONTROL:
                    SignalControlEvent controlInfo = JsonUtils.parseObject(((ControlEvent) event).getCustomInfo(), SignalControlEvent.class);
                    handleControlEvent(controlInfo);
                    break;
                case CLOSE:
                    ToastUtils.showShort("会议已结束");

                    activity.destoryActivity();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called only once the RTC channel is joined, so the clock counts connected time and the
     * preview binds to a live session.
     */
    private void startCallUi() {
        // start timer
        startTimer();
        showLocalPreview();
    }

    private void startTimer() {

        timer = new Timer();
        // With no initial delay the first tick runs at once, so seconds reaches 1 almost
        // immediately after the 00:00 text below is set.
        timer.schedule(timerTask, 0, 1000);
        // The header shows the presenter's name only when presenterInfo is known. The timer keeps
        // this same choice on every tick.
        if (((LiveActivity) activity).mLivePresenter.presenterInfo != null) {

            timeText.setText("主持人：" + ((LiveActivity) activity).mLivePresenter.presenterInfo.getName() + " | 时间：00:00");
        } else {
            timeText.setText(" 时间：00:00");

        }
    }

    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            seconds++;
            // For example, 125 seconds gives 2 minutes and 5 seconds, which is shown as "02:05".
            int minutes = seconds / 60;
            int remainSeconds = seconds % 60;
            String timeStr = String.format(Locale.CHINA, "%02d:%02d", minutes, remainSeconds);
            // TimerTask runs on the Timer thread, so the text update is posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (((LiveActivity) activity).mLivePresenter.presenterInfo != null) {

                        timeText.setText("主持人：" + ((LiveActivity) activity).mLivePresenter.presenterInfo.getName() + " | 时间：" + timeStr);
                    } else {
                        timeText.setText(" 时间：" + timeStr);

                    }
                }
            });
        }
    };

    /**
     * Finds the local user's tile by its userInfo account, using index 0 if there is no match. If
     * the adapter has no render for that tile yet, nothing is bound and the tile is left
     * unchanged.
     */
    private void showLocalPreview() {
        int index = 0;
        for (int i = 0; i < teamItems.size(); i++) {
            if (teamItems.get(i).userInfo.getAccount().equals(((LiveActivity) activity).mLivePresenter.accountId)) {
                index = i;
                break;
            }
        }

        IVideoRender render = adapter.renderOf(teamItems.get(index));
        if (render != null) {
            AVChatManager.getInstance().setupLocalVideoRender(render, false, 2);
            AVChatManager.getInstance().startVideoPreview();

            teamItems.get(index).state = 1;
            teamItems.get(index).videoLive = true;
            adapter.refreshItem(index);
        }
    }

    /**
     * Gives the position of the first tile in teamItems with that account, or -1 if there is none.
     * break skips the index++ in the loop header, so index is left at the matching position.
     */
    private int indexOfAccount(String account) {
        boolean hasMember = false;
        int index = 0;
        for (Iterator iterator = teamItems.iterator(); iterator.hasNext(); index++) {
            TeamAVChatItem value = (TeamAVChatItem) iterator.next();
            if (value.account.equals(account)) {
                hasMember = true;
                break;
            }
        }
        return hasMember ? index : -1;
    }

    /**
     * TextUtils.equals accepts a null account, and a null presenterInfo gives false.
     */
    public boolean isPresenter(String account) {
        if (((LiveActivity) activity).mLivePresenter.presenterInfo == null) {
            return false;
        }
        return TextUtils.equals(account, ((LiveActivity) activity).mLivePresenter.presenterInfo.getAccount());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        observeCallState(false);
        if (timer != null) {
            timer.cancel();
        }
        PushConfig pushConfig = new PushConfig(((LiveActivity) activity).mLivePresenter.getOwnUserInfo().getName());

        NIMClient.getService(SignallingService.class).leave(((LiveActivity) activity).mLivePresenter.channelId, false, JsonUtils.toJson(pushConfig));
        if (((LiveActivity) activity).mLivePresenter.callRoom != null) {
            releaseRtc();
        }
    }

    /**
     * Steps run in order: stop the local preview, disable video, leave the room, then disable the
     * RTC engine.
     */
    private void releaseRtc() {
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();

        // 离开房间
        AVChatManager.getInstance().leaveRoom2(((LiveActivity) activity).mLivePresenter.callRoom, null);
        // 关闭rtc引擎
        AVChatManager.getInstance().disableRtc();
    }


    /**
     * For every tile that still has no userInfo, reads the cached info and runs onMemberReady,
     * which finds the tile again by account and binds its render.
     */
    public void fetchMissingUserInfo() {
        List<TeamAVChatItem> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).userInfo == null) {
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(items.get(i).account);

                onMemberReady(items.get(i).account, userInfo);
            }
        }
    }

    @Override
    public void onOperate(int position) {
        bigItem = adapter.getItems().get(position);
        if (!bigItem.videoLive && bigItem.type != 1) {
            return;
        }

        if (bigItem.userInfo == null) {
            return;
        }
        this.bigPosition = position;
        bigItem.isBigMax = true;
        AVChatTextureViewRenderer renderer = new AVChatTextureViewRenderer(activity);
        bigLayout.setVisibility(View.VISIBLE);
        AVChatManager manager = AVChatManager.getInstance();
        if (bigItem.account.equals(((LiveActivity) activity).mLivePresenter.accountId)) {
            manager.setupLocalVideoRender(renderer, false, 2);
        } else {
            manager.setupRemoteVideoRender(bigItem.account, renderer, false, 2);
        }

        if (renderer.getParent() != null) {
            ((ViewGroup) renderer.getParent()).removeAllViews();
        }
        bigLayout.addView(renderer);
    }

    /**
     * Counts every tile, including the local user and invited members who have not joined yet.
     */
    private void updateMemberCount() {
        peopleText.setText("查看成员(" + adapter.getCount() + ")");
    }

    /**
     * Lists the current tiles by name, with the account as each entry's tag. The dialog's cancel
     * action leads to inviting: if no center users are loaded yet it asks the presenter to request
     * them, otherwise it opens the invite list.
     */
    private void showMemberList() {
        List<SimpleItem> members = new ArrayList<>();
        List<TeamAVChatItem> memberList = adapter.getItems();
        for (int i = 0; i < memberList.size(); i++) {
            TeamAVChatItem current = memberList.get(i);

            members.add(new SimpleItem(current.userInfo.getName(), current.account));
        }
        ItemActionListener listener = new ItemActionListener() {
            @Override
            public void onItemAction(int position, View view) {

            }

            @Override
            public void onCancel() {
                DialogHelper.dismissOption();
                if (((LiveActivity) activity).mLivePresenter.centerUsers.size() == 0) {
                    ((LiveActivity) activity).mLivePresenter.requestCenterAccount();
                } else {
                    showInviteList();
                }
            }
        };
        DialogHelper.showOption(activity, members, "会议成员", listener);
    }

    /**
     * Lists the center users and invites the one picked, after fetching that user's info.
     */
    public void showInviteList() {
        List members = new ArrayList<>();
        for (CenterUserList item : ((LiveActivity) activity).mLivePresenter.centerUsers) {
            members.add(new SimpleItem(item.getUserName(), item.getAccid()));
        }
        PositionClickListener listener = new PositionClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The limit of 9 counts every tile, including the local user and pending invites.
                if (adapter.getItems().size() >= 9) {
                    activity.showToast("当前支持最大人数为9人");
                    return;
                }

                // Accounts that already have a tile are not invited again.
                boolean alreadyInCall = false;
                for (TeamAVChatItem item : adapter.getItems()) {
                    if (item.account.equals(((SimpleItem) members.get(position)).getTag())) {
                        alreadyInCall = true;
                        break;
                    }
                }

                if (!alreadyInCall) {
                    List<String> accounts = new ArrayList<>();
                    accounts.add((String) ((SimpleItem) members.get(position)).getTag());
                    NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                        @Override
                        public void onSuccess(List<NimUserInfo> nimUserInfos) {
                            onUserInfoFetched(nimUserInfos);
                        }

                        public void onUserInfoFetched(List<NimUserInfo> users) {
                            // 邀请成员
                            inviteMember((String) ((SimpleItem) members.get(position)).getTag());
                        }

                        @Override
                        public void onFailed(int i) {
                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    });
                }

            }
        };
        DialogHelper.showPicker(activity, members, "邀请成员", listener);
    }

    /**
     * Sends a signalling invite on the current channel, using the invitee's account as both the
     * account and the request id. The push payload carries the local user's name, the room, the
     * cid and the invitee under "presenter". Success appends a tile for the invitee, while failure
     * is ignored and an exception is only logged.
     */
    private void inviteMember(String accountId) {

        if (TextUtils.isEmpty(accountId)) {
            return;
        }

        // The local account comes from AppDataStore, and its cached user info supplies the sender
        // name.
        String accId = AppDataStore.getInstance().getImUser().getImUserInfo().getAccId();
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(accId);
        InviteParamBuilder message = new InviteParamBuilder(((LiveActivity) activity).mLivePresenter.channelId, accountId, accountId);
        Map<String, Object> param = new HashMap<>();
        param.put("userName", userInfo.getName());
        param.put("roomid", ((LiveActivity) activity).mLivePresenter.callRoom);
        param.put("cid", ((LiveActivity) activity).mLivePresenter.cidEvent);
        param.put("presenter", accountId);
        SignallingPushConfig pushConfig = new SignallingPushConfig(false, "", "", param);
        message.pushConfig(pushConfig);
        NIMClient.getService(SignallingService.class).invite(message).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                onInviteSent(aVoid);
            }

            public void onInviteSent(Void result) {

                NimUserInfo imInfo = NIMClient.getService(UserService.class).getUserInfo(accountId);
                TeamAVChatItem invitedItem = new TeamAVChatItem("0", accountId, imInfo);
                adapter.addItem(adapter.getCount(), invitedItem);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("time", "发送异常：" + exception.getMessage());
            }
        });
    }

}
