/*
 * Shows a paged, pull-to-refresh list of supervision trace records, filtered by source, status,
 * date range and the activity's search box text. It uses the presenter owned by the hosting
 * DistrictSupervisionsActivity. Every time the fragment becomes visible, it resets the filters,
 * rebuilds the list and loads the first page. Each load goes through loadSupervisions into
 * presenter.loadTrace. The public callbacks then copy the presenter's traceSupervisions,
 * newTraceSupervisions and traceTotal into the adapter and the footer state. Picking a source,
 * status or date range reloads from the top with the loading view shown.
 */
package com.za.education.page.DistrictSupervisions;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.adapter.SupervisionDistrictAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.bean.Filter;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Supervision;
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

public class DistrictSupervisionsFragment2 extends BaseFragment {
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSource) private TextView tvFilterSource;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSourceArrow) private ImageView ivFilterSourceArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterStatus) private TextView tvFilterStatus;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterStatusArrow) private ImageView ivFilterStatusArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterDate) private TextView tvFilterDate;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterDateArrow) private ImageView ivFilterDateArrow;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty) private LinearLayout viewEmpty;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error) private TextView tvError;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_shadow) private View viewShadow;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading) private LinearLayout viewLoading;

    private DistrictSupervisionsPresenter presenter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    protected Date startDate;
    protected Date endDate;
    private Filter startDateFilter;
    private Filter endDateFilter;
    private SimpleItem sourceItem;
    private SimpleItem statusItem;

    private SupervisionDistrictAdapter adapter;
    /**
     * Built when the field is initialized so initRecyclerView can give it to each new adapter; it
     * only forwards to onSupervisionClick.
     */
    private PositionClickListener onItemClickListener = (position,view)->{onSupervisionClick(position,view);};

    @Override
    public int getLayoutId() {
        return R.layout.fmt_district_supervisions_trace;
    }

    @Override
    protected void initViews(View view, Bundle arguments) {
        // Casts the host activity, so this fragment only works inside
        // DistrictSupervisionsActivity; the presenter is shared with that activity, not created
        // here.
        presenter = ((DistrictSupervisionsActivity)activity).mDistrictSupervisionsPresenter;
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // Because loadData runs on every show, the filters, the adapter and the date range are
        // rebuilt each time the tab becomes visible, and earlier picks are dropped.
        if(visible) loadData();
    }

    private void loadData() {
        sourceItem = new SimpleItem("隐患来源");
        statusItem = new SimpleItem("督办状态", "");
        // New filters replace any range set by onDateRangeSelected, so the next query sends
        // whatever bounds a new Filter yields, or null when its value is empty.
        startDateFilter = new Filter();
        endDateFilter = new Filter();
        // The adapter must exist before any load starts, because onRefreshSuccess and onLoadMoreSuccess
        // write into it.
        initRecyclerView();
        initDateRange();
        // The computed start date is kept only as the date label's tag, formatted with
        // DATE_FORMAT's pattern; loadTrace does not receive it.
        tvFilterDate.setTag(DateUtil.formatMillis(startDate.getTime(), DateUtil.DATE_FORMAT.toPattern()));
        loadSupervisions(true, false);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SupervisionDistrictAdapter(activity, R.layout.fmt_district_supervisions_item);
        adapter.setClickListener(onItemClickListener);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦","网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // Pull-down refresh and scroll-to-end loading both go through loadSupervisions without the
        // full-screen loading view.
        recyclerView.setOnRefreshListener(onRefreshListener);
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);
    }

    private void onSupervisionClick(int position, View v) {
        // Opens the detail as the dispatch tab's rows do.
        Supervision supervision = (Supervision)v.getTag();
        activity.openActivity("/service/district/superviseDetail", false, "DistrictSupervision", supervision, "Mode", 1);
    }

    /**
     * 刷新数据
     */
    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadSupervisions(true, false);
        }
    };

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadSupervisions(false, false);
        }
    };

    /**
     * The refresh listener, the search icon and every filter change pass isRefresh true, and
     * load-more passes false; isShowLoading is true only for the search icon and filter changes.
     * Each date filter is parsed back to millis with DATE_FORMAT's pattern, and an empty value
     * sends null for that bound. The status sent is statusItem's tag cast to String, and the
     * keyword is read from the activity's search box at call time.
     */
    public void loadSupervisions(boolean isRefresh, boolean isShowLoading) {
        presenter.loadTrace(isRefresh, isShowLoading, StringUtils.isEmpty(startDateFilter.getValue())?null: DateUtil.parseMillis(startDateFilter.getValue(), DateUtil.DATE_FORMAT.toPattern()),
                StringUtils.isEmpty(endDateFilter.getValue())?null: DateUtil.parseMillis(endDateFilter.getValue(), DateUtil.DATE_FORMAT.toPattern()),
                sourceItem.getId(),(String) statusItem.getTag(), activity.mFxRelativeLayout.getSearchBoxKey());
    }

    private void initDateRange() {
        // start at the first day of the previous month
        Calendar serverDate = Calendar.getInstance();
        serverDate.add(Calendar.MONTH, -1);
        serverDate.set(Calendar.DATE, 1);
        startDate = serverDate.getTime();
        endDate = Calendar.getInstance().getTime();
    }

    /**
     * Dispatches taps by view id, and ids not listed are ignored. Each picker first turns its
     * arrow up; the matching selection or dismiss handler turns it back down, and for the date
     * range resetDateArrow does. The search icon reloads from the top with the loading view.
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ll_filterSource:
                ivFilterSourceArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(activity, presenter.hazardSources, sourceItem, (pos, view)->{onSourceSelected(pos,view);}, (dialog)->{onSourceDialogDismiss(dialog);});
                break;
            case R.id.ll_filterStatus:
                ivFilterStatusArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(activity, presenter.statusItems, statusItem, (pos, view)->{onStatusSelected(pos,view);}, (dialog)->{onStatusDialogDismiss(dialog);});
                break;
            case R.id.ll_filterDate:
                ivFilterDateArrow.setImageResource(R.drawable.ic_arrow_up);
                activity.showRangeDatePickerDialog();
                break;
            case R.id.iv_search:
                loadSupervisions(true,true);
                break;
        }
    }

    private void onSourceSelected(int position, View view) {
        // The picked row's tag replaces the whole SimpleItem, so its id becomes the source sent to
        // loadTrace and its value becomes the label.
        sourceItem = (SimpleItem)view.getTag();
        this.tvFilterSource.setText(sourceItem.getValue());
        ivFilterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
        viewShadow.setVisibility(View.GONE);
        loadSupervisions(true, true);
    }

    private void onSourceDialogDismiss(DialogInterface dialog) {
        ivFilterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onStatusSelected(int position, View view) {
        // Works like the source pick, except that loadTrace receives the new item's tag as the
        // status.
        statusItem = (SimpleItem)view.getTag();
        this.tvFilterStatus.setText(statusItem.getValue());
        ivFilterStatusArrow.setImageResource(R.drawable.ic_arrow_down);
        viewShadow.setVisibility(View.GONE);
        loadSupervisions(true, true);
    }

    private void onStatusDialogDismiss(DialogInterface dialog) {
        ivFilterStatusArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    /**
     * Appends the new page to presenter.traceSupervisions and makes that whole list, not only the
     * new page, the adapter's data. More rows are offered while fewer are shown than traceTotal:
     * with traceTotal 45 and 20 rows, setMore(true); with 45 rows, setMore(false).
     */
    public void onRefreshSuccess() {
        viewLoading.setVisibility(View.GONE);
        presenter.traceSupervisions.addAll(presenter.newTraceSupervisions);
        adapter.setData(presenter.traceSupervisions);
        // The empty view and its text are set only when no record at all is in the list.
        if(CollectionUtil.isEmpty(presenter.traceSupervisions)) {
            tvError.setText("暂无数据");
            recyclerView.setEmptyView(viewEmpty);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(adapter.dataList.size() < presenter.traceTotal);
    }

    /**
     * Appends only to the adapter, not to presenter.traceSupervisions, and unlike the refresh path
     * does not call refreshComplete; the same size-versus-traceTotal rule decides whether more is
     * offered.
     */
    public void onLoadMoreSuccess() {
        adapter.addData(presenter.newTraceSupervisions);
        recyclerView.setMore(adapter.dataList.size() < presenter.traceTotal);
    }

    /**
     * Errors reuse the empty view with the message as its text, and the refresh indicator is ended
     * as in a successful refresh.
     */
    public void showLoadError(String message) {
        viewLoading.setVisibility(View.GONE);
        tvError.setText(message);
        recyclerView.setEmptyView(viewEmpty);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Ends the refresh and turns off the load-more footer regardless of traceTotal.
     */
    public void onNoMoreData() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    /**
     * Both calendars are formatted with DATE_FORMAT, and loadSupervisions parses the strings back,
     * so the query carries only what that pattern keeps. The new range then reloads from the top
     * with the loading view.
     */
    public void onDateRangeSelected(Calendar startCalendar, Calendar endCalendar) {
        startDateFilter.setValue(DateUtil.formatDate(startCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT));
        endDateFilter.setValue(DateUtil.formatDate(endCalendar.getTimeInMillis(), DateUtil.DATE_FORMAT));
        loadSupervisions(true, true);
    }

    /**
     * Nothing in this class turns the date arrow back down, so this is the only reset for the
     * arrow that onClick raised.
     */
    public void resetDateArrow() {
        ivFilterDateArrow.setImageResource(R.drawable.ic_arrow_down);
    }
}
