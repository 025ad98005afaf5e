/*
 * Shows a hazard summary for a fixed check type over a chosen month, quarter or year, with a
 * header of counts above a list of entries. initViews sends the first request at once with the
 * default year and month, then builds the date picker, the header and the list. When a date is
 * submitted in the picker, it goes to loadData, which turns it into year, month and quarter
 * strings according to tabType and asks the presenter shared by DependentCheckActivity for data.
 * Results are drawn by updateView from the presenter's patrolDanger and patrolList fields, and
 * failures by showError. tabType is shared state: the picker's mode buttons write it, and both
 * loadData and updateView branch on it.
 */
package com.za.education.page.DependentCheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.education.R;
import com.za.education.adapter.DangerFactorAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Calendar;
import java.util.Date;

public class DependentCheckFragment3 extends BaseFragment {

    private DangerFactorAdapter adapter;

    private View headerView;
    /**
     * Wraps adapter so headerView can sit above the list rows in the same scrolling list.
     */
    private LRecyclerViewAdapter headerAdapter;

    private DependentCheckPresenter presenter;

    private com.bigkoo.pickerview.view.TimePickerView pickerView;
    private Calendar calendar = Calendar.getInstance();

    private String year = String.valueOf(this.calendar.get(Calendar.YEAR));
    /**
     * Both default to the year and month when the fragment is constructed; Calendar.MONTH counts
     * from zero, hence the +1, so the first month of the year is sent as "1".
     */
    private String month = String.valueOf(this.calendar.get(Calendar.MONTH) + 1);
    /**
     * Stays null until a date is picked, so the first request sends a null quarter.
     */
    private String quarter;
    /**
     * Sent unchanged with every request from this fragment.
     */
    private Integer checkType = 3;

