/*
 * Shows a paged, searchable and filterable list of correction places, and opens the correction
 * screen for a tapped row. initialize sets up the list and search box, asks the presenter for the
 * filter options, then requests page one. Pull-to-refresh, load-more, the search key, a filter
 * pick and the WAIT_RECHECK_LIST event all go through loadConditions. The presenter owns the page
 * counter, the accumulated rows and the server total; this activity reads and writes those fields
 * directly. The presenter answers through refreshSuccess, loadMoreSuccess, refreshFail or
 * loadMoreFail.
 */
package com.za.education.page.CorrectCondition;

import android.content.DialogInterface;
import android.view.KeyEvent;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CorrectConditionAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CorrectCondition;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqCorrectCondition;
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
 * Registered under the router path "/correct/condition", which other screens use to open it.
 */
@Route(path = "/correct/condition")
public class CorrectConditionActivity extends BaseActivity<CorrectConditionContract.CorrectConditionView, CorrectConditionContract.CorrectConditionPresenterBase>
        implements CorrectConditionContract.CorrectConditionView {
    public static final String TAG = "CorrectConditionActivity";

    /**
     * Assigned only by getPresenter; initialize and every loader use this field without a null
     * check, so they rely on getPresenter having run first.
     */
    public CorrectConditionPresenter mCorrectConditionPresenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filter)
    private LinearLayout filterLayout;

    /**
     * Last item picked in the source picker; it is handed back to the picker as the current
     * choice, and stays null until the first pick.
     */
    private SimpleItem selectedSource;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSource)
    private TextView sourceFilterText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSourceArrow)
    private ImageView sourceArrow;

    private SimpleItem selectedStatus;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterStatus)
    private TextView statusText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterStatusArrow)
    private ImageView statusArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    private CorrectConditionAdapter adapter;
    /**
     * statusId and sourceId are sent with every list request; null means no filter on that field.
     */
    private Integer statusId;
    private Integer sourceId;
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_search)
    private RelativeLayout searchLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;
    private LRecyclerViewAdapter wrapAdapter;

    /**
     * The row view's tag carries its bound CorrectCondition, whose id is passed to
     * "/danger/correct" as "placeId".
     */
    PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            CorrectCondition condition = (CorrectCondition) view.getTag();
            openActivity("/danger/correct", false, "placeId", condition.getId());
        }
    };

    /**
     * A pull restarts from page one without the loading dialog.
     */
    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadConditions(true, false);
        }
    };

    /**
     * Asks for the next page and keeps the rows already shown.
     */
    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadConditions(false, false);
        }
    };

    /**
     * Routes the search box's IME actions to onSearchAction.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onSearchAction(v, actionId, event);

    /**
     * Builds the presenter once and keeps it in mCorrectConditionPresenter, the field the rest of
     * the activity reads.
     */
    @Override
    public CorrectConditionContract.CorrectConditionPresenterBase getPresenter() {
        if (mCorrectConditionPresenter == null) {
            mCorrectConditionPresenter = new CorrectConditionPresenter();
        }
        return mCorrectConditionPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_correct_condition;
    }

    /**
     * The order matters: initContentView attaches the adapter and listeners before any result can
     * arrive. loadData fills the lists that the filter pickers show later, and the first page is
     * then requested without a dialog.
     */
    @Override
    public void initialize() {
        // The title text is looked up in AppDataStore by its resource key.
        mToolBarData.setTitle(
                AppDataStore.getInstance().getResNameByPath(
                        "appmenu_safety_handle_list"));
        requestToolBar();

        initContentView();
        mCorrectConditionPresenter.loadData();
        loadConditions(true, false);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Action WAIT_RECHECK_LIST reloads the list from the first page. Other events only get the base
        // handling.
        switch (event.getAction()) {
            case BaseEvent.Action.WAIT_RECHECK_LIST:
                loadConditions(true, false);
                break;
            default:
                break;
        }
    }

    /**
     * Wrapping the adapter in LRecyclerViewAdapter is what lets LRecyclerView add its refresh
     * header and load-more footer around the rows. The refresh and load-more listeners are wired
     * here.
     */
    private void initContentView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CorrectConditionAdapter(activity, R.layout.act_correct_condition_item);
        adapter.setClickListener(itemClickListener);
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(wrapAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        // The search bar is shown here and hidden again by refreshFail.
        searchLayout.setVisibility(View.VISIBLE);
        searchEdit.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Only the search key reloads from page one, with the loading dialog, and hides the keyboard.
     * Returning true consumes that action; any other action returns false so default handling
     * still runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadConditions(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    /**
     * Each filter row turns its arrow up, then opens a list picker with the presenter's items and
     * the current pick. Both the select callback and the dismiss callback turn the arrow back
     * down.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_filterSource:
                sourceArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(activity, mCorrectConditionPresenter.sourceItems, selectedSource,
                        (position, itemView) -> onSourceSelected(position, itemView),
                        (dialog) -> onSourceDismissed(dialog));
                break;
            case R.id.ll_filterStatus:
                statusArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(activity, mCorrectConditionPresenter.statusItems, selectedStatus,
                        (position, itemView) -> onStatusSelected(position, itemView),
                        (dialog) -> onStatusDismissed(dialog));
                break;
            default:
                break;
        }
    }

    /**
     * The picked SimpleItem is read from the tapped row's tag. An item with id 3 sets sourceId to
     * 3; an item with id 0 or less sets null, so the request carries no source filter. The label
     * is then shown, and the list reloads from page one with the dialog.
     */
    private void onSourceSelected(int position, View view) {
        selectedSource = (SimpleItem) view.getTag();
        sourceId = selectedSource.getId() > 0 ? selectedSource.getId() : null;
        sourceFilterText.setText(selectedSource.getValue());
        sourceArrow.setImageResource(R.drawable.ic_arrow_down);
        loadConditions(true, true);
    }

    private void onSourceDismissed(DialogInterface dialog) {
        sourceArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    /**
     * Same steps as the source filter, using the community-based entries from
     * presenter.statusItems. A non-positive id again clears statusId to null.
     */
    private void onStatusSelected(int position, View view) {
        selectedStatus = (SimpleItem) view.getTag();
        statusId = selectedStatus.getId() > 0 ? selectedStatus.getId() : null;
        statusText.setText(selectedStatus.getValue());
        statusArrow.setImageResource(R.drawable.ic_arrow_down);
        loadConditions(true, true);
    }

    private void onStatusDismissed(DialogInterface dialog) {
        statusArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    /**
     * Every call advances the presenter's pageIndex and sends the new value; a refresh first resets
     * it, so it sends 1, and the next load-more sends 2. The search text is always sent, even when
     * empty, and the last argument is fixed at 0.
     */
    private void loadConditions(boolean shouldRefresh, boolean showDialog) {
        if (shouldRefresh) {
            mCorrectConditionPresenter.pageIndex = 0;
        }
        ReqCorrectCondition req = new ReqCorrectCondition(++mCorrectConditionPresenter.pageIndex, AppConfig.pageSize,
                statusId, sourceId, searchEdit.getText().toString(), 0);
        // shouldRefresh makes the presenter clear its accumulated rows and send the reply to
        // refreshSuccess rather than loadMoreSuccess.
        mCorrectConditionPresenter.requestConditions(shouldRefresh, showDialog, req);
    }

    /**
     * requestConditions has already cleared conditions, so the addAll leaves it holding only the
     * new first page, which the adapter then shows. If that page is empty, the message and empty
     * view are set. setMore compares rows shown against the server total: 20 rows of a total of 45
     * keeps load-more on, while 45 of 45 turns it off.
     */
    @Override
    public void refreshSuccess() {
        loadingView.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
        mCorrectConditionPresenter.conditions.addAll(mCorrectConditionPresenter.newConditions);
        adapter.setData(mCorrectConditionPresenter.conditions);
        //空页面判断
        if (CollectionUtil.isEmpty(mCorrectConditionPresenter.conditions)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        // Ends the pull-to-refresh state of the list.
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(adapter.dataList.size() < mCorrectConditionPresenter.total);
    }

    /**
     * Appends only the freshly parsed page to the adapter's rows, then recomputes from the server
     * total whether more pages remain.
     */
    @Override
    public void loadMoreSuccess() {
        adapter.addData(mCorrectConditionPresenter.newConditions);
        recyclerView.setMore(adapter.dataList.size() < mCorrectConditionPresenter.total);
    }

    /**
     * A failed refresh hides the filter bar, search bar and loading view, so only the failure
     * message in the empty view is left. refreshComplete stops the refresh header.
     */
    @Override
    public void refreshFail(String msg) {
        filterLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        errorText.setText(msg);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Ends the footer's loading state and turns off further load-more.
     */
    @Override
    public void loadMoreFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
