/*
 * Shows the inspection summary and hazard list for a chosen month, quarter or year, requesting
 * data from the presenter with type 2. It builds its screen the same way as
 * DependentCheckFragment2, but inflates fmt_industry and reads the presenter's industryDanger and
 * industryList. initViews requests the current period, then builds the period picker, the header
 * and the list. The picker's confirm button and the error text both call loadData, which derives
 * the period strings from timeMode. updateView and showError switch between the content and error
 * views.
 */
package com.za.education.page.DependentCheck;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.za.education.R;
import com.za.education.adapter.DangerFactorAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Calendar;
import java.util.Date;

public class IndustryCheckFragment extends BaseFragment {
  private @ViewInject(viewId = R.id.view_loading) LinearLayout loadingView;
  private @ViewInject(viewId = R.id.view_empty) LinearLayout emptyView;
  private @ViewInject(viewId = R.id.ll_content) LinearLayout contentView;
  private @ViewInject(viewId = R.id.tv_error) TextView errorText;
  private @ViewInject(viewId = R.id.recycler_view) LRecyclerView recyclerView;

  /**
   * Consulted only when the year and month fields are initialised, so they reflect the
   * construction time.
   */
  private Calendar calendar = Calendar.getInstance();
  private View headerView;
  private TextView streetText, monthText, frequencyText, checksText;
  private LinearLayout monthLayout;
  private TextView dangerNumberText, totalDangerText, restoreDangerText, unrepairedDangerText;
  private TimePickerView timePicker;

  private DependentCheckPresenter presenter;
  private DangerFactorAdapter adapter;
  private LRecyclerViewAdapter wrapperAdapter;
  private String year = String.valueOf(calendar.get(Calendar.YEAR));
  /**
   * The +1 turns Calendar's zero-based month into the one-based number sent to the presenter.
   */
  private String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
  /**
   * This stays null until a date is picked.
   */
  private String quarter;
  /**
   * Forwarded as-is to loadDangerList as its second argument; type 2 is what sets this request
   * apart from the one made by DependentCheckFragment2.
   */
  private Integer type = 2;
  /**
   * Written only by the three mode buttons inside the picker; loadData and updateView both branch
   * on it.
   */
  private int timeMode = 1;//1-月 2-季 3-年

