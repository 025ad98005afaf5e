/*
 * Shows the cancelled-hazards tab of DangerCorrectActivity as a paged, pull-to-refresh list with a
 * keyword search and a source filter. It holds no list data itself: it borrows the host's
 * DangerCorrectPresenter and asks it to load pages. When a load ends, the host calls showInitData,
 * appendData, showError or showLoadMoreError back on this fragment. The search text and the chosen
 * source are stored in presenter fields (doneKeyword, cancelSource, cancelSourceId) before a
 * reload is requested.
 */
package com.za.education.page.DangerCorrect;

import android.content.DialogInterface;
import android.os.Bundle;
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
import com.za.education.R;
import com.za.education.adapter.CloseDangerAdapter;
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

public class DangerCancelFragment extends BaseFragment {


    @ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @ViewInject(viewId = R.id.tv_error)
    private TextView errorView;

    @ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    @ViewInject(viewId = R.id.rl_search)
    private RelativeLayout searchLayout;

    @ViewInject(viewId = R.id.ll_filterSource)
    private LinearLayout filterSourceLayout;

    @ViewInject(viewId = R.id.tv_filterSource)
    private TextView filterSourceView;

    @ViewInject(viewId = R.id.iv_filterSourceArrow)
    private ImageView filterArrow;

    @ViewInject(viewId = R.id.filter_line)
    private View filterLine;

    @ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;

    /**
     * LRecyclerView is given this wrapper rather than adapter itself, but data changes still go
     * through adapter.
     */
    private LRecyclerViewAdapter lRecyclerAdapter;
    private CloseDangerAdapter adapter;

    /**
     * The arguments Bundle is empty; the fragment takes everything it needs from the host's
     * presenter.
     */
    public static DangerCancelFragment newInstance() {
        DangerCancelFragment fragment = new DangerCancelFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private DangerCorrectPresenter presenter;

    @Override
    protected void initViews(View saveInstance, Bundle activityCreated) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CloseDangerAdapter(activity, R.layout.fmt_revise_correct_item);
        adapter.setClickListener(itemClickListener);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        searchEdit.setHint("请输入隐患描述");
        filterLine.setVisibility(View.VISIBLE);
        filterSourceView.setText("隐患来源");

        // Only a user who is both a place user and a place admin gets the source filter made
        // visible and keeps the search bar; for anyone else the search bar is hidden.
        if (AppDataStore.getInstance().getUser().isPlaceUser() && AppDataStore.getInstance().getUser().isPlaceAdmin()) {
            filterSourceLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        // The cast requires the host to be DangerCorrectActivity. Because this tab takes the
        // host's presenter instead of making its own, all tabs share one set of list state.
        DangerCorrectActivity activity = (DangerCorrectActivity) this.activity;
        presenter = activity.mDangerCorrectPresenter;


        searchEdit.setOnEditorActionListener(editorActionListener);

    }

    TextView.OnEditorActionListener editorActionListener = this::onEditorAction;

    /**
     * Only the keyboard's search action is handled here: it stores the query, reloads with the
     * loading view shown and hides the keyboard. Returning false for any other action leaves it to
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.doneKeyword = searchEdit.getText().toString();
            loadData(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    PositionClickListener itemClickListener = this::onItemClick;

    /**
     * The row's view tag is forwarded under the key Item to the revise detail page.
     */
    private void onItemClick(int position, View view) {
        activity.openActivity("/correct/revise/detail", false, "Item", view.getTag());
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData(true, false);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadData(false, false);
        }
    };

    /**
     * Pull-to-refresh passes (true, false), load-more passes (false, false), and a search or a new
     * filter passes (true, true). The presenter decides what each flag does.
     */
    private void loadData(boolean refresh, boolean showLoading) {
        presenter.loadCancelDangers(refresh, showLoading);
    }

    /**
     * Adds the latest page from cancelPageDangers to cancelDangers, shows the whole list, and
     * shows the empty view with a no-data message when the list is empty. Load-more stays enabled
     * while the adapter holds fewer rows than presenter.waitTotal; for example, 20 rows against a
     * total of 35 keeps it on.
     */
    public void showInitData() {
        loadingView.setVisibility(View.GONE);
        presenter.cancelDangers.addAll(presenter.cancelPageDangers);
        adapter.setData(presenter.cancelDangers);
        if (CollectionUtil.isEmpty(presenter.cancelDangers)) {
            errorView.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(adapter.dataList.size() < presenter.waitTotal);
    }

    /**
     * Appends only the new page to the adapter, then checks again whether more rows remain.
     */
    public void appendData() {
        adapter.addData(presenter.cancelPageDangers);
        recyclerView.setMore(adapter.dataList.size() < presenter.waitTotal);
    }

    public void showError(String message) {
        loadingView.setVisibility(View.GONE);
        errorView.setText(message);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Ends the footer's loading state and turns off further load-more for this list.
     */
    public void showLoadMoreError() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    /**
     * This is not a framework callback: DangerCorrectActivity forwards clicks here while this tab
     * is on screen. The arrow points up while the source picker is open.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filterSource:
                filterArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(activity, presenter.placeItems, presenter.cancelSource,
                        (position, tag) -> onFilterSelected(position, tag),
                        dialog -> onFilterDismiss(dialog)
                );
                break;
        }
    }

    /**
     * Saves the picked SimpleItem and its id on the shared presenter, shows its label, then
     * reloads with the loading view.
     */
    private void onFilterSelected(int position, View tag) {
        SimpleItem item = (SimpleItem) tag.getTag();
        presenter.cancelSource = item;
        presenter.cancelSourceId = item.getId();
        filterSourceView.setText(item.getValue());
        loadData(true, true);

    }

    /**
     * Turns the arrow back down when the picker is dismissed.
     */
    private void onFilterDismiss(DialogInterface dialog) {
        filterArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_search;
    }
}
