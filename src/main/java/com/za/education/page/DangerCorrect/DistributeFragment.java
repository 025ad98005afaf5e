/*
 * Shows the distribute tab's danger list without holding data of its own: the lists, total,
 * keyword and source filter all live in the activity's DangerCorrectPresenter, which initViews
 * takes from the host. Pull-to-refresh, load-more, the search key and the source picker all call
 * loadDistributeDangers, either restarting at page 1 or asking for the next page. The public show,
 * append, error and no-more methods then read distributePageDangers and distributeTotal to update
 * the adapter and the load-more state. Tapping a row opens the detail route with the row's tag and
 * a distribute flag.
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
import com.za.education.adapter.CheckDangerAdapter;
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

public class DistributeFragment extends BaseFragment {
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
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_search)
    private RelativeLayout searchLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSource)
    private TextView filterSourceText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSourceArrow)
    private ImageView filterSourceArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.filter_line)
    private View filterLine;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;

    private LRecyclerViewAdapter wrapperAdapter;
    private CheckDangerAdapter listAdapter;

    /**
     * Taken from the hosting DangerCorrectActivity in initViews and shared with it, so this tab
     * reads and writes the same state the activity's presenter holds.
     */
    private DangerCorrectPresenter presenter;

    /**
     * Built once as fields and attached in initViews.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);
    PositionClickListener itemClickListener = (position, v) -> onItemClick(position, v);


    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);//list
        recyclerView.setItemAnimator(new DefaultItemAnimator());//动画
        recyclerView.setLayoutManager(linearLayoutManager);

        listAdapter = new CheckDangerAdapter(activity, R.layout.fmt_revise_correct_item);
        listAdapter.setClickListener(itemClickListener);//item条目监听

        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);//包装adapter

        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(wrapperAdapter);//布置adapter
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);//上拉加载更多

        searchEdit.setHint("请输入隐患描述");//search
        filterLine.setVisibility(View.VISIBLE);
        filterSourceText.setText("隐患来源");


        // The search box and source filter are shown only to users who are both place user and
        // place admin. Other users lose the search box, and filterSourceLayout keeps whatever
        // visibility the layout gives it.
        if (AppDataStore.getInstance().getUser().isPlaceUser() && AppDataStore.getInstance().getUser().isPlaceAdmin()) {
            filterSourceLayout.setVisibility(View.VISIBLE);//是部位用户同时是管理员
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        // The cast requires the host activity to be DangerCorrectActivity, or it throws
        // ClassCastException.
        presenter = ((DangerCorrectActivity) activity).mDangerCorrectPresenter;//获取Activity的presenter
        searchEdit.setOnEditorActionListener(editorActionListener);//事件监听
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; returning false for other actions leaves the default
        // IME handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Stored in the presenter before the reload, because loadDistributeDangers reads the
            // keyword when it builds the request.
            presenter.distributeKeyword = searchEdit.getText().toString();
            loadData(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    /**
     * 整改item点击，到整改明细
     */
    private void onItemClick(int position, View view) {
        // Passes the row's tag as "Item" plus distribute=true, which the done tab's click does not
        // send.
        activity.openActivity("/correct/revise/detail", false,
                "Item", view.getTag(), "distribute", true);
    }

    /**
     * 请求加载数据data
     */
    private void loadData(boolean isRefresh, boolean isForce) {
        presenter.loadDistributeDangers(isRefresh, isForce);
    }

    /**
     * adapter添加数据
     */
    public void showDistributeData() {
        loadingView.setVisibility(View.GONE);
        // Adds the latest page to the presenter's accumulated list, which a refresh has just
        // emptied, then gives the adapter that whole list.
        presenter.distributeDangers.addAll(presenter.distributePageDangers);
        listAdapter.setData(presenter.distributeDangers);

        // Empty only when the accumulated list has no rows after the merge, for example a refresh
        // that returned nothing.
        if (CollectionUtil.isEmpty(presenter.distributeDangers)) {//没有数据
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // Load-more stays on while the shown rows are fewer than the server total. With 10 of 25
        // rows it stays on; at 25 of 25 it turns off.
        recyclerView.setMore(listAdapter.dataList.size() < presenter.distributeTotal);
    }

    /**
     * 插入数据
     */
    public void appendDistributeData() {
        // Adds only the new page to the adapter and does not touch presenter.distributeDangers or
        // call refreshComplete.
        listAdapter.addData(presenter.distributePageDangers);//追加的recycler页面中
        recyclerView.setMore(listAdapter.dataList.size() < presenter.distributeTotal);
    }

    /**
     * 错误显示
     *
     * @param error 错误文字
     */
    public void showError(String error) {
        // The error text reuses the empty view, so a failed refresh shows the message where the
        // list would be.
        loadingView.setVisibility(View.GONE);
        errorText.setText(error);
        recyclerView.setEmptyView(emptyView);//错误状态
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * 已经无可追加数据
     */
    public void showNoMoreData() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    //刷新，加载
    OnRefreshListener refreshListener = new OnRefreshListener() {
        // Pull-to-refresh reloads from page 1 without the loading dialog.
        @Override
        public void onRefresh() {
            loadData(true, false);
        }
    };
    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        // Asks for the next page, also without the dialog.
        @Override
        public void onLoadMore() {
            loadData(false, false);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_search;
    }

    /**
     * Only the source filter row is handled here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filterSource:
                // The arrow points up while the picker is open, and onSourceDialogDismiss turns it
                // back down.
                filterSourceArrow.setImageResource(R.drawable.ic_arrow_up);//图标向上
                DialogHelper.showListPicker(activity, presenter.placeItems, presenter.distributeSource, (position, view) -> onSourceSelected(position, view), di -> onSourceDialogDismiss(di));
                break;

        }
    }

    /**
     * 隐患来源选择成功
     */
    private void onSourceSelected(int position, View view) {
        // The chosen row view's tag holds its SimpleItem; the id from it becomes the distribute
        // request's source filter.
        SimpleItem clickedItem = (SimpleItem) view.getTag();
        presenter.distributeSource = clickedItem;
        presenter.distributeSourceId = clickedItem.getId();
        filterSourceText.setText(clickedItem.getValue());
        // A new source restarts the list at page 1 and shows the loading dialog.
        presenter.loadDistributeDangers(true, true);
    }

    /**
     * 隐患来源选择弹窗消失
     */
    private void onSourceDialogDismiss(DialogInterface dialog) {
        filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
    }
}
