/*
 * Shows a filterable, searchable, paged list of pending supervision items from data held by the
 * hosting activity's presenter. Search, the two filter pickers, pull-to-refresh and load-more each
 * call loadData, which forwards the current filters and search text to the presenter. The
 * presenter owns the item lists and total count and calls back into showData, appendData,
 * showError or showNoMoreData to update the list. initViews must run before any of these, since it
 * sets the presenter and both filter items.
 */
package com.za.education.page.Supervisions;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.SupervisionHighlightAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.KeyboardUtils;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class SupervisionWaitFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSource)
    private TextView sourceText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSourceArrow)
    private ImageView sourceArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterStatus)
    private TextView statusText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterStatusArrow)
    private ImageView statusArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterSource)
    private LinearLayout sourceFilterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterStatus)
    private LinearLayout statusFilterLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filter)
    private LinearLayout filterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_search)
    private RelativeLayout searchLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;

    /**
     * The currently chosen source and status filters; each starts as a label-only item and is
     * replaced by the picked item's tag.
     */
    private SimpleItem sourceItem, statusItem;
    private SupervisionHighlightAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Borrowed from the hosting activity, so the fragment shares its list state rather than owning
     * it.
     */
    private SupervisionsPresenterImpl presenter;

    public SupervisionWaitFragment() {
    }

    public static SupervisionWaitFragment newInstance() {
        SupervisionWaitFragment fragment = new SupervisionWaitFragment();
        // An empty argument bundle is attached so getArguments is non-null for callers.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_filter;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // 使用线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        adapter = new SupervisionHighlightAdapter(activity, R.layout.fmt_supervises_wait_item);
        adapter.setClickListener(itemClickListener);
        // The adapter is wrapped so the refreshable list can add its header and the loading footer
        // around the real rows.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        // The three footer texts cover loading, no more data and a failed load.
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(wrapperAdapter);
        // 设置刷新和加载更多监听
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        searchLayout.setVisibility(View.VISIBLE);
        searchEdit.setOnEditorActionListener(searchActionListener);

        sourceFilterLayout.setOnClickListener(filterClickListener);
        statusFilterLayout.setOnClickListener(filterClickListener);
        // Casting means this fragment only works inside SupervisionsActivity; any other host
        // throws ClassCastException here.
        presenter = ((SupervisionsActivity) activity).mSupervisionsPresenter;
        sourceItem = new SimpleItem("隐患来源");
        // 监办状态
        statusItem = new SimpleItem("督办状态");
    }

    TextView.OnEditorActionListener searchActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The search key starts a fresh, loading-shown query and hides the keyboard; other
            // editor actions return false so the default handling still runs.
            activity.showLoadingDialog();
            loadData(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    };

    /**
     * One listener serves both filter bars and branches on the clicked view id.
     */
    View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_filterSource:
                    // The arrow points up while the picker is open; both the pick and the dismiss
                    // callbacks turn it back down.
                    sourceArrow.setImageResource(R.drawable.ic_arrow_up);
                    DialogHelper.showListPicker(activity, presenter.sourceOptions, sourceItem, (position, view) -> {
                        // The picked option's tag becomes the new filter, and the list reloads
                        // from the first page.
                        sourceItem = (SimpleItem) view.getTag();
                        sourceText.setText(sourceItem.getValue());
                        sourceArrow.setImageResource(R.drawable.ic_arrow_down);
                        loadData(true, true);
                    }, dialog -> {
                        sourceArrow.setImageResource(R.drawable.ic_arrow_down);
                    });
                    break;
                case R.id.ll_filterStatus:
                    statusArrow.setImageResource(R.drawable.ic_arrow_up);
                    DialogHelper.showListPicker(activity, presenter.statusOptions, statusItem, (position, view) -> {
                        statusItem = (SimpleItem) view.getTag();
                        statusText.setText(statusItem.getValue());
                        statusArrow.setImageResource(R.drawable.ic_arrow_down);
                        loadData(true, true);
                    }, dialog -> {
                        statusArrow.setImageResource(R.drawable.ic_arrow_down);
                    });
                    break;
            }
        }
    };

    PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            // Opens the detail screen with the row's tag as the item and a fixed wait status.
            activity.openActivity("/check/supervision", false, "Supervision", view.getTag(), "status", "wait");
        }
    };

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from the start without the loading dialog, since the list
            // shows its own indicator.
            loadData(true, false);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Passing false as isNew asks the presenter for the next page rather than a reset.
            loadData(false, false);
        }
    };

    public void loadData(boolean isNew, boolean isShowLoading) {
        // Sends the source id, the status tag, the raw search text and a fixed status label; empty
        // search text is passed as is.
        presenter.loadWaitList(isNew, isShowLoading, sourceItem.getId(), (String) statusItem.getTag(), searchEdit.getText().toString(), "待处理");
    }

    public void showData() {
        loadingView.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
        // New rows are appended to the presenter's running list, and the adapter is then given
        // that whole list.
        presenter.waitItems.addAll(presenter.waitNewItems);
        adapter.setData(presenter.waitItems);
        if (CollectionUtil.isEmpty(presenter.waitItems)) {
            errorText.setText("暂无待督办数据");
            recyclerView.setEmptyView(emptyView);
        }
        // Ends the refresh or load-more animation in both the empty and non-empty cases.
        recyclerView.refreshComplete(AppConfig.pageSize);
        // More pages remain while fewer rows are shown than the total; for example, 20 rows
        // against a total of 25 keeps load-more on.
        recyclerView.setMore(adapter.dataList.size() < presenter.totalWait);
    }

    public void appendData() {
        // Only the new page is added here, so the presenter's full list is not reused as it is in
        // showData.
        adapter.addData(presenter.waitNewItems);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalWait);
    }

    public void showError(String error) {
        // The filter bar is hidden too, so the filters stay out of reach until it is shown again.
        filterLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorText.setText(error);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Stops the footer spinner and disables load-more even if the shown count is below the total.
     */
    public void showNoMoreData() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

}
