/*
 * Shows the plan-check list with pull-to-refresh and load more. It takes the shared presenter from
 * the host CheckActivity, asks it for page 1 on refresh and for the next page on load more. The
 * activity then calls back showPlans, appendPlans, showError or showLoadMoreFailed. These methods
 * read presenter.plans, newPlans and planTotal directly, so they only make sense after the
 * presenter has parsed a response.
 */
package com.za.education.page.Check;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.CheckPlanAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 计划排查列表界面
 */
public class CheckPlansFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private CheckPlanAdapter itemAdapter;
    private CheckPresenterImpl presenter;
    private LRecyclerViewAdapter lRecyclerAdapter;

    /**
     * 条目点击事件
     */
    PositionClickListener itemClickListener = (position, view) -> {
        onItemClick(position, view);
    };

    /**
     * Whatever the adapter stored as the row view's tag is passed to the checks screen under the
     * key CheckPlan.
     */
    private void onItemClick(int position, View v) {
        //查看当前计划的巡查点检测结果
        activity.openActivity("/service/checks", false, "CheckPlan", v.getTag());
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        itemAdapter = new CheckPlanAdapter(activity, R.layout.fmt_check_plan_item);
        itemAdapter.setClickListener(itemClickListener);
        lRecyclerAdapter = new LRecyclerViewAdapter(itemAdapter);

        recyclerView.setFooterViewHint("拼命加载中...", "没有更多通知啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
        // The cast ties this fragment to CheckActivity as its host; in any other activity it
        // throws ClassCastException.
        presenter = ((CheckActivity) activity).mCheckPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_loading;
    }

    public void showPlans() {
        //空数据显示
        loadingView.setVisibility(View.GONE);
        // newPlans holds only the last page parsed, and on refresh the presenter has already
        // cleared plans, so afterwards plans equals page 1.
        presenter.plans.addAll(presenter.newPlans);
        itemAdapter.setData(presenter.plans);
        // An empty result shows the empty view with its own no-plans message instead of an error.
        if (CollectionUtil.isEmpty(presenter.plans)) {
            errorText.setText("暂无可执行的计划");
            recyclerView.setEmptyView(emptyView);
        }
        // Load more stays on while the adapter holds fewer rows than the server total. For
        // example, 20 rows against a total of 35 leaves more to fetch, while 35 against 35 turns
        // it off.
        recyclerView.refreshComplete(AppConfig.pageSize);
        //有更多数据
        recyclerView.setMore(itemAdapter.dataList.size() < presenter.planTotal);
    }

    /**
     * Called for pages after the first; it adds only the newly parsed page to the adapter and
     * checks the total again.
     */
    public void appendPlans() {
        //更新数据
        itemAdapter.addData(presenter.newPlans);
        //有更多数据
        recyclerView.setMore(itemAdapter.dataList.size() < presenter.planTotal);
    }

    /**
     * A failed refresh replaces the list area with the empty view, showing the server's message.
     */
    public void showError(String message) {
        loadingView.setVisibility(View.GONE);
        errorText.setText(message);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * After a failed page, load more stays off until a later successful refresh or append calls
     * setMore again.
     */
    public void showLoadMoreFailed() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        //没有更多数据
        recyclerView.setMore(false);
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passing true makes the presenter reset its page counter and plan list before
            // requesting page 1.
            presenter.loadPlans(true);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.loadPlans(false);
        }
    };
}
