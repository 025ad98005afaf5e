/*
 * Lists the command-center users and places a video call to the one the user taps. A tap stores
 * that user in the presenter and starts a chain of permission requests. Once all are granted,
 * startCall subscribes to signalling notifications and asks the presenter for a room, and the
 * presenter then creates, joins and invites over a signalling channel. When the room is granted a
 * 10-second timeout starts. A JOIN, a REJECT or a presenter error cancels that timeout, and each
 * of these, like the timeout itself, unsubscribes. On JOIN the caller's details go to
 * IncomingCallManager and the screen closes.
 */
package com.za.education.page.LiveContact;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.za.education.R;
import com.za.education.adapter.CenterUserListAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CenterUserList;
import com.za.education.bean.SignalControlEvent;
import com.za.education.listener.PositionClickListener;
import com.za.education.min.IncomingCallManager;
import com.za.education.min.MinDataEvent;
import com.za.education.page.LiveContact.LiveContactContract.LiveContactPresenterBase;
import com.za.education.page.LiveContact.LiveContactContract.LiveContactView;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起连接
 */
@Route(path = "/service/live/contact")
public class LiveContactActivity extends BaseActivity<LiveContactView, LiveContactPresenterBase> implements LiveContactView {

    /**
     * Typed as the concrete presenter so this activity can read and set its package-visible fields
     * centerUser, centerUserList, applyRoom and channelId. It is created lazily in getPresenter.
     */
    private LiveContactPresenterImpl presenter;
    private String tagName = "LiveContactActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    private CenterUserListAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Creates the presenter on the first call and returns that same instance afterwards, so every
     * field read below goes to one object.
     */
    @Override
    public LiveContactPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new LiveContactPresenterImpl();
        }
        return presenter;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    /**
     * Sets the toolbar and builds a vertical list with dividers, with pull-refresh and load-more
     * turned off. It wires the row click, then starts loading users through the presenter; the
     * rows are filled later by centerAccountSuccess.
     */
    @Override
    public void initialize() {
        mToolBarData.setTitle("发起连线");
        requestToolBar();

        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(manager);
        adapter = new CenterUserListAdapter(activity);
        // The recycler view is given the wrapper, while row data is always set on the inner
        // adapter, as centerAccountSuccess does.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        adapter.setClickListener(new PositionClickListener() {
            @Override
            public void onClick(int position, View view) {
                // centerUser must be set before the permission chain starts, because
                // startCall reads it once the last permission is granted.
                presenter.centerUser = adapter.dataList.get(position);
                // Camera is code 1, the first link of the chain handled in handlePermissionResult.
                requestPermission(1);
            }
        });
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_live_contact;
    }

    /**
     * Permissions are asked in a fixed chain: camera (1), then microphone (9), then SD card (4).
     * Each is requested only after the previous one was granted. Any denial shows a message and
     * stops the chain, so startCall runs only when all three are granted.
     */
    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        if (requestCode == 1) {//相机权限
            if (granted) {
                requestPermission(9);//麦克风
            } else {
                showToast("摄像头权限已被禁用，请在应用权限管理中开启");
            }
        } else if (requestCode == 9) {//麦克风权限
            if (granted) {
                requestPermission(4);
            } else {
                showToast("麦克风权限已被禁用，请在应用权限管理中开启");
            }
        } else if (requestCode == 4) {//SD卡权限
            if (granted) {
                startCall();
            } else {
                showToast("SD卡访问权限已被禁用，请在应用权限管理中开启");
            }
        }
    }

    /**
     * The confirm button starts the same permission chain as a row tap; if no row has been tapped
     * yet, centerUser is null and startCall returns without calling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_sure) {
            requestPermission(1);
        }
    }

    /**
     * Called by the presenter on a network error or a refused room request. Removing a timeout
     * that was never posted has no effect, so this works both before and after onLiveStart.
     */
    @Override
    public void onError() {
        handler.removeCallbacks(timeoutTask);
        observeSignalling(false);
    }

    /**
     * Hides the inline loading view and hands the presenter's own list object to the adapter.
     */
    @Override
    public void centerAccountSuccess() {
        loadingView.setVisibility(View.GONE);
        List<CenterUserList> dataList = presenter.centerUserList;
        adapter.setData(dataList);
    }

    /**
     * Runs as soon as the room request succeeds, while channel creation is still in flight, so the
     * 10 seconds cover create, join, invite and the other side's answer.
     */
    @Override
    public void onLiveStart() {
        scheduleTimeout();
    }

    /**
     * The observer is registered before the room request, so a JOIN or REJECT that arrives soon
     * after the invite is still received.
     */
    private void startCall() {
        if (presenter.centerUser == null)
            return;

        observeSignalling(true);

        presenter.applyRoom(presenter.centerUser.getUserId()); //获取直播间的信息
    }

    /**
     * 监听信令
     */
    private void observeSignalling(boolean enable) {
        // true subscribes and false unsubscribes the same observer instance; each ending path
        // (JOIN, REJECT, timeout, error) passes false, so the observer does not stay registered
        // after the attempt ends.
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(signallingObserver, enable);
    }

    /**
     * Reacts only to JOIN and REJECT; every other event type falls through to default and is
     * ignored, leaving the timeout running.
     */
    private Observer<ChannelCommonEvent> signallingObserver = new Observer<ChannelCommonEvent>() {

        @Override
        public void onEvent(ChannelCommonEvent event) {
            handleSignalling(event);
        }

        private void handleSignalling(ChannelCommonEvent event) {

            SignallingEventType value = event.getEventType();
            switch (value) {
                case JOIN: {
                    // The timeout is cancelled and the observer removed first, so neither the
                    // timeout task nor a second JOIN or REJECT runs while the user info is
                    // fetched.
                    handler.removeCallbacks(timeoutTask);
                    observeSignalling(false);
                    final String fromAccountId = event.getFromAccountId();
                    final String channelId = event.getChannelBaseInfo().getChannelId();
                    // Marks an incoming call as pending until the user info request finishes;
                    // onUserInfoFailed clears it again.
                    IncomingCallManager.getInstance().setPending(true);
                    // 来电信息
                    final MinDataEvent minDataEvent = new MinDataEvent(channelId, fromAccountId, fromAccountId);
                    // fetchUserInfo takes a list, so the single joining account is wrapped in one.
                    List<String> accountIds = new ArrayList<>();
                    accountIds.add(fromAccountId);
                    // The incoming-call view and closing the activity happen only in onSuccess.
                    // The failure and exception callbacks close the loading dialog and clear the pending flag.
                    NIMClient.getService(UserService.class).fetchUserInfo(accountIds).setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // The fetched list itself is not read; onUserInfoFetched looks the
                            // caller up again by fromAccountId.
                            onUserInfoFetched((List<NimUserInfo>) o);
                        }

                        @Override
                        public void onFailed(int i) {
                            onUserInfoFailed();
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            onUserInfoFailed();
                        }

                        private void onUserInfoFailed() {
                            dismissLoadingDialog();
                            IncomingCallManager.getInstance().setPending(false);
                            ToastUtils.showShort("连线失败");
                        }

                        private void onUserInfoFetched(List<NimUserInfo> nimUserInfos) {
                            dismissLoadingDialog();
                            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(fromAccountId);
                            // The channel name and cid come from the room the presenter stored
                            // when applyRoom succeeded.
                            IncomingCallManager.getInstance().showIncomingCall(nimUserInfo, 1, presenter.applyRoom.getChannelName(), channelId, minDataEvent, presenter.applyRoom.getCid());
                            // Closes this screen only after the incoming-call view has been handed
                            // its data.
                            destoryActivity();
                        }
                    });
                    break;
                }
                // REJECT ends the attempt: it cancels the timeout, closes the dialog, unsubscribes
                // and shows the name of the user who refused.
                case REJECT:
                    handler.removeCallbacks(timeoutTask);
                    dismissLoadingDialog();
                    observeSignalling(false);
                    ToastUtils.showShort(presenter.centerUser.getUserName() + "拒绝连线");
                    break;
                default: {
                    break;
                }
            }

        }
    };

    /**
     * 10秒超时
     */
    private Handler handler = new Handler();
    /**
     * Runs 10 seconds after onLiveStart unless JOIN, REJECT or onError removed it first. Besides
     * closing the dialog and unsubscribing, it sends the invited user a JSON control message on
     * the presenter's channel, carrying a SignalControlEvent with the chosen user's accid and
     * name.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            dismissLoadingDialog();
            observeSignalling(false);
            ToastUtils.showShort("连线超时");
            String centerAccid = presenter.centerUser.getAccid();
            String centerName = presenter.centerUser.getUserName();
            presenter.sendControlMessage(presenter.channelId, presenter.centerUser.getAccid(), JSON.toJSONString(new SignalControlEvent(1099, "连接超时", centerAccid, centerName)));
        }
    };

    /**
     * 10000 ms is the 10-second limit; the Handler was created on the thread that built this
     * activity, so the task runs on that thread.
     */
    private void scheduleTimeout() {
        handler.postDelayed(timeoutTask, 10000);
    }
}
