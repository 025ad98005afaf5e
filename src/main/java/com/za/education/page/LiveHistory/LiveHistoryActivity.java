/*
 * Lists the user's meetings in a pull-to-refresh, paged RecyclerView and lets the user start a
 * video link with a chosen command center. Paging state lives in the presenter. The activity asks
 * for a refresh or the next page, and the presenter calls back the success or fail methods, after
 * which the activity reads meetList, newMeetItems and totalCount. The right toolbar button loads
 * center accounts once and then shows a picker. Choosing a center starts listening for signalling
 * events, arms a 10-second timeout and asks the presenter to apply for a room; a JOIN or REJECT
 * reply, the timeout, an error or destruction each cancel that timeout.
 */
package com.za.education.page.LiveHistory;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.common.util.CollectionUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.za.education.R;
import com.za.education.adapter.MeetListAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SignalControlEvent;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.min.IncomingCallManager;
import com.za.education.min.MinDataEvent;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/live/history")
public class LiveHistoryActivity extends BaseActivity<LiveHistoryContract.LiveHistoryView, LiveHistoryContract.LiveHistoryPresenter>
    implements LiveHistoryContract.LiveHistoryView {

  /**
   * Kept as the concrete type because the activity reads the presenter's fields (meetList,
   * newMeetItems, totalCount, centerUserItems, applyRoom) and calls methods the abstract contract
   * presenter does not declare.
   */
  private LiveHistoryPresenterImpl presenter;
  @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
  private LRecyclerView recyclerView;
  @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
  private TextView errorText;
  @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
  private LinearLayout emptyView;
  @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
  private LinearLayout loadingView;

  /**
   * adapter holds the rows, while the LRecyclerView is given wrapperAdapter, which wraps adapter.
   */
  private MeetListAdapter adapter;
  private LRecyclerViewAdapter wrapperAdapter;

  @Override public LiveHistoryContract.LiveHistoryPresenter getPresenter() {
    if (presenter == null) {
      presenter = new LiveHistoryPresenterImpl();
    }
    return presenter;
  }

  private String tag = "LiveHistoryActivity";
  @Override public String getTagName() {
    return tag;
  }

  @Override public int getLayoutId() {
    return R.layout.act_live_history;
  }

  @Override public void initialize() {
    mToolBarData.setTitle("应急第一线");
    mToolBarData.setNavigationRightText("发起连线");
    requestToolBar();

    presenter.init();
    initRecyclerView();
    // true resets paging to page one, so the first load is reported through
    // refreshMeetListSuccess.
    requestMeetList(true);
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLayoutManager(layoutManager);

    adapter = new MeetListAdapter(activity, R.layout.item_meet_list_adapter);
    adapter.setClickListener(itemClickListener);
    wrapperAdapter = new LRecyclerViewAdapter(adapter);
    recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
    recyclerView.setAdapter(wrapperAdapter);
    recyclerView.setOnRefreshListener(refreshListener);
    recyclerView.setOnLoadMoreListener(loadMoreListener);
  }

  PositionClickListener itemClickListener = new PositionClickListener() {
    @Override

    public void onClick(int position, View view) {
      // Passes the tapped MeetList under the key "MeetList", the same key
      // LiveDetailPresenterImpl.init() reads back.
      openActivity("/service/live/detail", false, "MeetList", adapter.getItem(position));
    }
  };

  OnRefreshListener refreshListener = new OnRefreshListener() {
    @Override
    public void onRefresh() {
      requestMeetList(true);
    }
  };

  OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
    @Override
    public void onLoadMore() {
      requestMeetList(false);
    }
  };

  private void requestMeetList(boolean isRefresh) {
    presenter.requestMeetList(isRefresh);
  }

  /**
   * Called after a page-one response. requestMeetList cleared meetList before asking, so meetList
   * then holds just this page. setMore compares rows held with the server total: for example, 10
   * of 23 leaves more to load, while 23 of 23 does not. An empty result swaps in the empty view.
   */
  @Override public void refreshMeetListSuccess() {
    loadingView.setVisibility(View.GONE);
    presenter.meetList.addAll(presenter.newMeetItems);
    adapter.setData(presenter.meetList);
    if (CollectionUtil.isEmpty(presenter.meetList)) {
      errorText.setText("暂无数据");
      recyclerView.setEmptyView(emptyView);
    }
    recyclerView.refreshComplete(AppConfig.pageSize);
    recyclerView.setMore(presenter.meetList.size() < presenter.totalCount);
  }

  /**
   * Appends the new page through the adapter, and setMore applies the same comparison of
   * presenter.meetList size against totalCount as a refresh does.
   */
  @Override public void loadMoreMeetListSuccess() {
    adapter.addData(presenter.newMeetItems);
    recyclerView.setMore(presenter.meetList.size() < presenter.totalCount);
  }

  /**
   * Turns off load-more after a failed page. Only refreshMeetListSuccess and
   * loadMoreMeetListSuccess turn it back on.
   */
  @Override public void loadMoreFail() {
    recyclerView.refreshComplete(AppConfig.pageSize);
    recyclerView.setMore(false);
  }

  /**
   * Shows the server message in the empty view. meetList was already cleared when the refresh was
   * requested.
   */
  @Override public void refreshFail(String errMsg) {
    loadingView.setVisibility(View.GONE);
    errorText.setText(errMsg);
    recyclerView.setEmptyView(emptyView);
    recyclerView.refreshComplete(AppConfig.pageSize);
  }

  /**
   * Runs after center accounts load, and again straight from the toolbar once they are cached. On
   * a pick, the observer is registered and the timeout armed before the room request, so both are
   * in place before any reply can arrive. The entry's tag is the center user's id as a String, set
   * in addCenterUsers.
   */
  @Override public void centerAccountSuccess() {
    DialogHelper.showPicker(activity, presenter.centerUserItems, "请选择指挥中心", new PositionClickListener() {
      @Override public void onClick(int position, View view) {
        observeSignalling(true);
        scheduleTimeout();
        presenter.requestApplyRoom((String) presenter.centerUserItems.get(position).getTag());
      }
    });
  }

  /**
   * Cancels the pending timeout so it does not fire after a failed network request.
   */
  @Override public void onError() {
    handler.removeCallbacks(timeoutRunnable);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    // Center accounts are fetched only while the cached list is empty; after the first success the
    // picker opens directly.
    if (v.getId() == R.id.rl_rightNav) {
      if (presenter.centerUserItems.size() > 0) {
        centerAccountSuccess();
      } else {
        presenter.requestCenterAccount();
      }
    }
  }

  private Handler handler = new Handler();
  /**
   * Registered only while a call attempt is pending. Both handled events cancel the timeout, close
   * the dialog and unregister the observer, so the first reply ends the attempt. Other event types
   * are ignored.
   */
  private Observer<ChannelCommonEvent> signallingObserver = new Observer<ChannelCommonEvent>() {
    @Override
    public void onEvent(ChannelCommonEvent data) {
      onChannelEvent(data);
    }

    public void onChannelEvent(ChannelCommonEvent event) {
      SignallingEventType eventType = event.getEventType();
      Log.e("time", "收到加入的邀请");
      switch (eventType) {
        case JOIN:
          handler.removeCallbacks(timeoutRunnable);
          dismissLoadingDialog();
          observeSignalling(false);
          String accountId = event.getFromAccountId();
          String channelId = event.getChannelBaseInfo().getChannelId();
          // For JOIN, the sender's account and channel id, together with applyRoom's channel name
          // and cid, go to IncomingCallManager to show the call screen. findUserInfo can return
          // null here.
          IncomingCallManager.getInstance().setPending(true);
          MinDataEvent dataEvent = new MinDataEvent(channelId, accountId, accountId);
          Log.e("time", JSON.toJSONString(findUserInfo(accountId)));
          IncomingCallManager.getInstance().showIncomingCall(findUserInfo(accountId), 1, presenter.applyRoom.getChannelName(), channelId, dataEvent, presenter.applyRoom.getCid());
          break;
        case REJECT:
          handler.removeCallbacks(timeoutRunnable);
          dismissLoadingDialog();
          observeSignalling(false);
          com.blankj.utilcode.util.ToastUtils.showShort(presenter.centerUserName + "拒绝连线");
          break;
      }
    }
  };

  /**
   * Fires 10 seconds after a center is picked unless a reply, an error or onDestroy cancels it. It
   * ends the attempt locally, then serializes a SignalControlEvent carrying this user's account
   * and name to JSON and sends it to presenterAccId through sendControlMessage.
   */
  private Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      dismissLoadingDialog();
      observeSignalling(false);
      com.blankj.utilcode.util.ToastUtils.showShort("连线超时");
      String accountId = presenter.getOwnUserInfo().getAccount();
      String userName = presenter.getOwnUserInfo().getName();
      SignalControlEvent controlEvent = new SignalControlEvent(1099, "连接超时", accountId, userName);
      presenter.sendControlMessage(presenter.roomName, presenter.presenterAccId, JSON.toJSONString(controlEvent));

    }
  };

  private void observeSignalling(boolean observe) {
    NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(signallingObserver, observe);
  }

  /**
   * Reads the profile from the NIM cache. On a miss it asks the presenter to fetch it and, if
   * fetchUserInfos returns true, reads the cache again; otherwise it returns null.
   */
  private NimUserInfo findUserInfo(String account) {
    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
    if (userInfo == null) {
      List<String> accounts = new ArrayList<>();
      accounts.add(account);
      if (presenter.fetchUserInfos(accounts)) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
      } else {
        return null;
      }
    } else {
      return userInfo;
    }
  }

  private void scheduleTimeout() {
    // 10 * 1000 ms gives a 10-second wait for the center's reply.
    handler.postDelayed(timeoutRunnable, 10 * 1000);
  }

  /**
   * Cancels the timeout and unregisters the observer before teardown, so neither runs against a
   * destroyed activity.
   */
  @Override protected void onDestroy() {
    handler.removeCallbacks(timeoutRunnable);
    observeSignalling(false);
    super.onDestroy();
  }
}
