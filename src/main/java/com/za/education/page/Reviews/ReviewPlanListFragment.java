/*
 * Shows a paged list of review plans with a keyword search box and a district filter, and hands
 * all loading to the ReviewsPresenterImpl owned by the hosting ReviewsActivity. Pull-to-refresh,
 * the search icon, the keyboard search action and a filter pick each call loadReviews, which sends
 * the current search text to presenter.searchPlans. Load-more sends refreshing=false, so the
 * presenter asks for the next page instead. Results come back through the public show methods,
 * which read the presenter's reviewPlans, newPlans and totalPlans fields directly. initViews must
 * run before any show method, because it creates the adapter and stores the presenter reference.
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
import com.za.education.adapter.ReviewDescAdapter;
import com.za.education.api.AppDataStore;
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

/**
 * 计划复查列表
 */
public class ReviewPlanListFragment extends BaseFragment {
    //搜索框布局
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_search)
    private View searchLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_search)
    private ImageView searchIcon;

    //列表布局
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    private TextView filterSourceText;
    private ImageView filterSourceArrow;
    private LinearLayout filterSourceLayout;
    private View filterLine;

    /**
     * Currently chosen filter entry, passed to the list picker as the preselected item and
     * replaced by onFilterSelected. It starts as a SimpleItem built only from the district name
     * text.
     */
    private SimpleItem selectedFilter;
    private ReviewDescAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private ReviewsPresenterImpl presenter;

    public static ReviewPlanListFragment newInstance() {
        ReviewPlanListFragment fragment = new ReviewPlanListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_search;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new ReviewDescAdapter(activity, R.layout.fmt_review_plan_item);
        adapter.setClickListener(itemClickListener);
        // The LRecyclerViewAdapter wraps the row adapter so the LRecyclerView can drive it. The
        // footer hints set next are the texts for loading, no more data and network error.
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        searchIcon.setOnClickListener(searchClickListener);
        searchEdit.setHint("请输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索");
        searchEdit.setOnEditorActionListener(editorActionListener);

        filterSourceLayout = (LinearLayout) searchLayout.findViewById(R.id.ll_filterSource);
        filterLine = searchLayout.findViewById(R.id.filter_line);
        filterSourceArrow = (ImageView) searchLayout.findViewById(R.id.iv_filterSourceArrow);
        filterSourceText = (TextView) searchLayout.findViewById(R.id.tv_filterSource);
        filterLine.setVisibility(View.VISIBLE);
        filterSourceLayout.setVisibility(View.VISIBLE);
        // The selected item and the visible label start from the same text: the district name
        // followed by 筛选.
        selectedFilter = new SimpleItem(AppDataStore.getInstance().getDistrictName() + "筛选");
        filterSourceText.setText(AppDataStore.getInstance().getDistrictName() + "筛选");

        // The cast requires the fragment to be hosted by ReviewsActivity. The presenter comes from
        // that activity and is not created here, so the planId and searches set here change the
        // activity's instance.
        presenter = ((ReviewsActivity) activity).mReviewsPresenter;
    }

    PositionClickListener itemClickListener = this::onItemClick;

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadReviews(true, false);
        }
    };

    /**
     * Load-more passes refreshing=false, so the presenter keeps its accumulated list and page
     * counter and requests the following page.
     */
    OnLoadMoreListener loadMoreListener = new  OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadReviews(false, false);
        }
    };

    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadReviews(true, false);
        }
    };

    TextView.OnEditorActionListener editorActionListener = this::onEditorAction;

    private void onItemClick(int position, View view) {
        // The clicked row view's tag is forwarded unchanged as the Review argument of the
        // /service/review route.
        activity.openActivity("/service/review", false, "Review", view.getTag());
    }

    /**
     * Only the keyboard search action is consumed and returns true. Other actions return false, so
     * the system still handles them. A search always restarts from page one.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.showLoadingDialog();
            loadReviews(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    /**
     * refreshing=true makes the presenter clear its list and restart at page 1, while false
     * fetches the next page. The search box text is sent every time, so a load-more keeps the same
     * keyword as the rows already shown.
     */
    private void loadReviews(boolean refreshing, boolean showDialog) {
        if (showDialog) {
            activity.showLoadingDialog();
        }
        presenter.searchPlans(refreshing, searchEdit.getText().toString());
    }

    /**
     * Rebuilds the list after a refresh. The presenter cleared reviewPlans when the refresh
     * request went out, so appending newPlans leaves just the first page, which is then handed to
     * the adapter.
     */
    public void showReviewPlans() {
        searchLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

        // Jumps to the top so a new first page is shown from its start and not at the old scroll
        // position.
        recyclerView.scrollToPosition(0);
        presenter.reviewPlans.addAll(presenter.newPlans);
        adapter.setData(presenter.reviewPlans);
        // With no rows, the shared empty view shows a fixed no-plans message in place of the list.
        if (CollectionUtil.isEmpty(presenter.reviewPlans)) {
            errorText.setText("暂无计划复查数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);

        //有总数，则判断是否还有更多数据，如果没有则关闭数据监听
        recyclerView.setMore(adapter.dataList.size() < presenter.totalPlans);
    }


    /**
     * Appends only the newly fetched page to the adapter, then compares the adapter's row count
     * with the server total. For example, 40 rows of a total of 45 keeps load-more enabled, and 45
     * of 45 disables it.
     */
    public void showMorePlans() {
        adapter.addData(presenter.newPlans);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalPlans);
    }

    /**
     * Hides the search bar and loading view and shows the message in the empty view.
     * refreshComplete is still called so the list leaves its refreshing state.
     */
    public void showError(String message) {
        searchLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorText.setText(message);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void showNoMoreData() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    /**
     * Only the filter area opens the picker. The arrow points up while the picker is open and goes
     * back down in both the select and the dismiss callbacks.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_filterSource) {
            filterSourceArrow.setImageResource(R.drawable.ic_arrow_up);
            DialogHelper.showListPicker(activity, presenter.communityItems, selectedFilter,
                    this::onFilterSelected ,this::onFilterDismiss);
        }
    }

    /**
     * The tapped view's tag must be a SimpleItem. Its id becomes presenter.planId, which is sent
     * with every later plan request, and the list then reloads from page one with a loading
     * dialog.
     */
    private void onFilterSelected(int pos, View selectedView) {
        selectedFilter = (SimpleItem) selectedView.getTag();
        presenter.planId = String.valueOf(selectedFilter.getId());
        filterSourceText.setText(selectedFilter.getValue());
        filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
        loadReviews(true, true);
    }

    private void onFilterDismiss(DialogInterface dialog) {
        filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
    }
}
