/*
 * Shows the done (已整改) danger list using state held by the activity's DangerCorrectPresenter,
 * which initViews takes from the host. Refresh, load-more, the search key and the source picker
 * all go through loadDoneDangers, where a refresh restarts at page 1 and load-more asks for the
 * next page. showDoneData adds donePageDangers to doneDangers and rebinds the adapter, while
 * appendDoneData adds only the new page. Both compare the row count with doneTotal to turn
 * load-more on or off. showError and showNoMoreData end the pending refresh on failure or when no
 * rows remain.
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
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.RectifyDangerAdapter;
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
 * 已整改
 */
public class DoneFragment extends BaseFragment {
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

    private LRecyclerViewAdapter wrapperAdapter;
    private RectifyDangerAdapter listAdapter;

    private DangerCorrectPresenter presenter;

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);
    PositionClickListener itemClickListener = (position, v) -> onItemClick(position, v);


    /**
     * Creates the fragment with an empty argument bundle; nothing here reads from it.
     */
    public static DoneFragment newInstance() {
        DoneFragment fragment = new DoneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // 使用默认的LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);

        listAdapter = new RectifyDangerAdapter(activity, R.layout.fmt_revise_correct_item);
        listAdapter.setClickListener(itemClickListener);

        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);

        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        searchEdit.setHint("请输入隐患描述");
        filterLine.setVisibility(View.VISIBLE);
        filterSourceText.setText("隐患来源");

        // Same rule as the distribute tab: search and the source filter appear only for users who
        // are both place user and place admin.
        if (AppDataStore.getInstance().getUser().isPlaceUser() && AppDataStore.getInstance().getUser().isPlaceAdmin()) {
            filterSourceLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        // Requires a DangerCorrectActivity host; this tab then shares the presenter's done state
        // with the activity.
        presenter = ((DangerCorrectActivity) activity).mDangerCorrectPresenter;
        searchEdit.setOnEditorActionListener(editorActionListener);//enter监听
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Saved in the presenter first, because loadDoneDangers reads doneKeyword when it
            // builds the request.
            presenter.doneKeyword = searchEdit.getText().toString();
            loadData(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    /**
     * 整改item点击
     */
    private void onItemClick(int position, View view) {
        // Sends only the row's tag as "Item", with no distribute flag.
        activity.openActivity("/correct/revise/detail", false,
                "Item", view.getTag());
    }

    /**
     * 请求加载数据data
     */
    private void loadData(boolean isRefresh, boolean isForce) {
        presenter.loadDoneDangers(isRefresh, isForce);
    }

    /**
     * 显示已整改数据
     */
    public void showDoneData() {
        loadingView.setVisibility(View.GONE);

        // A refresh emptied doneDangers in loadDoneDangers, so afterwards it holds exactly this
        // page.
        presenter.doneDangers.addAll(presenter.donePageDangers);
        listAdapter.setData(presenter.doneDangers);

        // Shows the "no data" empty view when the merged list has no rows.
        if (CollectionUtil.isEmpty(presenter.doneDangers)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // For example, 20 shown rows against a doneTotal of 45 keeps load-more on; 45 of 45 turns
        // it off.
        recyclerView.setMore(listAdapter.dataList.size() < presenter.doneTotal);
    }

    /**
     * 插入数据
     */
    public void appendDoneData() {
        // Appends just the latest page to the adapter, without adding to presenter.doneDangers
        // here.
        listAdapter.addData(presenter.donePageDangers);
        recyclerView.setMore(listAdapter.dataList.size() < presenter.doneTotal);
    }

    /**
     * 错误显示
     *
     * @param error 错误文字
     */
    public void showError(String error) {//网络错误
        // Used for failures; the message takes the empty view's place and the refresh state ends.
        loadingView.setVisibility(View.GONE);
        errorText.setText(error);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * 已经无可追加数据
     */
    public void showNoMoreData() {//没有更多数据
        // Ends the refresh state and turns load-more off, whatever the row count.
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        // Pull-to-refresh reloads from page 1 with no loading dialog.
        @Override
        public void onRefresh() {
            loadData(true, false);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        // Load-more asks for the next page, also without the dialog.
        @Override
        public void onLoadMore() {
            loadData(false, false);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_search;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filterSource:
                filterSourceArrow.setImageResource(R.drawable.ic_arrow_up);
                // Passes presenter.doneSource as the current choice, so the last pick is carried
                // into the picker.
                DialogHelper.showListPicker(activity, presenter.placeItems, presenter.doneSource, (position, view) -> onSourceSelected(position, view), di -> onSourceDialogDismiss(di));
                break;
        }
    }

    /**
     * 隐患来源选择成功
     */
    private void onSourceSelected(int position, View view) {
        SimpleItem clickedItem = (SimpleItem) view.getTag();//拿到点击item的view里数据
        // Kept so the next picker opening receives it. doneSourceId is the value the request
        // actually sends.
        presenter.doneSource = clickedItem;
        presenter.doneSourceId = clickedItem.getId();
        filterSourceText.setText(clickedItem.getValue());
        // A new source reloads from page 1 and shows the loading dialog.
        presenter.loadDoneDangers(true, true);
    }

    /**
     * 隐患来源选择弹窗消失
     */
    private void onSourceDialogDismiss(DialogInterface dialog) {
        filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
    }


}
