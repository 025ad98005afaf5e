/*
 * Shows one meeting's details. The screen is opened with a MeetList parcelable in its bundle.
 * initialize() has the presenter read it and fetch the full meeting. On success the presenter
 * calls initViewSuccess(), which copies the meeting's fields into five CardItem rows. Tapping the
 * select row opens a picker of meeting members built from the loaded meeting. Activity and
 * presenter share state through the presenter's meet field, which stays null until a fetch
 * succeeds.
 */
package com.za.education.page.LiveDetail;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.widget.CardItem;

/**
 * 功能：会议详情
 */
@Route(path = "/service/live/detail")
public class LiveDetailActivity extends BaseActivity<LiveDetailContract.LiveDetailView, LiveDetailContract.LiveDetailPresenter>
    implements LiveDetailContract.LiveDetailView {

  /**
   * Kept as the concrete type because the activity reads meet and calls init(), loadMeeting() and
   * getMemberItems(), none of which the contract's empty abstract presenter declares.
   */
  private LiveDetailPresenterImpl presenter;

  /**
   * Each CardItem is bound by ViewInject to the view with the given id, and these rows are written
   * only in initViewSuccess().
   */
  @AnnotationsUtil.ViewInject(viewId = R.id.tv_title)
  private CardItem titleItem;
  @AnnotationsUtil.ViewInject(viewId = R.id.tv_name)
  private CardItem nameItem;
  @AnnotationsUtil.ViewInject(viewId = R.id.tv_place)
  private CardItem placeItem;
  @AnnotationsUtil.ViewInject(viewId = R.id.tv_create_time)
  private CardItem createTimeItem;
  @AnnotationsUtil.ViewInject(viewId = R.id.tv_end_time)
  private CardItem endTimeItem;

  @Override public LiveDetailContract.LiveDetailPresenter getPresenter() {
    if (presenter == null) {
      presenter = new LiveDetailPresenterImpl();
    }
    return presenter;
  }

  private String tag = "LiveDetailActivity";
  @Override public String getTagName() {
    return tag;
  }

  @Override public int getLayoutId() {
    return R.layout.act_live_detail;
  }

  /**
   * Reads meet with no null check, so it may run only after the presenter has stored a successful
   * response.
   */
  @Override public void initViewSuccess() {
    titleItem.setText(presenter.meet.getRoomName());
    nameItem.setText(presenter.meet.getCreateUserName());
    placeItem.setText(presenter.meet.getSystemName());
    createTimeItem.setText(presenter.meet.getCreateTime());
    endTimeItem.setText(presenter.meet.getEndTime());
  }

  @Override public void initialize() {
    mToolBarData.setTitle("会议详情");
    requestToolBar();

    // init() must run before loadMeeting(), because the request id comes from the MeetList that
    // init() reads from the bundle.
    presenter.init();
    presenter.loadMeeting();
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    // The picker lists meeting members from presenter.meet, so it is only shown once meet has
    // been loaded.
    if (v.getId() == R.id.tv_select && presenter.meet != null) {
      DialogHelper.showPicker(activity, presenter.getMemberItems(), "会议成员", new PositionClickListener() {
        @Override public void onClick(int position, View view) {

        }
      });
    }
  }
}
