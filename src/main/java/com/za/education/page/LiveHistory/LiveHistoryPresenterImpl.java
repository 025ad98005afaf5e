/*
 * Backs the meeting-list screen. It pages meetings from ChatApi, loads command-center users and
 * drives call setup through the NIM signalling service. Paging state is written here and read by
 * the activity after each callback. A call attempt chains requestApplyRoom, handleApplyRoom,
 * createChannel, joinChannel, inviteUser and sendInvite, each started from the previous step's
 * success. A failed SDK step only logs or does nothing, so the chain stops there. ChatApi failures
 * arrive through onRequestFailed and handleNetError.
 */
package com.za.education.page.LiveHistory;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.common.util.CollectionUtil;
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
import com.za.education.bean.ImUser;
import com.za.education.bean.MeetList;
import com.za.education.bean.NetException;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespApplyRoom;
import com.za.education.bean.response.RespCenterAccount;
import com.za.education.bean.response.RespCenterUserList;
import com.za.education.bean.response.RespMeetList;
import com.za.education.config.AppConfig;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveHistoryPresenterImpl extends LiveHistoryContract.LiveHistoryPresenter {

  private ChatApi repository = new ChatApi();

  /**
   * meetList accumulates pages for the screen, and newMeetItems holds only the latest page.
   * centerUserItems holds picker entries appended in the same order as centerUsers, so a picker
   * position also indexes centerUsers.
   */
  protected List<MeetList> meetList = new ArrayList<>();
  protected List<MeetList> newMeetItems = new ArrayList<>();
  protected List<SimpleItem> centerUserItems = new ArrayList<>();

  protected int pageIndex;
  protected int totalCount;
  /**
   * Remembers which kind of list request is outstanding, so onRequestFailed can route a failure to
   * refreshFail or loadMoreFail.
   */
  private boolean isRefresh = true;
  protected List<RespCenterUserList> centerUsers = new ArrayList<>();
  protected ApplyRoom applyRoom;
  /**
   * Account of the center user being invited. inviteUser sets it, and sendInvite and the
   * activity's timeout send to it.
   */
  protected String presenterAccId = "";
  protected String centerUserName;
  protected String roomName;

  /**
   * Pages are 1-based. A refresh resets pageIndex to 0 and then requests page 1; each load-more
   * asks for the next page, and pageIndex advances only when a page arrives.
   */
  public void requestMeetList(boolean isRefresh) {
    this.isRefresh = isRefresh;
    if (isRefresh) {
      meetList.clear();
      pageIndex = 0;
    }

    // Example: after two successful pages pageIndex is 2, so a load-more asks for page 3 with
    // AppConfig.pageSize rows.
    repository.listMeetings(pageIndex + 1, AppConfig.pageSize)
        .doOnSuccess(respMeetList -> handleMeetListResponse(isRefresh, respMeetList))
        .subscribe(createObserver());
  }

  /**
   * pageIndex advances only on a success flag, so after a failure flag the next load-more asks for
   * the same page again.
   */
  private void handleMeetListResponse(boolean isRefresh, BasicRespList respMeetList) throws Exception {
    view.dismissLoadingDialog();
    if (respMeetList.isSuccess()) {
      pageIndex++;
      parseMeetList(respMeetList);
      if (isRefresh) {
        view.refreshMeetListSuccess();
      } else {
        view.loadMoreMeetListSuccess();
      }
    }
  }

  /**
   * totalCount comes from the response total rather than a count of rows. newMeetItems is cleared
   * first, so an empty or unparsable list leaves it empty and the view adds nothing.
   */
  private void parseMeetList(BasicRespList resp) {
    totalCount = resp.getTotal();
    newMeetItems.clear();
    List<RespMeetList> respMeetItems = JsonUtils.parseArray(resp.getList(), RespMeetList.class);
    if (!CollectionUtil.isEmpty(respMeetItems)) {
      for (RespMeetList list : respMeetItems) {
        MeetList item = new MeetList(list);
        newMeetItems.add(item);
      }
    }
  }

  public void init() {
  }

  /**
   * Reads the current user's profile from the NIM cache, using the IM account id stored in
   * AppDataStore.
   */
  protected NimUserInfo getOwnUserInfo() {
    ImUser imUser = AppDataStore.getInstance().getImUser();
    return NIMClient.getService(UserService.class).getUserInfo(imUser.getImUserInfo().getAccId());
  }

  @Override
  public void onRequestFailed(String tag, String message) {
    super.onRequestFailed(tag, message);
    // Only failures of the meeting-list request, matched by its URL tag, reach the list views;
    // other tags get just the base handling.
    if ("api/emergency/meeting/myList".equals(tag)) {
      if (isRefresh) {
        view.refreshFail(message);
      } else {
        view.loadMoreFail();
      }
    }
  }

  public void requestCenterAccount() {
    view.showLoadingDialog();
    repository.listUsers()
        .doOnSuccess(respCenterAccount -> handleCenterAccount(respCenterAccount))
        .subscribe(createObserver());
  }

  /**
   * The same accounts are appended to both centerUsers and centerUserItems, which keeps the two
   * lists aligned by index.
   */
  private void handleCenterAccount(RespCenterAccount respCenterAccount) throws Exception {
    view.dismissLoadingDialog();
    if (respCenterAccount.isSuccess()) {
      this.centerUsers.addAll(respCenterAccount.getCenterUser());
      addCenterUsers(respCenterAccount.getCenterUser());
      view.centerAccountSuccess();
    }
  }

  private void addCenterUsers(List<RespCenterUserList> userList) {
    for (RespCenterUserList list : userList) {
      // The label is the name followed by the company in parentheses, so user A of company B shows
      // as "A(B)". The tag is the numeric user id as text, which the activity casts back to
      // String.
      SimpleItem item = new SimpleItem(list.getUserName() + "(" + list.getSystemCompanyName() + ")", String.valueOf(list.getUserId()));
      centerUserItems.add(item);
    }
  }

  public void requestApplyRoom(String centerUserId) {
    view.showLoadingDialog("正在连线指挥中心");
    repository.applyRoom(centerUserId)
        .doOnSuccess(respApplyRoom -> handleApplyRoom(respApplyRoom))
        .subscribe(createObserver());
  }

  /**
   * Only a successful response stores applyRoom and starts the channel setup. inviteUser and
   * sendInvite read applyRoom later.
   */
  private void handleApplyRoom(RespApplyRoom respApplyRoom) throws Exception {
    if (respApplyRoom.isSuccess()) {
      this.applyRoom = new ApplyRoom(respApplyRoom);
      createChannel();
    }
  }

  /**
   * Adds a view notification on top of the base handling so the screen can cancel its call
   * timeout.
   */
  @Override
  protected void handleNetError(String url, NetException.Kind errorKind, String errMag) {
    super.handleNetError(url, errorKind, errMag);
    view.onError();
  }

  /**
   * Creates a video channel, passing empty strings for the other two arguments. On success the new
   * channel id is passed to joinChannel.
   */
  private void createChannel() {
    NIMClient.getService(SignallingService.class).create(
        ChannelType.VIDEO,
        "",
        ""
    ).setCallback(new RequestCallback<ChannelBaseInfo>() {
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

      public void onChannelCreated(ChannelBaseInfo channelBaseInfo) {
        joinChannel(channelBaseInfo.getChannelId());

      }
    });
  }

  /**
   * Joins the new channel first, so the invite is sent only for a channel this user is already in.
   */
  private void joinChannel(final String channelId) {
    NIMClient.getService(SignallingService.class).join(
        channelId,
        0L,
        "",
        false
    ).setCallback(new RequestCallback<ChannelFullInfo>() {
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

      public void onChannelJoined(ChannelFullInfo channelFullInfo) {
        inviteUser(channelFullInfo.getChannelId());
      }
    });
  }

  /**
   * The invitee is the center user whose userId equals the room's createUserId. With no match and
   * an empty presenterAccId, no invite is sent. presenterAccId is cleared first, so only a match
   * for this room sets it.
   */
  private void inviteUser(String channelId) {
    presenterAccId = "";
    for (RespCenterUserList list : centerUsers) {
      if (list.getUserId() == applyRoom.getCreateUserId()) {
        presenterAccId = list.getAccid();
        centerUserName = list.getUserName();
        break;
      }
    }
    if (TextUtils.isEmpty(presenterAccId)) {
      return;
    }
    List<String> accounts = new ArrayList<>();
    accounts.add(presenterAccId);
    // Fetches the invitee's profile into the NIM cache before inviting. If the fetch fails, only a
    // log line is written and no invite goes out.
    NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(
        new RequestCallback<List<NimUserInfo>>() {
          @Override
          public void onSuccess(List<NimUserInfo> param) {
            Log.e("time", true + "========" + JSON.toJSONString(accounts));
            sendInvite(channelId);
          }

          @Override
          public void onFailed(int code) {
            Log.e("time", false + "========" + JSON.toJSONString(accounts));
          }

          @Override
          public void onException(Throwable exception) {
            Log.e("time", false + "========" + JSON.toJSONString(accounts));
          }
        });
  }

  /**
   * Builds the invite with presenterAccId as both the invitee and the request id. A push config is
   * attached whose custom params carry this user's display name, the room's channel name, its cid
   * and the presenter account.
   */
  private void sendInvite(String channelId) {
      String account = AppDataStore.getInstance().getImUser().getImUserInfo().getAccId();
      NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
      InviteParamBuilder builder = new InviteParamBuilder(channelId, presenterAccId, presenterAccId);
      Map<String, Object> params = new HashMap<>();
      params.put("userName", userInfo.getName());
      params.put("roomid", applyRoom.getChannelName());
      params.put("cid", applyRoom.getCid());
      params.put("presenter", presenterAccId);
      SignallingPushConfig pushConfig = new SignallingPushConfig(false, "", "", params);
      builder.pushConfig(pushConfig);
      NIMClient.getService(SignallingService.class).invite(builder)
          .setCallback(new RequestCallback<Void>() {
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

            public void onControlSent(Void aVoid) {
              Log.e("time", "邀请成功：");
            }
          });
  }

  /**
   * Shared by every fetchUserInfos call: the callbacks set it false when a fetch fails and true
   * when one succeeds, and fetchUserInfos returns its current value.
   */
  private boolean requestSuccess = true;
  public boolean fetchUserInfos(List<String> accounts) {
    NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(
        new RequestCallback<List<NimUserInfo>>() {
          @Override
          public void onSuccess(List<NimUserInfo> param) {
            onUserInfoFetched(param);
          }

          @Override
          public void onFailed(int code) {
            requestSuccess = false;
          }

          @Override
          public void onException(Throwable exception) {
            requestSuccess = false;
          }

          public void onUserInfoFetched(List<NimUserInfo> nimUserInfos) {
            Log.e("time", "请求成功");
            requestSuccess = true;
          }

        });
    return requestSuccess;
  }

  /**
   * Sends a signalling control message to one account in a channel; success and failure are only
   * logged.
   */
  public void sendControlMessage(String channelId, String account, String data) {
    NIMClient.getService(SignallingService.class).sendControl(channelId, account, data).setCallback(
        new RequestCallback<Void>() {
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

          public void onControlSent(Void aVoid) {
            Log.e("time", "发送成功：");
          }

        }
    );
  }


}
