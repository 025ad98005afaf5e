/*
 * Runs the incoming-call meeting screen. incomingCall packs the call data into intent extras and
 * clears a static flag; onCreate closes any launch that did not come through it. initialize styles
 * the bars, has LivePresenter copy the extras into its fields, and starts a chain of permission
 * requests. Only when the last request is granted is the TeamAVChatFragment added. After that,
 * clicks other than the right nav button, and the presenter's two success callbacks, are passed to
 * that fragment.
 */
package com.za.education.page.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.min.IncomingCallManager;
import com.za.education.min.MinDataEvent;

@Route(path = "/service/live")
public class LiveActivity extends BaseActivity<LiveContract.LiveView, LiveContract.LiveBasePresenter> implements LiveContract.LiveView {

    /**
     * Returned by getTagName.
     */
    private String mTagName = "LiveActivity";

    /**
     * Set only by getPresenter. initialize calls init on it, so getPresenter must have run first.
     */
    public LivePresenter mLivePresenter;

    // 未经 incomingCall 启动时，在 onCreate 中直接关闭
    private static boolean mFinishOnCreate = true;

    /**
     * Clears mFinishOnCreate before starting, so onCreate keeps this launch. The extras keys must
     * match those read in LivePresenter.init. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context, such as a receiver, start it.
     */
    public static void incomingCall(Context context, NimUserInfo presenterInfo, int source, String callRoom, String channelId, MinDataEvent channelEvent, String cidEvent) {
        mFinishOnCreate = false;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, LiveActivity.class);
        // With SINGLE_TOP, if this screen is already on top the intent goes to the existing
        // instance and no onCreate runs, so the flag stays false until the next onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putSerializable("KEY_DISPLAY_NAME", presenterInfo);
        // Always true on this path; LivePresenter.init reads false when the key is absent.
        bundle.putBoolean("KEY_IN_CALLING", true);
        bundle.putString("KEY_CALL_ROOM", callRoom);
        bundle.putString("KEY_CHANNEL_ID", channelId);
        bundle.putString("KEY_CID_EVENT", cidEvent);
        bundle.putSerializable("KEY_CHANNEL_EVENT", channelEvent);
        // One of the FROM_* constants below; init falls back to FROM_UNKNOWN when it is missing.
        bundle.putInt("source", source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static final int FROM_UNKNOWN = -1;
    public static final int FROM_BROADCASTRECEIVER = 0;
    public static final int FROM_INTERNAL = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True here means the launch did not come through incomingCall. Example: incomingCall sets
        // false, this onCreate keeps the screen and resets to true, and a second plain launch is
        // then finished.
        if (mFinishOnCreate) {
            finish();
        }
        // each incoming call opens the screen once; a later plain launch closes again
        mFinishOnCreate = true;
    }

    @Override
    public LiveContract.LiveBasePresenter getPresenter() {
        // Each call builds a fresh presenter and replaces the field.
        mLivePresenter = new LivePresenter();
        return mLivePresenter;
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    @Override
    @SuppressLint(("InvalidWakeLockTag"))
    public void initialize() {
        ImmersionBar.with(this).statusBarColor(R.color.color_001035).statusBarDarkFont(false).init();
        mToolBarData.setBackgroundColor(R.color.color_001035);
        mToolBarData.setNavigationLeftIcon(0);
        IncomingCallManager.getInstance().cancelHide();
        hideBottomLineNav();
        // Copies the extras written by incomingCall into presenter fields.
        mLivePresenter.init();
        // Starts the chain handled below: request 1, then 9, then 4, each only after the previous
        // one is granted.
        requestPermission(1);

    }

    /**
     * The right nav text set here marks the button that onClick treats as ending the screen.
     */
    public void initToolBar() {
        mToolBarData.setBackgroundColor(R.color.color_001035);
        mToolBarData.setNavigationLeftIcon(0);
        mToolBarData.setTitle("应急会议");
        mToolBarData.setNavigationRightText("结束");
        hideBottomLineNav();
    }

    public void commonInRoom() {

    }

    @Override
    public void handlePermissionResult(int requestCode, boolean result) {
        super.handlePermissionResult(requestCode, result);
        // A denial at any step shows that step's toast and stops the chain, so the chat fragment
        // is never added.
        if (requestCode == 1) {
            if (result) {
                requestPermission(9);
            } else {
                showToast("摄像头权限已被禁用，请在应用权限管理中开启");
            }
        } else if (requestCode == 9) {
            if (result) {
                requestPermission(4);
            } else {
                showToast("麦克风权限已被禁用，请在应用权限管理中开启");
            }
        } else if (requestCode == 4) {
            if (result) {
                addChatRoomFragment();
            } else {
                showToast("SD卡访问权限已被禁用，请在应用权限管理中开启");
            }
        }
    }

    public void showUi() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_live;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The right nav button ends the screen; every other click goes to the chat fragment.
        if (view.getId() != R.id.rl_rightNav) {
            dispatcherClickListener(view);
        } else {
            destoryActivity();
        }
    }

    public void dispatcherClickListener(View view) {// 将点击事件转发给聊天室 Fragment
        // Relies on addChatRoomFragment having assigned mChatRoomFragment.
        mChatRoomFragment.onClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on only while in the foreground; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same teardown also runs from the right nav button in onClick.
        destoryActivity();
    }

    private void addChatRoomFragment() {
        // 已添加过则不再重复添加
        FragmentManager fm = getSupportFragmentManager();
        // This tag must match the one passed to add below, or the check never finds the fragment.
        if (fm.findFragmentByTag("ChatRoomRootFragment") != null) {
            return;
        }

        // The fragment gets the same extras bundle that incomingCall built.
        mChatRoomFragment = TeamAVChatFragment.newInstance(getIntent().getExtras());
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.chat_room_fragment_container, mChatRoomFragment, "ChatRoomRootFragment");
        // commit only schedules the transaction, so the fragment is not attached when this
        // returns.
        transaction.commit();
    }

    /**
     * Assigned only in addChatRoomFragment. Click forwarding and both presenter callbacks use it.
     */
    private TeamAVChatFragment mChatRoomFragment;

    @Override
    public void onImUserInfoSuccess() {
        // Reached from LivePresenter.fetchUserInfos once the IM user fetch succeeds.
        mChatRoomFragment.fetchMissingUserInfo();
    }


    @Override
    public void centerAccountSuccess() {
        // Called after the presenter has appended the center accounts to its centerUsers list.
        mChatRoomFragment.showInviteList();
    }
}
