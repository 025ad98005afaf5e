/*
 * Shows risk statistics: a row of totals plus bar and pie charts of monthly checks, risk parts,
 * risk levels, dangers, accident types and per-community places. initialize asks
 * RiskAnalysePresenter to load data. Each init...Success callback then redraws one block from the
 * matching presenter field. The filter bar lets the user pick a system item and a date range, and
 * either change calls prepareRequest with the current system id and both formatted dates.
 */
package com.za.education.page.Analyse;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CommunityRiskStatistic;
import com.za.education.bean.Filter;
import com.za.education.bean.RiskPart;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.TimeRiskStatistic;
import com.za.education.chart.BarChartHelper;
import com.za.education.chart.ChartValue;
import com.za.education.chart.MyPieChart;
import com.za.education.chart.PieChartHelper;
import com.za.education.chart.RiskBarChartHelper;
import com.za.education.chart.RiskPieChartHelper;
import com.za.education.chart.SimpleChartValue;
import com.za.education.page.Analyse.AnalyseContract.AnalysePresenter;
import com.za.education.page.Analyse.AnalyseContract.AnalyseView;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/analyse")
public class AnalyseActivity extends BaseActivity<AnalyseView, AnalysePresenter> implements AnalyseView {
    public static final String TAG = "AnalyseActivity";
    /**
     * Set only through getPresenter; initialize and the handlers use it directly.
     */
    private RiskAnalysePresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filter)
    private LinearLayout filterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSystem)
    private TextView filterSystemText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSystemArrow)
    private ImageView filterSystemArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterDateArrow)
    private ImageView filterDateArrow;
    /**
     * The system filter's current choice; it starts as a placeholder item and is passed back to
     * the picker as the preselected entry.
     */
    private SimpleItem selectedSystem;
    /**
     * The start and end of the chosen range as formatted date strings; before any range is picked
     * they hold whatever a fresh Filter holds.
     */
    private Filter startDateFilter;
    private Filter endDateFilter;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_totalRisk)
    private TextView totalRiskText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_correctedRisks)
    private TextView correctedRisksText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_noneCorrectedRisks)
    private TextView noneCorrectedRisksText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_places)
    private TextView placesText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_checkNum)
    private TextView checkNumText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_selfNum)
    private TextView selfNumText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_correctedRate)
    private TextView correctedRateText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_todayCorrectedRisks)
    private TextView todayCorrectedRisksText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_todayFindRisks)
    private TextView todayFindRisksText;

    @AnnotationsUtil.ViewInject(viewId = R.id.chart_timeRisk)
    private BarChart timeRiskChart;

    @AnnotationsUtil.ViewInject(viewId = R.id.chart_riskPart)
    private BarChart riskPartChart;

    /**
     * In each RelativeLayout holding a pie chart, child 0 is kept on redraw and every child after
     * it is replaced by a fresh legend.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_riskLevel)
    private RelativeLayout riskLevelLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.chart_riskLevel)
    private MyPieChart riskLevelChart;

    @AnnotationsUtil.ViewInject(viewId = R.id.chart_dangerRisk)
    private HorizontalBarChart dangerRiskChart;

    @AnnotationsUtil.ViewInject(viewId = R.id.rl_accidentType)
    private RelativeLayout accidentTypeLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.chart_accidentType)
    private MyPieChart accidentTypeChart;

    /**
     * Wraps the community place chart; initialize hides or shows it depending on the user.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_place)
    private RelativeLayout placeLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.chart_placeRisk)
    private BarChart placeRiskChart;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        setScroll(true, ResourceUtil.getDimenPixelRes(R.dimen.small_edge_distance));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_other_analytics"));
        requestToolBar();

        // Users of type "CHECK" get no filter bar; every other type, a null type included, sees
        // it.
        int visible = "CHECK".equals(AppDataStore.getInstance().getUser().getUserType()) ? View.GONE : View.VISIBLE;
        filterLayout.setVisibility(visible);
        selectedSystem = new SimpleItem("所属街道");
        startDateFilter = new Filter();
        endDateFilter = new Filter();

        presenter.loadData();
        // True when the user has a place id or holds the "system:org:place" permission; in that
        // case the community place chart is hidden, otherwise it is shown.
        boolean isUserHavePlace = !StringUtils.isEmpty(AppDataStore.getInstance().getUser().getPlaceId()) ||
                AppDataStore.getInstance().getUser().checkPermission("system:org:place");
        placeLayout.setVisibility(isUserHavePlace ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_filterDate:
                // The arrow points up while a picker is open, and the dismiss callbacks turn it
                // back down.
                filterDateArrow.setImageResource(R.drawable.ic_arrow_up);
                showRangeDatePickerDialog();
                break;
            case R.id.ll_filterSystem:
                filterSystemArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.systemItems, selectedSystem, (position, view) -> onFilterSystemSelected(position, view), dialogInterface -> onFilterSystemDismiss(dialogInterface));
                break;
        }
    }

    /**
     * The tapped row's tag is its SimpleItem. Its id goes through Integer.valueOf, so system items
     * must carry numeric ids or a NumberFormatException is thrown.
     */
    private void onFilterSystemSelected(int position, View view) {
        selectedSystem = (SimpleItem) view.getTag();
        filterSystemText.setText(selectedSystem.getValue());

        filterSystemArrow.setImageResource(R.drawable.ic_arrow_down);
        presenter.prepareRequest(Integer.valueOf(selectedSystem.getId()), startDateFilter.getValue(), endDateFilter.getValue());
    }

    private void onFilterSystemDismiss(DialogInterface dialogInterface) {
        filterSystemArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    protected void onDateRangeSelected() {
        // Formats the calendars filled by the base class's range picker. The request pairs the new
        // dates with the current system choice, so changing one filter keeps the other.
        startDateFilter.setValue(DateUtil.format(mStartCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT));
        endDateFilter.setValue(DateUtil.format(mEndCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT));
        presenter.prepareRequest(Integer.valueOf(selectedSystem.getId()), startDateFilter.getValue(), endDateFilter.getValue());
    }

    @Override
    protected void onDatePickerDismissed() {
        filterDateArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    public AnalysePresenter getPresenter() {
        if (presenter == null) {
            // Lazily creates one RiskAnalysePresenter and reuses it on every later call.
            presenter = new RiskAnalysePresenter();
        }
        return presenter;
    }


    @Override
    public void initTotalStatisticSuccess() {
        totalRiskText.setText(presenter.totalStatistic.getFormatDangerNum());
        correctedRisksText.setText(presenter.totalStatistic.getFormatOkDangerNum());
        noneCorrectedRisksText.setText(presenter.totalStatistic.getFormatNoDangerNum());
        placesText.setText(presenter.totalStatistic.getFormatPlaceNum());
        checkNumText.setText(presenter.totalStatistic.getFormatCheckNum());
        selfNumText.setText(presenter.totalStatistic.getFormatSelfCheckNum());
        // The rate is computed from the total and corrected danger counts instead of being read as
        // a ready-made string.
        correctedRateText.setText(
                presenter.totalStatistic.getFormatHandleRate(presenter.totalStatistic.getDangerNum(), presenter.totalStatistic.getOkDangerNum()));
        todayCorrectedRisksText.setText(presenter.totalStatistic.getFormatTodayOkDangerNum());
        todayFindRisksText.setText(presenter.totalStatistic.getFormatTodayDangerNum());
    }

    @Override
    public void initMonthlyRiskSuccess() {
        // The three labels, three colours and three series below are kept in the same order, so
        // series i is drawn with label i and colour i.
        List<String> labels = new ArrayList<>();
        labels.add("排查数");
        labels.add("自查数");
        labels.add("隐患数");

        List<Integer> labelColors = new ArrayList<>();
        labelColors.add(Color.parseColor("#1880e1"));
        labelColors.add(Color.parseColor("#32a83a"));
        labelColors.add(Color.parseColor("#f6724c"));

        List<List<ChartValue>> values = new ArrayList<>();
        List<ChartValue> checkValues = new ArrayList<>();
        List<ChartValue> selfValues = new ArrayList<>();
        List<ChartValue> rdValues = new ArrayList<>();
        // Each month adds one value to each series, labelled by its year-month; with two months
        // every series has two entries, giving two groups of three bars.
        for (TimeRiskStatistic statistic : presenter.timeRisks) {
            checkValues.add(new SimpleChartValue(statistic.getCheckCount(), statistic.getYearMonth()));
            selfValues.add(new SimpleChartValue(statistic.getSelfCheckCount(), statistic.getYearMonth()));
            rdValues.add(new SimpleChartValue(statistic.getDangerCount(), statistic.getYearMonth()));
        }
        values.add(checkValues);
        values.add(selfValues);
        values.add(rdValues);
        // Builds the chart afresh on each call. Scaling and pinch zoom are off, while touch and
        // drag stay on so the bars can be dragged.
        new BarChartHelper.Builder()
                .setContext(activity)
                .setChart(timeRiskChart)
                .setLabels(labels)
                .setGroupValues(values)
                .setLabelCount(4)
                .setLegendEnabled(true)
                .setTextSize(10f)
                .setDescriptionEnabled(false)
                .setPinchZoom(false)
                .setTouchEnabled(true).setScaleXEnabled(false).setScaleYEnabled(false)
                .setDragEnabled(true)
                .setBarSpace(0.2f)
                .setAnimDuration(2000)
                .setEasing(com.github.mikephil.charting.animation.Easing.EaseInOutExpo)
                .setColors(labelColors)
                .setDrawValues(true)
                .build();
    }

    @Override
    public void initAccidentSuccess() {
        // A new helper is made on each load and fills the existing chart view with the accident
        // types.
        PieChartHelper mAccidentPie = new PieChartHelper(this, accidentTypeChart);
        mAccidentPie.setStatistics(presenter.accidentTypes);
        // the legend of an earlier load (after the chart) makes way for the new one
        accidentTypeLayout.removeViews(1, accidentTypeLayout.getChildCount() - 1);
        accidentTypeLayout.addView(mAccidentPie.buildLegend());
    }

    @Override
    public void initRiskLevelSuccess() {
        RiskPieChartHelper mRiskLevelPie = new RiskPieChartHelper(this, riskLevelChart);

        mRiskLevelPie.setData(presenter.riskLevels);
        // As with the accident legend, children after the first are removed so only the new legend
        // remains; with only the chart present the count is zero and nothing is removed.
        riskLevelLayout.removeViews(1, riskLevelLayout.getChildCount() - 1);
        riskLevelLayout.addView(mRiskLevelPie.createLegend());
    }

    @Override
    public void initRiskPartSuccess() {
        // One gradient for the first bar followed by four copies of a second gradient, five in
        // all, matching the label count of five.
        List<com.github.mikephil.charting.model.GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new com.github.mikephil.charting.model.GradientColor(Color.parseColor("#f6724c"), Color.parseColor("#feca39")));
        for (int i = 0; i < 4; i++) {
            gradientColors.add(new com.github.mikephil.charting.model.GradientColor(Color.parseColor("#2b7df7"), Color.parseColor("#7fb8fb")));
        }

        List<ChartValue> values = new ArrayList<>();
        // One bar per risk part, valued by its danger count and labelled by the part name.
        for (RiskPart part : presenter.riskParts) {
            values.add(new SimpleChartValue(part.getDangerNum(), part.getRiskPart()));
        }
        new BarChartHelper.Builder().setContext(activity).setChart(riskPartChart).setValues(values).setLegendEnabled(false).setLabelCount(5).setTextSize(10f).setDescriptionEnabled(false).setPinchZoom(false).setTouchEnabled(true).setScaleXEnabled(false).setScaleYEnabled(false)
                .setDragEnabled(true).setBarSpace(0.2f).setBarWidth(0.6f).setAnimDuration(1000).setEasing(com.github.mikephil.charting.animation.Easing.EaseInOutExpo).setGradientColors(gradientColors).setDrawValues(true).build();
    }

    @Override
    public void initRiskDangerSuccess() {
        // A new helper is made on each call and given the danger list.
        new RiskBarChartHelper(dangerRiskChart).setData(presenter.riskDangers);
    }

    @Override
    public void initCommunitySuccess() {
        List<String> labels = new ArrayList<>();
        labels.add("未整改");
        labels.add("已整改");

        List<Integer> labelColors = new ArrayList<>();
        labelColors.add(Color.parseColor("#ff0000"));
        labelColors.add(Color.parseColor("#5c9ef4"));

        // Series are added place-with-danger first and check second, so they pair with the first
        // and second label and colour in that order.
        List<List<ChartValue>> values = new ArrayList<>();
        List<ChartValue> checkValues = new ArrayList<>();
        List<ChartValue> dangerPlaceValues = new ArrayList<>();
        // Each community adds one value to each series, labelled with its item name.
        for (CommunityRiskStatistic statistic : presenter.communityRisks) {
            checkValues.add(new SimpleChartValue(statistic.getCheckCount(), statistic.getItemName()));
            dangerPlaceValues.add(new SimpleChartValue(statistic.getDangerPlaceCount(), statistic.getItemName()));
        }

        values.add(dangerPlaceValues);
        values.add(checkValues);
        // Uses the same chart settings as the monthly chart, applied to the place chart.
        new BarChartHelper.Builder()
                .setContext(activity)
                .setChart(placeRiskChart)
                .setLabels(labels)
                .setGroupValues(values)
                .setLabelCount(4)
                .setLegendEnabled(true)
                .setTextSize(10f)
                .setDescriptionEnabled(false)
                .setPinchZoom(false)
                .setTouchEnabled(true).setScaleXEnabled(false).setScaleYEnabled(false)
                .setDragEnabled(true)
                .setBarSpace(0.2f)
                .setAnimDuration(2000)
                .setEasing(com.github.mikephil.charting.animation.Easing.EaseInOutExpo)
                .setColors(labelColors)
                .setDrawValues(true)
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_analyse;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
