/*
 * Shows a paged, searchable list of hazards awaiting correction inside DangerCorrectActivity,
 * whose presenter holds all query state and results. The search key, pull-to-refresh, load-more
 * and the source picker all end in loadData, which hands the request to that shared presenter. The
 * public show methods then render what the presenter has stored, reading waitDangers,
 * waitPageDangers and waitTotal directly. The host must be a DangerCorrectActivity whose presenter
 * is already set when initViews runs.
 */
package com.za.education.page.DangerCorrect;

import android.content.DialogInterface;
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
import com.za.education.adapter.DeadlineDangerAdapter;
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

public class DangerCorrectFragment extends BaseFragment {
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterSource)
    private LinearLayout filterSourceLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSource)
    private TextView filterSourceText;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSourceArrow)
    private ImageView filterSourceArrow;

    @AnnotationsUtil.ViewInject(viewId = R.id.filter_line)
    private View filterLine;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;

    @AnnotationsUtil.ViewInject(viewId = R.id.rl_search)
    private RelativeLayout searchLayout;

    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private DeadlineDangerAdapter adapter;
    private DangerCorrectPresenter presenter;

    /**
     * On the search key, the typed text becomes presenter.doneKeyword and the list reloads from
     * the start with a dialog. Other IME actions return false so the default handling still
     * applies.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.doneKeyword = searchEdit.getText().toString();
            loadData(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    };

    /**
     * Opens the detail route with the clicked row view's tag passed as the "Item" extra.
     */
    PositionClickListener itemClickListener = (position, view) -> {
        activity.openActivity("/danger/wait/detail", false, "Item", view.getTag());
    };

    /**
     * Pull-to-refresh starts over (clear true) but shows no loading dialog.
     */
    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData(true, false);
        }
    };

    /**
     * Load-more keeps the current rows (clear false) so the next page can be appended.
     */
    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadData(false, false);
        }
    };

    public static DangerCorrectFragment newInstance() {
        DangerCorrectFragment fragment = new DangerCorrectFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_search;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DeadlineDangerAdapter(activity, R.layout.fmt_revise_correct_item);
        adapter.setClickListener(itemClickListener);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // Footer texts for the loading, no-more-data and network-failure states, in that order.
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        searchEdit.setHint("请输入隐患描述");
        filterLine.setVisibility(View.VISIBLE);
        filterSourceText.setText("隐患来源");
        // The filter row and search box appear only for a user who is both a place user and a
        // place admin. Otherwise the search box is hidden and the filter row keeps its layout
        // visibility.
        if (AppDataStore.getInstance().getUser().isPlaceUser()
            && AppDataStore.getInstance().getUser().isPlaceAdmin()) {
            filterSourceLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        // The presenter is borrowed from the host activity, not created here; any other host
        // throws ClassCastException.
        presenter = ((DangerCorrectActivity) activity).mDangerCorrectPresenter;
        searchEdit.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Both flags go unchanged to the presenter, which decides what clearing and the dialog mean.
     */
    private void loadData(boolean clear, boolean showLoadingDialog) {
        presenter.loadWaitDangers(clear, showLoadingDialog);
    }

    /**
     * Adds the latest page to the accumulated waitDangers and rebinds the adapter to the whole
     * accumulated list.
     */
    public void showData() {
        loadingView.setVisibility(View.GONE);
        presenter.waitDangers.addAll(presenter.waitPageDangers);
        adapter.setData(presenter.waitDangers);
        // The empty view is attached only when nothing has been loaded.
        if (CollectionUtil.isEmpty(presenter.waitDangers)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // More loading stays enabled while fewer rows are shown than waitTotal. For example, 20
        // rows with waitTotal 35 gives setMore(true), and 40 rows gives setMore(false).
        recyclerView.setMore(!(adapter.dataList.size() >= presenter.waitTotal));
    }

    /**
     * Appends the new page straight into the adapter, then applies the same rows-versus-total rule
     * as showData.
     */
    public void showMoreData() {
        adapter.addData(presenter.waitPageDangers);
        recyclerView.setMore(!(adapter.dataList.size() >= presenter.waitTotal));
    }

    /**
     * Hides the inline loader and shows the message in the empty view; the refresh indicator is
     * stopped as on success.
     */
    public void showError(String errorMsg) {
        loadingView.setVisibility(View.GONE);
        errorText.setText(errorMsg);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Ends the refresh and turns further loading off, whatever the counts are.
     */
    public void showNoMoreData() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    /**
     * Only the source filter row is handled. Its arrow flips up, and the picker opens with the
     * current waitSource preselected.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ll_filterSource) {
            filterSourceArrow.setImageResource(R.drawable.ic_arrow_up);
            DialogHelper.showListPicker(activity, presenter.placeItems, presenter.waitSource,
                (position, v) -> onFilterSelected(position, v),
                dialog -> onFilterDismissed(dialog));
        }
    }

    /**
     * The chosen item comes from the clicked view's tag. The whole item is kept so the picker can
     * preselect it next time, and its id is kept for the query. The list then reloads from the
     * start with a dialog.
     */
    private void onFilterSelected(int position, View v) {
        SimpleItem source = (SimpleItem) v.getTag();
        presenter.waitSource = source;
        presenter.waitSourceId = source.getId();
        filterSourceText.setText(source.getValue());
        loadData(true, true);
    }

    /**
     * Puts the arrow back down whenever the picker closes, whether or not anything was chosen.
     */
    private void onFilterDismissed(DialogInterface dialog) {
        filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
    }
}
