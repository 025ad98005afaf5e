/*
 * Declares the callbacks the meeting-list presenter uses to report paging results, center-account
 * loading and network errors to its screen.
 */
package com.za.education.page.LiveHistory;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface LiveHistoryContract {

  interface LiveHistoryView extends BaseView {
    void refreshMeetListSuccess();
    void loadMoreMeetListSuccess();
    void refreshFail(String errMsg);
    void loadMoreFail();
    void centerAccountSuccess();
    void onError();
  }

  abstract class LiveHistoryPresenter extends BasePresenter<LiveHistoryView> {

  }
}
