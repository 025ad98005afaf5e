/*
 * Declares the one callback the meeting-detail presenter uses to signal that data is ready, plus
 * an empty presenter base.
 */
package com.za.education.page.LiveDetail;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

public interface LiveDetailContract {
  interface LiveDetailView extends BaseView {
    void initViewSuccess();
  }

  abstract class LiveDetailPresenter extends BasePresenter<LiveDetailView> {

  }
}
