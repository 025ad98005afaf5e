/*
 * Lists documents for management, filtered by document type and a picked date range and paged from
 * the server through the presenter. A tapped document opens in a viewer with sharing enabled. Each
 * load rebuilds the current filters and passes them to the presenter: dates are kept as formatted
 * strings and parsed back, and type id -1 becomes null. The presenter answers with the success or
 * failure callback for a refresh or a load-more, and it owns the list, latest page and total count
 * those callbacks read. presenter.init loads the type options and the first unfiltered page.
 */
package com.za.education.page.InstrumentManage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.InstrumentAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Filter;
import com.za.education.bean.Instrument;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Calendar;
import java.util.Date;

@Route(path = "/service/instrument")
public class InstrumentManageActivity extends BaseActivity<InstrumentManageContract.InstrumentManageView, InstrumentManageContract.InstrumentManageBasePresenter>
        implements InstrumentManageContract.InstrumentManageView {
    public static final String TAG = "InstrumentManageActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterType)
    private TextView typeText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterTypeArrow)
    private ImageView typeArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterDate)
    private TextView dateText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterDateArrow)
    private ImageView dateArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_shadow)
    private View shadowView;

    private InstrumentAdapter listAdapter;
    private LRecyclerViewAdapter headerAdapter;
    private InstrumentManagePresenter presenter;
    private PositionClickListener itemClickListener = (position, v) -> InstrumentManageActivity.this.onDocumentClick(position, v);

    /**
     * Set by initDefaultDateRange. The start is the first day of the previous month and the end is
     * the current time.
     */
    protected Date startDate;
    protected Date endDate;
    /**
     * A label-only item passed to the type picker as the current choice until the user picks a
     * type.
     */
    private SimpleItem selectedType;
    /**
     * The picked range is held as strings in DateUtil.dateFormat. Both stay empty until a range is
     * picked, so every request sends null dates until then.
     */
    private Filter startDateFilter;
    private Filter endDateFilter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("文书管理");
        requestToolBar();

        selectedType = new SimpleItem("文书类型");
        startDateFilter = new Filter();
        endDateFilter = new Filter();
        // The list and its listeners are set up before presenter.init, because init already sends
        // the first request whose callbacks use them.
        initRecyclerView();

        initDefaultDateRange();
        // The date label gets the default start date, formatted, as its tag. That range is not
        // sent with requests, because the date filters are still empty.
        dateText.setTag(DateUtil.format(startDate.getTime(), DateUtil.dateFormat.toPattern()));
        // Reads the presenter field directly, relying on getPresenter having created it.
        presenter.init();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        listAdapter = new InstrumentAdapter(this, R.layout.act_instrument_item, false);
        listAdapter.setClickListener(itemClickListener);
        headerAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦",
                "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }

    private void onDocumentClick(int position, View v) {
        // Item views are expected to carry their Instrument as tag, and position is unused. Share
        // true is passed to the viewer route.
        Instrument documentDTO = (Instrument) v.getTag();
        openActivity("/service/fileDiaplay", false, "DocUrl", documentDTO.getInstrumentUrl(), "Share", true);
    }


    private void initDefaultDateRange() {
        // Example: on the 20th of a month this steps back one month and then to the 1st, so the
        // range runs from the 1st of the previous month to now, keeping the time of day. In
        // January, the add also rolls the year back to December.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startDate = calendar.getTime();

        calendar = Calendar.getInstance();
        endDate = calendar.getTime();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_filterDate:
                // The arrow stays up until onDatePickerDismissed turns it down. A picked range
                // arrives in onDateRangeSelected.
                dateArrow.setImageResource(R.drawable.ic_arrow_up);
                showRangeDatePickerDialog();
                break;
            case R.id.ll_type:
                // The type arrow turns down again on selection or dismissal.
                typeArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.types, selectedType,
                        (position, view) -> onTypeSelected(position, view),
                        dialogInterface -> onTypePopupDismiss(dialogInterface));
                break;
        }
    }

    private void onTypeSelected(int position, View view) {
        // The tapped row's tag holds the chosen type. The list reloads from page one with a
        // dialog, keeps the current date range and sends id -1 as null, so no type filter is
        // applied.
        selectedType = (SimpleItem) view.getTag();
        typeText.setText(selectedType.getValue());
        typeArrow.setImageResource(R.drawable.ic_arrow_down);
        shadowView.setVisibility(View.GONE);
        presenter.requestInstruments(true, true, false
            , StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parse(startDateFilter.getValue(), DateUtil.dateFormat.toPattern())
            , StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parse(endDateFilter.getValue(), DateUtil.dateFormat.toPattern())
            , selectedType.getId() == -1 ? null : selectedType.getId());
    }

    private void onTypePopupDismiss(DialogInterface dialogInterface) {
        typeArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    protected void onDateRangeSelected() {
        // mStartCalendar and mEndCalendar hold the range picked in the base class. They are stored
        // as formatted strings so every later refresh and load-more rebuilds the same date filters
        // from them.
        startDateFilter.setValue(DateUtil.format(mStartCalendar.getTimeInMillis(), DateUtil.dateFormat));
        endDateFilter.setValue(DateUtil.format(mEndCalendar.getTimeInMillis(), DateUtil.dateFormat));

        // Reloads from page one with the new range and the current type.
        presenter.requestInstruments(true, true, false
            , StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parse(startDateFilter.getValue(), DateUtil.dateFormat.toPattern())
            , StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parse(endDateFilter.getValue(), DateUtil.dateFormat.toPattern())
            , selectedType.getId() == -1 ? null : selectedType.getId());
    }

    /**
     * 当时间选择器消失的时候发出的通知
     */
    @Override
    protected void onDatePickerDismissed() {
        dateArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    public InstrumentManageContract.InstrumentManageBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new InstrumentManagePresenter();
        }
        return presenter;
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts at page one with the current filters, without a dialog or
            // progress bar.
            presenter.requestInstruments(true, false, false
                , StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parse(startDateFilter.getValue(), DateUtil.dateFormat.toPattern())
                , StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parse(endDateFilter.getValue(), DateUtil.dateFormat.toPattern())
                , selectedType.getId() == -1 ? null : selectedType.getId());
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The presenter stores no filters, so each load-more rebuilds them from the current
            // picks to stay on the same result set.
            presenter.requestInstruments(false, false, false
                , StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parse(startDateFilter.getValue(), DateUtil.dateFormat.toPattern())
                , StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parse(endDateFilter.getValue(), DateUtil.dateFormat.toPattern())
                , selectedType.getId() == -1 ? null : selectedType.getId());
        }
    };

    @Override
    public void refreshInstrumentsSuccess() {
        // The presenter cleared instruments before sending the refresh, so after this addAll it
        // holds just the first page. The empty view is set only when it is empty.
        presenter.instruments.addAll(presenter.newInstruments);
        listAdapter.setData(presenter.instruments);
        if (CollectionUtil.isEmpty(presenter.instruments)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // More pages remain while the adapter holds fewer rows than the total. For example, 10 of
        // 25 keeps load-more on, and 25 of 25 turns it off.
        recyclerView.setMore(listAdapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreInstrumentsSuccess() {
        // Only the adapter is appended, so its size is the count compared with totalCount.
        listAdapter.addData(presenter.newInstruments);
        recyclerView.setMore(listAdapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void refreshInstrumentsFail(String error) {
        // Puts the message in the empty view's error label and ends the refresh animation.
        errorText.setText(error);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    @Override
    public void loadMoreInstrumentsFail() {
        // Ends the footer's loading state and stops load-more until a successful refresh calls
        // setMore again.
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_instrument_manage;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