  public IndustryCheckFragment() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fmt_industry;
  }

  public static IndustryCheckFragment newInstance() {
    return new IndustryCheckFragment();
  }

  @Override
  protected void initViews(View view, Bundle savedInstanceState) {
    // The host must be DependentCheckActivity or the cast fails; industryDanger and industryList
    // are held by that activity's presenter.
    presenter = ((DependentCheckActivity) activity).mDependentCheckPresenter;
    // A null date sends the default year and month with quarter null. Any updateView call must
    // come after initViews completes, because the header TextViews are assigned further down this
    // method.
    loadData(null,false);
    initTimePicker();
    initHeader(view);
    initRecyclerView();

    // Must follow initHeader, which is where monthLayout gets its value.
    monthLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        timePicker.show();
      }
    });
    errorText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Without a date the stored period is sent again, this time with isClick true.
        loadData(null,true);
      }
    });
  }

  private void initHeader(View view) {
    // The header is inflated detached and attached only by addHeaderView in initRecyclerView,
    // which therefore has to run afterwards.
    headerView = LayoutInflater.from(activity).inflate(R.layout.view_danger_header_view,
        (ViewGroup) view.findViewById(android.R.id.content), false);
    streetText = headerView.findViewById(R.id.tv_street);
    monthText = headerView.findViewById(R.id.tv_month);
    frequencyText = headerView.findViewById(R.id.tv_frequency_checks);
    checksText = headerView.findViewById(R.id.tv_checks);
    monthLayout = headerView.findViewById(R.id.ll_month);
    dangerNumberText = headerView.findViewById(R.id.tv_danger_number);
    totalDangerText = headerView.findViewById(R.id.tv_total_danger);
    restoreDangerText = headerView.findViewById(R.id.tv_restore_danger);
    unrepairedDangerText = headerView.findViewById(R.id.tv_unrepaired_danger);
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
        false);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLayoutManager(layoutManager);
    adapter = new DangerFactorAdapter(activity, R.layout.act_dependent_dapter);
    wrapperAdapter = new LRecyclerViewAdapter(adapter);
    recyclerView.setAdapter(wrapperAdapter);
    // Added as the wrapper's header row, it scrolls with the list rather than staying pinned.
    wrapperAdapter.addHeaderView(headerView);
    // Refresh happens only by picking a period or tapping the error text, because pull-to-refresh
    // is off and the footer is removed.
    recyclerView.setPullRefreshEnabled(false);
    wrapperAdapter.removeFooterView();
  }

  /**
   * A null date sends the stored strings unchanged. A picked date always replaces year. It fills
   * month in mode 1, quarter in mode 2 and neither in mode 3, blanking the unused one(s) to "".
   */
  protected void loadData(Date date,boolean isClick) {

    if (date != null) {
      Calendar calendarTemp = Calendar.getInstance();
      calendarTemp.setTime(date);
      if (timeMode == 1) {
        // Like year mode, this branch clears quarter, which starts null.
        year = String.valueOf(calendarTemp.get(Calendar.YEAR));
        month = String.valueOf(calendarTemp.get(Calendar.MONTH) + 1);
        quarter = "";
      } else if (timeMode == 2) {
        year = String.valueOf(calendarTemp.get(Calendar.YEAR));
        month = "";
        // The picked date's one-based month goes into quarter; for example, a date in the seventh
        // month yields "7", which updateView's switch does not name.
        quarter = String.valueOf(calendarTemp.get(Calendar.MONTH) + 1);
      } else if (timeMode == 3) {
        year = String.valueOf(calendarTemp.get(Calendar.YEAR));
        month = "";
        quarter ="";
      }
    }

    // Quarter is passed before month in this call.
    presenter.loadDangerList(isClick,type, year, quarter, month);
  }


  @SuppressLint("SetTextI18n")
  public void updateView() {
    loadingView.setVisibility(View.GONE);
    contentView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    // 应检查任务
    if (timeMode == 1) {
      monthText.setText(year + "年" + month + "月");
      frequencyText.setText("月度应检查任务:1");
    } else if (timeMode == 2) {
      String quarterText = "";
      // Null is replaced with "" because a switch on a null String throws. Values other than "1"
      // to "4" give an empty label, so only the year is displayed.
      switch (quarter == null ? "" : quarter) {
        case "1":
          quarterText = "第一季度";
          break;
        case "2":
          quarterText = "第二季度";
          break;
        case "3":
          quarterText = "第三季度";
          break;
        case "4":
          quarterText = "第四季度";
          break;
      }
      monthText.setText(year + "年" + quarterText);
      frequencyText.setText("季度应检查任务:3");

    } else if (timeMode == 3) {
      monthText.setText(year + "年");
      frequencyText.setText("年度应检查任务:12");
    }

    //行政辖区
    streetText.setText("行政辖区：" +presenter.industryDanger.getDangerPlace().getCompanyName() + presenter.industryDanger.getDangerPlace().getCommunityName());

    // Counts of three digits or more get size 48 and smaller counts get size 40.
    if (presenter.industryDanger.getCheckCount()>= 100) {
      checksText.setTextSize(48);
    } else {
      checksText.setTextSize(40);
    }
    // 已检查
    checksText.setText(String.valueOf(presenter.industryDanger.getCheckCount()));
    // Emptying the adapter first means a reload shows only the newly loaded rows.
    adapter.clear();
    adapter.addData(presenter.industryList);
    dangerNumberText.setText(presenter.industryList.size() + "条");
    totalDangerText.setText(String.valueOf(presenter.industryDanger.getTotalDangerNum()));
    unrepairedDangerText.setText(String.valueOf(presenter.industryDanger.getDangerNotNum()));
    // Restored is not read from the presenter but computed; 12 total with 5 unrepaired displays 7.
    restoreDangerText.setText(String.valueOf(
        presenter.industryDanger.getTotalDangerNum() - presenter.industryDanger.getDangerNotNum()));
  }


  /**
   * Dates can be picked from the first day of the first month two years ago up to the first day of
   * this month, each keeping the current time of day.
   */
  private void initTimePicker() {
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    startDate.set(selectedDate.get(Calendar.YEAR) - 2, 0, 1);
    Calendar endDate = Calendar.getInstance();
    endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), 1);

    // loadData runs with isClick true and interprets the date using whatever timeMode is set when
    // confirm is pressed.
    timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        loadData(date,true);
      }
    })
        .setDate(selectedDate)
        .setRangDate(startDate, endDate)
        .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
          @Override
          public void customLayout(View v) {
            final TextView finish = (TextView) v.findViewById(R.id.tv_finish);
            final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
            final TextView month = (TextView) v.findViewById(R.id.tv_month);
            final TextView year = (TextView) v.findViewById(R.id.tv_year);
            final TextView quarter = (TextView) v.findViewById(R.id.tv_quarter);
            finish.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // returnData delivers the selected wheel values to the OnTimeSelectListener, which
                // reloads the data, before the picker is dismissed.
                timePicker.returnData();
                timePicker.dismiss();
              }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                timePicker.dismiss();
              }
            });
            month.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Nothing changes if month mode is already active; otherwise it restyles all three
                // buttons and shows the year and month wheels.
                if (timeMode != 1) {
                  timeMode = 1;
                  month.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                  year.setBackgroundColor(getResources().getColor(R.color.white));
                  quarter.setBackgroundColor(getResources().getColor(R.color.white));
                  month.setTextColor(getResources().getColor(R.color.white));
                  year.setTextColor(getResources().getColor(R.color.color_989898));
                  quarter.setTextColor(getResources().getColor(R.color.color_989898));
                  timePicker.setType(new boolean[]{true, true, false, false, false, false});
                }
              }
            });
            year.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (timeMode != 3) {
                  timeMode = 3;
                  month.setBackgroundColor(getResources().getColor(R.color.white));
                  year.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                  quarter.setBackgroundColor(getResources().getColor(R.color.white));
                  month.setTextColor(getResources().getColor(R.color.color_989898));
                  year.setTextColor(getResources().getColor(R.color.white));
                  quarter.setTextColor(getResources().getColor(R.color.color_989898));

                  // The flag array, in the order year, month, day, hour, minute, second, leaves
                  // only the year wheel visible.
                  timePicker.setType(new boolean[]{true, false, false, false, false, false});
                }
              }
            });
            quarter.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (timeMode != 2) {
                  timeMode = 2;
                  month.setBackgroundColor(getResources().getColor(R.color.white));
                  year.setBackgroundColor(getResources().getColor(R.color.white));
                  quarter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                  month.setTextColor(getResources().getColor(R.color.color_989898));
                  year.setTextColor(getResources().getColor(R.color.color_989898));
                  quarter.setTextColor(getResources().getColor(R.color.white));
                  // Unlike the other two modes, quarter mode switches the wheels through
                  // setQuarterMode rather than setType.
                  timePicker.setQuarterMode(true);
                }
              }
            });
          }
        })
        .setContentTextSize(18)
        .setType(new boolean[]{true, true, false, false, false, false})
        .setLabel("年", "月", "日", "时", "分", "秒")
        .setLineSpacingMultiplier(1.6f)
        .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false)
        .setDividerColor(0xffeaeaea)
        .build();
  }

  /**
   * Replaces both loading and content with the empty view; the message shown there doubles as the
   * retry control set up in initViews.
   */
  public void showError(String error) {
    loadingView.setVisibility(View.GONE);
    contentView.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
    errorText.setText(error);
  }
}
