/*
 * Shows the execute-item list as one page of WorkOnlineActivity, with pull-to-refresh and paged
 * load-more. initViews wraps an ExecuteItemAdapter in an LRecyclerViewAdapter and takes the
 * activity's WorkOnlinePresenter, so the fragment can only run inside that activity. The refresh
 * and load-more listeners ask the presenter for a page. The activity then calls showExecuteItems,
 * loadMoreExecuteItems, showError or loadMoreFail, and these read the presenter's public lists and
 * total to update the list.
 */
package com.za.education.page.WorkOnline;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.ExecuteItemAdapter;
import com.za.education.bean.ExecuteItem;
import com.za.education.base.BaseFragment;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.recyclerview.LRecyclerView;

public class ExecuteListFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView mRecyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout mEmptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView mErrorText;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout mLoadingView;

    private WorkOnlinePresenter mPresenter;
    private com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter mAdapterWrapper;
    private ExecuteItemAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_loading;
    }

    public static ExecuteListFragment newInstance() {
        ExecuteListFragment fragment = new ExecuteListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new ExecuteItemAdapter(activity, R.layout.fmt_execute_adapter);
        mAdapter.setClickListener(mItemClickListener);
        mAdapterWrapper = new com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setFooterViewHint("拼命加载中...", "没有更多通知啦", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setAdapter(mAdapterWrapper);
        mRecyclerView.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setOnLoadMoreListener(mLoadMoreListener);

        // The cast needs the host to be WorkOnlineActivity. The presenter is shared with that
        // activity, so both act on the same lists and page counters.
        mPresenter = ((WorkOnlineActivity) activity).mWorkOnlinePresenter;
    }

    PositionClickListener mItemClickListener = (PositionClickListener) (position, view) -> onItemClick(position, view);

    private void onItemClick(int position, View view) {
        ExecuteItem item = (ExecuteItem) view.getTag();
        // Edit mode is on only for done status 1 or 3. getDoneStatus must not be null here,
        // because intValue is called on it. The tagged item itself is passed on under the key
        // ExecuteItem.
        boolean isEdit = item.getDoneStatus().intValue() == 1 || item.getDoneStatus().intValue() == 3;
        activity.openActivity("/work/execute/detail", false, "ExecuteItem", view.getTag(), "isEdit", isEdit);
    }

    com.za.jdsjlzx.interfaces.OnRefreshListener mRefreshListener = new com.za.jdsjlzx.interfaces.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passing true makes the presenter clear its accumulated list and restart at page 1.
            mPresenter.loadExecuteItems(true);
        }
    };

    com.za.jdsjlzx.interfaces.OnLoadMoreListener mLoadMoreListener = new com.za.jdsjlzx.interfaces.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Passing false keeps the accumulated list and asks for the next page number.
            mPresenter.loadExecuteItems(false);
        }
    };

    /**
     * Runs after a first-page response. It appends the new page to the presenter's list, which was
     * cleared when the refresh started, and hands that whole list to the adapter.
     */
    public void showExecuteItems() {
        mLoadingView.setVisibility(View.GONE);
        mPresenter.executeItems.addAll(mPresenter.newExecuteItems);
        mAdapter.setData(mPresenter.executeItems);

        // With no items, the error text becomes the no-data message and the empty view is
        // attached.
        if (CollectionUtil.isEmpty(mPresenter.executeItems)) {
            mErrorText.setText("没有数据");
            mRecyclerView.setEmptyView(mEmptyView);
        }
        mRecyclerView.refreshComplete(AppConfig.pageSize);
        // Load-more stays on while fewer rows are shown than the server total. For example, 20
        // rows against a total of 25 allows one more request, while 25 against 25 stops it.
        mRecyclerView.setMore(mAdapter.dataList.size() < mPresenter.total);

    }

    public void loadMoreExecuteItems() {
        // Appends only the latest page to the adapter. The row count then decides, as in
        // showExecuteItems, whether load-more stays available.
        mAdapter.addData(mPresenter.newExecuteItems);
        mRecyclerView.setMore(mAdapter.dataList.size() < mPresenter.total);
    }

    /**
     * Used when a refresh fails. The message takes the place of the list through the empty view,
     * and refreshComplete ends the refresh state.
     */
    public void showError(String msg) {
        mLoadingView.setVisibility(View.GONE);
        mErrorText.setText(msg);
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void loadMoreFail() {
        // Ends the loading footer and turns load-more off. It is turned back on only by the next
        // successful first-page result.
        mRecyclerView.refreshComplete(AppConfig.pageSize);
        mRecyclerView.setMore(false);
    }
}
