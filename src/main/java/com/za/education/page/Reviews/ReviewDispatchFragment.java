/*
 * Lists review dispatches with keyword search, pull-to-refresh, paging and a district filter, as
 * one tab inside ReviewsActivity. It takes the activity's shared presenter in initViews and asks
 * it for pages through search; results come back through the activity, which calls refreshSuccess,
 * loadMoreSuccess, refreshFail or loadMoreFail here. The accumulated list, the latest page and the
 * total count live in the presenter, not in this fragment. Clicks on the filter bar reach onClick
 * only because the activity forwards them while this tab is current.
 */
package com.za.education.page.Reviews;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.ReviewAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseFragment;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ReviewDispatchFragment extends BaseFragment {
    @ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @ViewInject(viewId = R.id.rl_search)
    private View searchLayout;
    @ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;
    @ViewInject(viewId = R.id.iv_search)
    private ImageView searchIcon;
    @ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    private TextView filterSourceText;
    private ImageView filterArrowIcon;
    private LinearLayout filterSourceLayout;
    private View filterLineView;
    private ReviewAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ReviewsPresenterImpl presenter;
    private SimpleItem selectedFilter;

    public static ReviewDispatchFragment newInstance() {
        ReviewDispatchFragment fragment = new ReviewDispatchFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_search;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReviewAdapter(activity, R.layout.fmt_review_dispatch_item);
        adapter.setClickListener(searchClickListener);
        // The row adapter is wrapped in the list library's own adapter, which is what setAdapter
        // receives.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // Footer texts, in order: loading, no more data, and network failure with tap to retry.
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(onRefreshListener);
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);
        searchIcon.setOnClickListener(onSearchClickListener);
        // The hint asks for a name to search by, with the place word taken from AppDataStore.
        searchEdit.setHint("请输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索");
        searchEdit.setOnEditorActionListener(onEditorActionListener);
        filterSourceLayout = searchLayout.findViewById(R.id.ll_filterSource);
        filterLineView = searchLayout.findViewById(R.id.filter_line);
        filterArrowIcon = searchLayout.findViewById(R.id.iv_filterSourceArrow);
        filterSourceText = searchLayout.findViewById(R.id.tv_filterSource);
        filterLineView.setVisibility(View.VISIBLE);
        filterSourceLayout.setVisibility(View.VISIBLE);

        // The initial selection is a value-only item labelled with the district name plus
        // "filter"; it is handed to the picker as the preselected entry until the user picks a
        // real one.
        selectedFilter = new SimpleItem(AppDataStore.getInstance().getDistrictName() + "筛选");
        filterSourceText.setText(AppDataStore.getInstance().getDistrictName() + "筛选");
        // The cast requires this fragment to be hosted by ReviewsActivity; any other host throws
        // ClassCastException here.
        presenter = ((ReviewsActivity) activity).mReviewsPresenter;
    }

    PositionClickListener searchClickListener = (int position, View view) -> {
        openReview(position, view);
    };
    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh and load-more differ only in isRefresh; neither forces the blocking loading
            // dialog.
            search(true, false);
        }
    };
    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            search(false, false);
        }
    };
    View.OnClickListener onSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            search(true, false);
        }
    };

    private void openReview(int position, View view) {
        // Opens the review screen with the tapped row's view tag as the "Review" extra and Mode
        // set to 2; the position is not used.
        activity.openActivity("/service/review", false, "Review", view.getTag(), "Mode", 2);
    }

    TextView.OnEditorActionListener onEditorActionListener = (TextView v, int actionId, KeyEvent event) -> onEditorAction(v, actionId, event);

    /**
     * Only the keyboard's search action is consumed; returning false for other actions leaves them
     * to default handling. The soft keyboard is toggled after the request is sent.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.showLoadingDialog();
            search(true, true);
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(1, 0);
            return true;
        }
        return false;
    }

    /**
     * The query is read from the search field on every call, so a load-more after the text was
     * edited pages with the new text rather than the text of the last refresh.
     */
    private void search(boolean isRefresh, boolean forced) {
        if (forced) {
            activity.showLoadingDialog();
        }
        presenter.searchDispatches(isRefresh, searchEdit.getText().toString());
    }

    public void refreshSuccess() {
        searchLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
        // The new page is appended to the presenter's reviewDispatches instead of replacing it, so
        // anything already in that list stays in front.
        presenter.reviewDispatches.addAll(presenter.newDispatches);
        adapter.setData(presenter.reviewDispatches);
        // An empty result shows the empty view with a "no dispatch data yet" message.
        if (CollectionUtil.isEmpty(presenter.reviewDispatches)) {
            errorText.setText("暂无复查分发数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // More pages remain while the adapter holds fewer rows than the total: 20 of 45 keeps
        // load-more on, 45 of 45 turns it off.
        recyclerView.setMore(adapter.dataList.size() < presenter.totalDispatches);
    }

    public void loadMoreSuccess() {
        // Adds only the latest page to the adapter, then recomputes the more flag the same way as
        // refreshSuccess.
        adapter.addData(presenter.newDispatches);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalDispatches);
    }

    public void refreshFail(String errorMessage) {
        // The search bar is hidden as well, leaving only the error message in the empty view.
        searchLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorText.setText(errorMessage);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void loadMoreFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        // Turning more off stops further load-more attempts until a later refresh recomputes it.
        recyclerView.setMore(false);
    }

    /**
     * Forwarded by ReviewsActivity while this tab is current; only the filter bar is handled. The
     * arrow points up while the picker is open and is reset by either the selection or the dismiss
     * handler.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ll_filterSource) {
            filterArrowIcon.setImageResource(R.drawable.ic_arrow_up);
            DialogHelper.showListPicker(activity, presenter.communityItems, selectedFilter,
                    (position, v) -> onFilterSelected(position, v),
                    di -> onFilterDismiss(di));
        }
    }

    private void onFilterSelected(int position, View view) {
        // The picked row's tag is the chosen SimpleItem; its id is stored as a string in the
        // presenter's dispatchId before a forced refresh, so the new filter applies from the first
        // page.
        selectedFilter = (SimpleItem) view.getTag();
        presenter.dispatchId = String.valueOf(selectedFilter.getId());
        filterSourceText.setText(selectedFilter.getValue());
        filterArrowIcon.setImageResource(R.drawable.ic_arrow_down);
        search(true, true);
    }

    private void onFilterDismiss(DialogInterface dialog) {
        filterArrowIcon.setImageResource(R.drawable.ic_arrow_down);
    }
}
