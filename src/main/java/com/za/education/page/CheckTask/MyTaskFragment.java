/*
 * Shows the paged list of tasks the current user has received, inside the check-task screen, and
 * opens a task's detail screen on tap. It follows the same pattern as AssignTaskFragment, but it
 * drives refreshMyTasks and reads myTasks, newMyTasks and myTaskTotalCount from the host
 * activity's presenter. The activity calls showFirstPage, appendPage, showError or stopLoadingMore
 * when the presenter reports each outcome.
 */
package com.za.education.page.CheckTask;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtils;
import com.za.education.R;
import com.za.education.adapter.TaskItemAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class MyTaskFragment extends BaseFragment {

    @ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    private TaskItemAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private CheckTaskPresenter presenter;

    public static MyTaskFragment newInstance() {
        MyTaskFragment fragment = new MyTaskFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_loading;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskItemAdapter(activity, R.layout.fmt_check_plan_item);
        adapter.setClickListener(onItemClickListener);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多通知啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOnRefreshListener(onRefreshListener);
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);

        // The presenter comes from the host activity, so this fragment only works inside
        // CheckTaskActivity, and that field is set by the activity's getPresenter.
        presenter = ((CheckTaskActivity) activity).mCheckTaskPresenter;
    }

    PositionClickListener onItemClickListener = this::onItemClick;

    /**
     * Opens the detail screen with TaskCategory 1 and no Mode, passing the row view's tag as the
     * task.
     */
    private void onItemClick(int position, View view) {
        activity.openActivity("/task/detail", false, "Task", view.getTag(),
                "TaskCategory", 1);
    }

    /**
     * The presenter emptied myTasks when the refresh began, so after addAll it holds just the
     * first page. Load-more stays on while fewer rows are shown than the total: 10 of 25 keep it
     * on, and 0 of 0 turn it off and show "没有数据".
     */
    public void showFirstPage() {
        loadingView.setVisibility(View.GONE);
        presenter.myTasks.addAll(presenter.newMyTasks);
        adapter.setData(presenter.myTasks);
        if (CollectionUtils.isEmpty(presenter.myTasks)) {
            errorText.setText("没有数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(adapter.dataList.size() < presenter.myTaskTotalCount);
    }

    /**
     * Adds only the latest page and recomputes the more flag against the total from that response.
     */
    public void appendPage() {
        adapter.addData(presenter.newMyTasks);
        recyclerView.setMore(adapter.dataList.size() < presenter.myTaskTotalCount);
    }

    /**
     * A first-page failure shows the message in the empty view; the more flag is not touched.
     */
    public void showError(String msg) {
        loadingView.setVisibility(View.GONE);
        errorText.setText(msg);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * A next-page failure turns load-more off; it comes back only when showFirstPage recomputes it
     * after a refresh.
     */
    public void stopLoadingMore() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);

    }

    /**
     * Refresh asks for page 1 again; load-more asks for the next page.
     */
    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.refreshMyTasks(true);
        }
    };

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.refreshMyTasks(false);
        }
    };

}
