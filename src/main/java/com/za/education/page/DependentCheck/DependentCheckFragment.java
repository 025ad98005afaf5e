/*
 * Shows the company tab's danger summary. A header with the area, period, check count and danger
 * totals sits above a list of danger items, with separate loading, empty and content states.
 * initViews takes the activity's shared presenter, starts the first load, then builds the period
 * picker, the header and the list. Each load goes through the presenter with dangerType 4. When
 * results arrive, the activity calls showData, which reads companyDanger and companyList from the
 * presenter, or calls showError. The period type picked (month, quarter or year) decides which of
 * year, month and quarter are sent and how the header labels the period.
 */
package com.za.education.page.DependentCheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.za.education.R;
import com.za.education.adapter.DangerFactorAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Calendar;
import java.util.Date;

public class DependentCheckFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_content)
    private LinearLayout contentView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    private TextView streetText;
    private TextView monthText;
    private TextView frequencyText;
    private TextView checksText;
    private LinearLayout monthLayout;
    private TextView dangerNumberText;
    private TextView totalDangerText;
    private TextView restoredDangerText;
    private TextView unrepairedDangerText;


    /**
     * Holds the danger items. It is wrapped by wrapperAdapter so the header view can sit above
     * them.
     */
    private DangerFactorAdapter adapter;

    private LRecyclerViewAdapter wrapperAdapter;

    private View headerView;

    private DependentCheckPresenter presenter;

    /**
     * Built once in initTimePicker; confirming a selection calls loadData with the chosen date.
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;

    /**
     * Year and month start from today, so the first load, which passes no date, asks for the
     * current month. quarter stays null until a date is picked.
     */
    private Calendar calendar = Calendar.getInstance();
    private String year = String.valueOf(calendar.get(Calendar.YEAR));
    private String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
    private String quarter;
    /**
     * Type 4 makes the presenter fill companyDanger and companyList and call back
     * initCompanyToValue, which the activity passes to showData.
     */
    private Integer dangerType = 4;
    // 1:月 2:季度 3:年
    private int timeType = 1;

    public static DependentCheckFragment newInstance() {
        return new DependentCheckFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_company;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Must run before loadData, which calls into this presenter. The cast requires the host to
        // be DependentCheckActivity.
        presenter = ((DependentCheckActivity) activity).mDependentCheckPresenter;
        // The initial load shows no loading dialog and uses the default month period.
        loadData(null, false);
        initTimePicker();
        initHeaderView(view);
        initRecyclerView();
        // Tapping the header's period row opens the picker, so initHeaderView must run before this
        // line or monthLayout is null.
        monthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.show();
            }
        });
        // Tapping the error text reloads the last chosen period with the loading dialog shown.
        errorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(null, true);
            }
        });
    }

    private void initHeaderView(View view) {
        // Inflated without attaching (last argument false). The parent only supplies layout
        // params, and the view is attached later as the list header.
        headerView = LayoutInflater.from(activity).inflate(R.layout.view_danger_header_view, (ViewGroup) view.findViewById(android.R.id.content), false);
        streetText = headerView.findViewById(R.id.tv_street);
        monthText = headerView.findViewById(R.id.tv_month);
        frequencyText = headerView.findViewById(R.id.tv_frequency_checks);
        checksText = headerView.findViewById(R.id.tv_checks);
        monthLayout = headerView.findViewById(R.id.ll_month);
        dangerNumberText = headerView.findViewById(R.id.tv_danger_number);
        totalDangerText = headerView.findViewById(R.id.tv_total_danger);
        restoredDangerText = headerView.findViewById(R.id.tv_restore_danger);
        unrepairedDangerText = headerView.findViewById(R.id.tv_unrepaired_danger);
    }

    /**
     * Builds a vertical list with the header added through the wrapper. Pull-to-refresh is off and
     * the footer is removed, so new loads come only from the picker or the error text.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        adapter = new DangerFactorAdapter(activity, R.layout.act_dependent_dapter);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.addHeaderView(headerView);
        recyclerView.setPullRefreshEnabled(false);
        wrapperAdapter.removeFooterView();
    }

    protected void loadData(Date date, boolean isClick) {
        // With no date, the stored year, month and quarter are reused. Otherwise they are rebuilt
        // from the date according to timeType.
        if(date != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar months are zero-based, hence the +1. In month mode, a date in March of year
            // Y gives year "Y", month "3" and an empty quarter.
            if(timeType == 1){
                year = String.valueOf(calendar.get(Calendar.YEAR));
                month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                quarter = "";
            }else if(timeType == 2){
                year = String.valueOf(calendar.get(Calendar.YEAR));
                month = "";
                quarter = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            }else if(timeType == 3){
                year = String.valueOf(calendar.get(Calendar.YEAR));
                month = "";
                quarter = "";
            }
        }
        // isClick only decides whether the presenter shows a loading dialog.
        presenter.loadDangerList(isClick,dangerType, year,quarter, month);
    }

    /**
     * Switches to the content state and fills the header and list from the presenter's company
     * results. Both companyDanger and companyList must have been filled by a successful type-4
     * load.
     */
    public void showData() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        streetText.setText("行政辖区：" + presenter.companyDanger.getDangerPlace().getCompanyName() + presenter.companyDanger.getDangerPlace().getCommunityName());
        // The period label and the expected task count follow timeType: month gives 1 task,
        // quarter gives 3 and year gives 12.
        if(timeType == 1){
            monthText.setText(year + "年" + month + "月");
            frequencyText.setText("月度应检查任务:1");
        } else if(timeType == 2){
            String q = "";
            // Quarter values "1" to "4" map to 第一季度 through 第四季度. Any other value leaves the label
            // showing only the year.
            if("1".equals(quarter)){
                q = "第一季度";
            }else if("2".equals(quarter)){
                q = "第二季度";
            }else if("3".equals(quarter)){
                q = "第三季度";
            }else if("4".equals(quarter)){
                q = "第四季度";
            }
            monthText.setText(year + "年" + q);
            frequencyText.setText("季度应检查任务:3");
        }else if(timeType == 3){
            monthText.setText(year + "年");
            frequencyText.setText("年度应检查任务:12");
        }

        // Counts of three or more digits use the larger size: 120 gives 48, and 99 gives 40.
        if(presenter.companyDanger.getCheckCount() >= 100){
            checksText.setTextSize(48);
        }else{
            checksText.setTextSize(40);
        }

        checksText.setText(presenter.companyDanger.getCheckCount()+"");

        // Clearing first makes a reload replace the previous items instead of appending to them.
        adapter.clear();
        adapter.addData(presenter.companyList);
        dangerNumberText.setText(presenter.companyList.size() + "条");
        totalDangerText.setText(presenter.companyDanger.getTotalDangerNum()+ "");
        unrepairedDangerText.setText(presenter.companyDanger.getDangerNotNum()+"");
        // The restored count is total minus unrepaired. For example, 10 total and 3 unrepaired
        // shows 7.
        restoredDangerText.setText(presenter.companyDanger.getTotalDangerNum() - presenter.companyDanger.getDangerNotNum()+"");
    }

    /**
     * Builds the period picker once. It opens on today, allows dates from the first January two
     * years back up to the first of the current month, and starts with only the year and month
     * wheels.
     */
    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();

        Calendar startCalendar = Calendar.getInstance();
        // Month 0 is January, so with current year Y the range starts on the first of January of
        // Y-2.
        startCalendar.set(calendar.get(Calendar.YEAR) - 2, 0, 1);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);

        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Every confirmed selection reloads with the loading dialog shown.
                loadData(date,true);
            }
        })
                .setDate(calendar)
                .setRangDate(startCalendar, endCalendar)
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    // Wires the custom layout. Finish passes the wheel value to onTimeSelect
                    // through returnData and closes the picker, cancel only closes it, and the
                    // three mode buttons switch timeType and highlight the active button.
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView)v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView)v.findViewById(R.id.tv_cancel);
                        final TextView monthText = (TextView)v.findViewById(R.id.tv_month);
                        final TextView yearText = (TextView)v.findViewById(R.id.tv_year);
                        final TextView quarterText = (TextView)v.findViewById(R.id.tv_quarter);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                        monthText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each mode button returns early when its mode is already active,
                                // so repeated taps do not restyle or reconfigure the wheels.
                                if(timeType == 1){
                                    return;
                                }
                                timeType = 1;
                                monthText.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                yearText.setBackgroundColor(getResources().getColor(R.color.white));
                                quarterText.setBackgroundColor(getResources().getColor(R.color.white));
                                monthText.setTextColor(getResources().getColor(R.color.white));
                                yearText.setTextColor(getResources().getColor(R.color.color_989898));
                                quarterText.setTextColor(getResources().getColor(R.color.color_989898));
                                // Month mode shows only the year and month wheels.
                                timePicker.setType(new boolean[]{true, true, false, false, false, false});
                            }
                        });
                        yearText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(timeType == 3){
                                    return;
                                }
                                timeType = 3;
                                monthText.setBackgroundColor(getResources().getColor(R.color.white));
                                yearText.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                quarterText.setBackgroundColor(getResources().getColor(R.color.white));
                                monthText.setTextColor(getResources().getColor(R.color.color_989898));
                                yearText.setTextColor(getResources().getColor(R.color.white));
                                quarterText.setTextColor(getResources().getColor(R.color.color_989898));
                                // Year mode shows the year wheel alone.
                                timePicker.setType(new boolean[]{true, false, false, false, false, false});
                            }
                        });
                        quarterText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(timeType == 2){
                                    return;
                                }
                                timeType = 2;
                                monthText.setBackgroundColor(getResources().getColor(R.color.white));
                                yearText.setBackgroundColor(getResources().getColor(R.color.white));
                                quarterText.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                monthText.setTextColor(getResources().getColor(R.color.color_989898));
                                yearText.setTextColor(getResources().getColor(R.color.color_989898));
                                quarterText.setTextColor(getResources().getColor(R.color.white));

                                // Quarter mode is switched on through the picker's quarter mode
                                // instead of a setType flag array.
                                timePicker.setQuarterMode(true);

                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xffeaeaea)
                .build();
    }

    /**
     * Error state: hides loading and content and shows the empty view with the message. Tapping
     * errorText retries the load.
     */
    public void showError(String msg){
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        errorText.setText(msg);
    }
}