    /**
     * 1 is month mode, 2 quarter mode and 3 year mode, matching the picker's three mode buttons;
     * starts in month mode.
     */
    private int tabType = 1;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_content)
    private LinearLayout contentLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    private TextView streetText;
    private TextView monthText;
    private TextView frequencyChecksText;
    private TextView checksText;
    private LinearLayout monthLayout;
    private TextView dangerNumberText;
    private TextView totalDangerText;
    private TextView restoreDangerText;
    private TextView unrepairedDangerText;

    public static DependentCheckFragment3 newInstance() {
        return new DependentCheckFragment3();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The presenter is owned by DependentCheckActivity, so this fragment only works when
        // hosted by that activity, otherwise the cast throws.
        this.presenter = ((DependentCheckActivity) this.activity).mDependentCheckPresenter;

        // The first request runs before any view setup, with the default year and month and a null
        // quarter.
        this.loadData(null, false);
        this.initDatePicker();
        // Must run before initRecyclerView, which adds headerView to the list, and before the
        // listener below, which is set on monthLayout found here.
        this.initHeaderView(view);
        this.initRecyclerView();

        this.monthLayout.setOnClickListener(
                v -> this.pickerView.show());

        // Retrying passes a null date, so the last year, month and quarter are sent again with
        // isClick true.
        this.errorText.setOnClickListener(
                v -> this.loadData(null, true));
    }

    private void initHeaderView(View view) {
        // attachToRoot is false, so the header is only inflated here; it enters the hierarchy
        // later through headerAdapter.addHeaderView.
        this.headerView = LayoutInflater.from(this.activity).inflate(
                R.layout.view_danger_header_view,
                view.findViewById(android.R.id.content),
                false);

        this.streetText = (TextView) this.headerView.findViewById(R.id.tv_street);
        this.monthText = (TextView) this.headerView.findViewById(R.id.tv_month);
        this.frequencyChecksText = (TextView) this.headerView.findViewById(R.id.tv_frequency_checks);
        this.checksText = (TextView) this.headerView.findViewById(R.id.tv_checks);
        this.monthLayout = (LinearLayout) this.headerView.findViewById(R.id.ll_month);
        this.dangerNumberText = (TextView) this.headerView.findViewById(R.id.tv_danger_number);
        this.totalDangerText = (TextView) this.headerView.findViewById(R.id.tv_total_danger);
        this.restoreDangerText = (TextView) this.headerView.findViewById(R.id.tv_restore_danger);
        this.unrepairedDangerText = (TextView) this.headerView.findViewById(R.id.tv_unrepaired_danger);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this.activity,
                RecyclerView.VERTICAL,
                false);

        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(layoutManager);

        this.adapter = new DangerFactorAdapter(
                this.activity,
                R.layout.act_dependent_dapter);

        this.headerAdapter = new LRecyclerViewAdapter(this.adapter);
        this.recyclerView.setAdapter(this.headerAdapter);

        this.headerAdapter.addHeaderView(this.headerView);
        // With pull-to-refresh off and the footer removed, the list shows exactly what one request
        // returned, with no refresh or load-more controls.
        this.recyclerView.setPullRefreshEnabled(false);
        this.headerAdapter.removeFooterView();
    }

    /**
     * Turns a picked date into the request fields according to tabType, then sends them; a null
     * date leaves the fields as they are and resends them. In quarter mode the quarter comes from
     * the month field plus one, so a picked month index of 2 sends quarter "3" with month "";
     * month mode clears quarter to "", and year mode clears both month and quarter. isClick is
     * passed to the presenter unchanged.
     */
    protected void loadData(Date date, boolean isClick) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            if (this.tabType == 1) {
                this.year = String.valueOf(calendar.get(Calendar.YEAR));
                this.month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                this.quarter = "";
            } else if (this.tabType == 2) {
                this.year = String.valueOf(calendar.get(Calendar.YEAR));
                this.month = "";
                this.quarter = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            } else if (this.tabType == 3) {
                this.year = String.valueOf(calendar.get(Calendar.YEAR));
                this.month = "";
                this.quarter = "";
            }
        }

        this.presenter.loadDangerList(isClick, this.checkType, this.year, this.quarter, this.month);
    }

    /**
     * Called once the presenter has data; it switches to the content layout and fills the header
     * from presenter.patrolDanger and the list from presenter.patrolList, so both must be set
     * before this runs.
     */
    public void updateView() {
        this.loadingLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.GONE);

        if (this.tabType == 1) {
            // With month "7" the label reads the year followed by 年7月.
            this.monthText.setText(this.year + "年" + this.month + "月");
            this.frequencyChecksText.setText("月度应检查任务:1");
        } else if (this.tabType == 2) {
            // quarter may still be null while tabType is 2 until a date is picked in quarter
            // mode; a null quarter shows the year alone.
            String quarter = "1".equals(this.quarter) ? "第一季度" :
                    "2".equals(this.quarter) ? "第二季度" :
                            "3".equals(this.quarter) ? "第三季度" :
                                    "4".equals(this.quarter) ? "第四季度" : "";

            this.monthText.setText(this.year + "年" + quarter);
            this.frequencyChecksText.setText("季度应检查任务:3");
        } else if (this.tabType == 3) {
            this.monthText.setText(this.year + "年");
            this.frequencyChecksText.setText("年度应检查任务:12");
        }

        this.streetText.setText("行政辖区：" +
                this.presenter.patrolDanger.getDangerPlace().getCompanyName() +
                this.presenter.patrolDanger.getDangerPlace().getCommunityName());

        this.checksText.setText(String.valueOf(this.presenter.patrolDanger.getCheckCount()));

        // Counts of 100 or more get the larger size, so 99 shows at 40 and 100 at 48.
        if (this.presenter.patrolDanger.getCheckCount() >= 100) {
            this.checksText.setTextSize(48.0f);
        } else {
            this.checksText.setTextSize(40.0f);
        }

        // Clearing first makes each load replace the rows instead of appending to them.
        this.adapter.clear();
        this.adapter.addData(this.presenter.patrolList);

        // The header count is the number of rows in the list, not a server total.
        this.dangerNumberText.setText(this.presenter.patrolList.size() + "条");
        this.totalDangerText.setText(String.valueOf(this.presenter.patrolDanger.getTotalDangerNum()));
        this.unrepairedDangerText.setText(String.valueOf(this.presenter.patrolDanger.getDangerNotNum()));
        // The restored count is total minus unrepaired, e.g. 10 total and 3 unrepaired shows 7.
        this.restoreDangerText.setText(String.valueOf(
                this.presenter.patrolDanger.getTotalDangerNum() - this.presenter.patrolDanger.getDangerNotNum()));
    }

    /**
     * Builds the picker once. Its range runs from 1 January two years before the current year to
     * the first day of the current month, and it opens on today. Its select listener forwards the
     * chosen date to loadData with isClick true.
     */
    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 2, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), 1);

        this.pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this.activity,
                (Date date, View view) ->
                        this.loadData(date, true))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, (View v) -> {
                    TextView submitTv = (TextView) v.findViewById(R.id.tv_finish);
                    TextView cancelTv = (TextView) v.findViewById(R.id.tv_cancel);

                    TextView monthButton = (TextView) v.findViewById(R.id.tv_month);
                    TextView yearButton = (TextView) v.findViewById(R.id.tv_year);
                    TextView quarterButton = (TextView) v.findViewById(R.id.tv_quarter);

                    submitTv.setOnClickListener(
                            (View view) -> {
                                // returnData hands the selected date to the builder's listener,
                                // which calls loadData, before the dialog closes.
                                this.pickerView.returnData();
                                this.pickerView.dismiss();
                            });

                    cancelTv.setOnClickListener(
                            (View view) ->
                                    this.pickerView.dismiss());

                    // Each mode button changes tabType as soon as it is tapped, before any date is
                    // submitted, and does nothing if its mode is already active; it highlights
                    // itself and greys the other two buttons.
                    monthButton.setOnClickListener(view -> {
                        if (this.tabType != 1) {
                            this.tabType = 1;

                            monthButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            yearButton.setBackgroundColor(getResources().getColor(R.color.white));
                            quarterButton.setBackgroundColor(getResources().getColor(R.color.white));

                            monthButton.setTextColor(getResources().getColor(R.color.white));
                            yearButton.setTextColor(getResources().getColor(R.color.color_989898));
                            quarterButton.setTextColor(getResources().getColor(R.color.color_989898));

                            // The flags stand for year, month, day, hour, minute and second, so
                            // month mode shows year and month columns, and year mode below shows
                            // only the year.
                            this.pickerView.setType(new boolean[]{true, true, false, false, false, false});
                        }
                    });

                    yearButton.setOnClickListener(view -> {
                        if (this.tabType != 3) {
                            this.tabType = 3;

                            monthButton.setBackgroundColor(getResources().getColor(R.color.white));
                            yearButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            quarterButton.setBackgroundColor(getResources().getColor(R.color.white));

                            monthButton.setTextColor(getResources().getColor(R.color.color_989898));
                            yearButton.setTextColor(getResources().getColor(R.color.white));
                            quarterButton.setTextColor(getResources().getColor(R.color.color_989898));

                            this.pickerView.setType(new boolean[]{true, false, false, false, false, false});
                        }
                    });

                    quarterButton.setOnClickListener(view -> {
                        if (this.tabType != 2) {
                            this.tabType = 2;

                            monthButton.setBackgroundColor(getResources().getColor(R.color.white));
                            yearButton.setBackgroundColor(getResources().getColor(R.color.white));
                            quarterButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                            monthButton.setTextColor(getResources().getColor(R.color.color_989898));
                            yearButton.setTextColor(getResources().getColor(R.color.color_989898));
                            quarterButton.setTextColor(getResources().getColor(R.color.white));

                            // Quarter mode switches the picker through setQuarterMode rather than
                            // through setType.
                            this.pickerView.setQuarterMode(true);
                        }
                    });
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xffeaeaea)
                .build();
    }

    /**
     * Hides the content and shows the empty layout with message; tapping errorText there retries
     * through loadData.
     */
    public void showError(String message) {
        this.loadingLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);

        this.errorText.setText(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_patrol;
    }
}
