/*
 * Lists already reviewed items with keyword search, pull-to-refresh, paging and a district filter,
 * as a tab of ReviewsActivity. Requests go through the activity's shared presenter via
 * requestItems, and the activity calls refreshSuccess, loadMoreSuccess, refreshFail or
 * loadMoreFail when results arrive. The presenter owns the accumulated items, the newest page and
 * the total count. onClick is reached only through the activity's click forwarding while this tab
 * is current.
 */
package com.za.education.page.Reviews;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.ReviewItemsAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseFragment;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;
import com.za.education.util.KeyboardUtils;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ReviewItemsFragment extends BaseFragment {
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
    private ReviewItemsAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ReviewsPresenterImpl presenter;
    private SimpleItem selectedFilter;

    public static ReviewItemsFragment newInstance() {
        ReviewItemsFragment fragment = new ReviewItemsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_search;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReviewItemsAdapter(activity, R.layout.fmt_review_items_item);
        adapter.setClickListener(onItemClickListener);
        // The row adapter is wrapped in the list library's own adapter, which is what setAdapter
        // receives; the footer texts mean loading, no more data, and network failure with tap to
        // retry.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(onRefreshListener);
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);
        searchIcon.setOnClickListener(searchClickListener);
        // The search hint is built from the place word held in AppDataStore.
        searchEdit.setHint("请输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索");
        searchEdit.setOnEditorActionListener(onEditorActionListener);
        filterSourceLayout = searchLayout.findViewById(R.id.ll_filterSource);
        filterLineView = searchLayout.findViewById(R.id.filter_line);
        filterArrowIcon = searchLayout.findViewById(R.id.iv_filterSourceArrow);
        filterSourceText = searchLayout.findViewById(R.id.tv_filterSource);
        filterLineView.setVisibility(View.VISIBLE);
        filterSourceLayout.setVisibility(View.VISIBLE);

        // Starts with a value-only item labelled with the district name plus "filter"; the picker
        // receives it as the preselected entry.
        selectedFilter = new SimpleItem(AppDataStore.getInstance().getDistrictName() + "筛选");
        filterSourceText.setText(AppDataStore.getInstance().getDistrictName() + "筛选");
        // Requires ReviewsActivity as host; any other host throws ClassCastException on this cast.
        presenter = ((ReviewsActivity) activity).mReviewsPresenter;
    }

    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            search(true, false);
        }
    };

    /**
     * Row clicks pass the row's position and view to openReviewItem.
     */
    PositionClickListener onItemClickListener = (int position, View view) -> openReviewItem(position, view);

    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from the first page without the blocking dialog.
            search(true, false);
        }
    };
    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Load-more asks for the next page, also without the blocking dialog.
            search(false, false);
        }
    };

    public void onClick(View view) {
        int i = view.getId();
        // The right navigation view shows an explanatory alert whose single confirm button has an
        // empty handler, so the button only closes it.
        if (i == R.id.iv_rightNav) {
            DialogHelper.showAlert(activity, "复查记录说明", "复查记录仅支持查询2020年10月15日之后的数据。", "确定", false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        } else if (i == R.id.ll_filterSource) {
            // The filter bar flips the arrow up and opens the district picker; either selection or
            // dismissal flips it back down.
            filterArrowIcon.setImageResource(R.drawable.ic_arrow_up);
            DialogHelper.showListPicker(activity, presenter.communityItems, selectedFilter,
                    (position, v) -> onFilterSelected(position, v),
                    di -> onFilterDismiss(di));
        }
    }

    private void onFilterSelected(int position, View view) {
        // The chosen SimpleItem comes from the picked row's tag; its id goes into the presenter's
        // itemId as a string, then a forced refresh reloads from the first page.
        selectedFilter = (SimpleItem) view.getTag();
        presenter.itemId = String.valueOf(selectedFilter.getId());
        filterSourceText.setText(selectedFilter.getValue());
        filterArrowIcon.setImageResource(R.drawable.ic_arrow_down);
        search(true, true);
    }

    private void onFilterDismiss(DialogInterface dialog) {
        filterArrowIcon.setImageResource(R.drawable.ic_arrow_down);
    }

    private void openReviewItem(int position, View view) {
        // Passes the tapped row's view tag as the "ReviewItems" extra; unlike the dispatch tab, no
        // mode extra is sent.
        activity.openActivity("/check/review/items", false, "ReviewItems", view.getTag());
    }

    TextView.OnEditorActionListener onEditorActionListener = (TextView v, int actionId, KeyEvent event) -> onEditorAction(v, actionId, event);

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; the keyboard is hidden after the request is sent,
        // and other actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.showLoadingDialog();
            search(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    /**
     * forced adds the blocking loading dialog; the query is re-read from the field on each call,
     * including load-more.
     */
    private void search(boolean isRefresh, boolean forced) {
        if (forced) {
            activity.showLoadingDialog();
        }
        presenter.requestItems(isRefresh, searchEdit.getText().toString());
    }

    public void refreshFail(String errorMessage) {
        searchLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorText.setText(errorMessage);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void loadMoreFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    public void refreshSuccess() {
        loadingView.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
        // The latest page is appended to the presenter's reviewItems rather than replacing its
        // contents, and the adapter is then given that whole list.
        presenter.reviewItems.addAll(presenter.newItems);
        adapter.setData(presenter.reviewItems);
        // An empty list shows the empty view with a "no reviewed records yet" message.
        if (CollectionUtil.isEmpty(presenter.reviewItems)) {
            errorText.setText("暂无已复查记录");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // Load-more stays enabled while rows shown are fewer than totalItems, e.g. 40 of 41 keeps
        // it on.
        recyclerView.setMore(adapter.dataList.size() < presenter.totalItems);
    }

    public void loadMoreSuccess() {
        // Only the newest page is added to the adapter before the more flag is recomputed.
        adapter.addData(presenter.newItems);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalItems);
    }
}
