/*
 * Loads one meeting for the detail screen. init() takes the MeetList from the launch bundle, and
 * loadMeeting() requests the meeting by that item's id. A successful response becomes meet before
 * the view is told to render.
 */
package com.za.education.page.LiveDetail;

import com.za.education.api.ChatApi;
import com.za.education.bean.Meet;
import com.za.education.bean.MeetList;
import com.za.education.bean.MeetUser;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.response.RespMeet;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailPresenterImpl extends LiveDetailContract.LiveDetailPresenter {

  private ChatApi meetRepository = new ChatApi();

  protected MeetList meetList;
  protected Meet meet;

  public void init() {
    meetList = view.getBundle().getParcelable("MeetList");
  }

  public void loadMeeting() {
    view.showLoadingDialog();
    meetRepository.getMeeting(String.valueOf(meetList.getId()))
        .doOnSuccess(respMeet -> handleMeetDetail(respMeet))
        .subscribe(createObserver());
  }

  /**
   * Dismisses the loading dialog on every response. meet is set and the view notified only when
   * the response reports success, so on a failure flag meet keeps its earlier value, which is null
   * on first load.
   */
  private void handleMeetDetail(RespMeet respMeet) throws Exception {
    view.dismissLoadingDialog();
    if (respMeet.isSuccess()) {
      this.meet = new Meet(respMeet);
      view.initViewSuccess();
    }
  }

  /**
   * Builds one picker entry per meeting user, with the user name as label and the account id as
   * tag. It requires meet to be loaded.
   */
  public List<SimpleItem> getMemberItems() {
    List<SimpleItem> items = new ArrayList<>();
    for (MeetUser user : meet.getUserList()) {
      items.add(new SimpleItem(user.getUserName(), user.getAccId()));
    }
    return items;
  }
}
