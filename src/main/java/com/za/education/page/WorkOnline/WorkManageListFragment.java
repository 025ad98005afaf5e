/*
 * Shows the work-manage list, the works fetched with isSelf 0, as the second page of
 * WorkOnlineActivity. It mirrors the execute list: initViews wraps a WorkManageAdapter in an
 * LRecyclerViewAdapter and takes the activity's WorkOnlinePresenter, and the refresh and load-more
 * listeners call loadWorkManages. The activity answers with showWorkManages,
 * loadMoreWorkManageItems, showError or loadMoreFail. Paging state lives in the presenter's
 * workManages, newWorkManages and workManageTotal.
 */
package com.za.education.page.WorkOnline;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.WorkManageAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.recyclerview.LRecyclerView;

public class WorkManageListFragment extends BaseFragment {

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
    private WorkManageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_loading;
    }

    /**
     * Shows the first page of the presenter's work-manage list.
     */
    public void showWorkManages() {
        mLoadingView.setVisibility(View.GONE);
        // The presenter clears workManages when a refresh starts, so this rebuilds the full list
        // from the first page before handing it to the adapter.
        mPresenter.workManages.addAll(mPresenter.newWorkManages);
        mAdapter.setData(mPresenter.workManages);
        if (CollectionUtil.isEmpty(mPresenter.workManages)) {
            mErrorText.setText("没有数据");
            mRecyclerView.setEmptyView(mEmptyView);
        }
        mRecyclerView.refreshComplete(AppConfig.pageSize);
        // Load-more stays enabled while the adapter holds fewer rows than workManageTotal. For
        // example, 10 rows of 12 keeps it on.
        mRecyclerView.setMore(mAdapter.dataList.size() < mPresenter.workManageTotal);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        mRecyclerView.setLayoutManager(manager);

        // The work-manage rows reuse the execute-item row layout.
        mAdapter = new WorkManageAdapter(activity, R.layout.fmt_execute_adapter);
        mAdapter.setClickListener(mItemClickListener);
        mAdapterWrapper = new com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setFooterViewHint("拼命加载中...", "没有更多通知啦", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setAdapter(mAdapterWrapper);
        mRecyclerView.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setOnLoadMoreListener(mLoadMoreListener);

        // Requires the host to be WorkOnlineActivity. The fragment shares that activity's
        // presenter and reads the presenter's lists directly.
        mPresenter = ((WorkOnlineActivity) activity).mWorkOnlinePresenter;
    }

    PositionClickListener mItemClickListener = (position, view) -> onItemClick(position, view);

    private void onItemClick(int position, View view) {
        // The tapped work is taken from the row view's tag and passed under the key WorkManage,
        // with no edit flag.
        activity.openActivity("/new/work/detail", false, "WorkManage", view.getTag());
    }

    com.za.jdsjlzx.interfaces.OnRefreshListener mRefreshListener = new com.za.jdsjlzx.interfaces.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passing true resets the presenter to page 1 and clears the accumulated list.
            mPresenter.loadWorkManages(true);
        }
    };

    com.za.jdsjlzx.interfaces.OnLoadMoreListener mLoadMoreListener = new com.za.jdsjlzx.interfaces.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPresenter.loadWorkManages(false);
        }
    };

    public void loadMoreWorkManageItems() {
        // Only the newest page is appended to the adapter before the code recomputes whether more
        // pages remain.
        mAdapter.addData(mPresenter.newWorkManages);
        mRecyclerView.setMore(mAdapter.dataList.size() < mPresenter.workManageTotal);
    }

    public void showError(String msg) {
        mLoadingView.setVisibility(View.GONE);
        mErrorText.setText(msg);
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void loadMoreFail() {
        // Stops the footer and disables load-more. The next successful refresh turns it back on
        // through showWorkManages.
        mRecyclerView.refreshComplete(AppConfig.pageSize);
        mRecyclerView.setMore(false);
    }
}
