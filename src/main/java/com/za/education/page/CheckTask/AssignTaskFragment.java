/*
 * Shows the paged list of tasks the current user has sent out, inside the check-task screen, and
 * opens a task's detail screen on tap. It takes its presenter from the host CheckTaskActivity, so
 * it only works there. Pull-to-refresh and load-more call refreshAssignTasks on that presenter.
 * The activity then calls back showFirstPage, appendPage, showError or stopLoadingMore, which read
 * the presenter's assignTasks, newAssignTasks and assignTaskTotalCount.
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
import com.za.education.adapter.TaskAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseFragment;
import com.za.education.bean.Task;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class AssignTaskFragment extends BaseFragment {

    @ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    private TaskAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private CheckTaskPresenter presenter;

    /**
     * The bundle is empty; nothing is read back from the arguments.
     */
    public static AssignTaskFragment newInstance() {
        AssignTaskFragment fragment = new AssignTaskFragment();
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
        adapter = new TaskAdapter(activity, R.layout.fmt_check_plan_item);
        adapter.setClickListener(onItemClickListener);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多通知啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOnRefreshListener(onRefreshListener);
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);

        // Shares the activity's presenter, so the lists shown here are the same objects the
        // presenter fills; the activity's field stays null until its getPresenter has run.
        presenter = ((CheckTaskActivity) activity).mCheckTaskPresenter;
    }

    PositionClickListener onItemClickListener = this::onItemClick;

    private void onItemClick(int position, View view) {
        // TaskCategory is 2 here and 1 in MyTaskFragment. A task that waits for the user's step
        // opens in that step's mode: approval while it waits for approval (2), else filing (3).
        Task task = (Task) view.getTag();
        // Mode stays 1 when the task has no next executor or that executor is another user; the
        // cast above needs each row view's tag to hold its Task.
        int mode = 1;
        if (task.getNextExeUserId() != null && task.getNextExeUserId() == AppDataStore.getInstance().getUser().getId()) {
            mode = task.getTodoStatus() == 11 ? 2 : 3;
        }
        activity.openActivity("/task/detail", false, "Task", task,
                "TaskCategory", 2, "Mode", mode);
    }

    /**
     * Called after a first-page response. The presenter cleared assignTasks before the request, so
     * adding newAssignTasks leaves exactly the first page, and the adapter is given that same
     * list. More pages are offered while fewer rows are shown than the server's total: 10 rows of
     * 25 keep load-more on, and 25 of 25 turn it off.
     */
    public void showFirstPage() {
        loadingView.setVisibility(View.GONE);
        presenter.assignTasks.addAll(presenter.newAssignTasks);
        adapter.setData(presenter.assignTasks);
        // The "no data" text only goes into the empty view when the first page has no rows.
        if (CollectionUtils.isEmpty(presenter.assignTasks)) {
            errorText.setText("没有数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(adapter.dataList.size() < presenter.assignTaskTotalCount);
    }

    /**
     * Called after a next-page response; only the latest page is added, and the more flag is
     * recomputed against the total from that response.
     */
    public void appendPage() {
        adapter.addData(presenter.newAssignTasks);
        recyclerView.setMore(adapter.dataList.size() < presenter.assignTaskTotalCount);
    }

    /**
     * Called when the first-page request fails: the message shows in the empty view and the
     * refresh indicator stops, while the more flag is left as it was.
     */
    public void showError(String msg) {
        loadingView.setVisibility(View.GONE);
        errorText.setText(msg);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Called when a next-page request fails; load-more stays off until showFirstPage recomputes it
     * after a refresh.
     */
    public void stopLoadingMore() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);

    }

    /**
     * Refresh asks for page 1 again; load-more below asks for the page after the last one
     * requested.
     */
    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.refreshAssignTasks(true);
        }
    };

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.refreshAssignTasks(false);
        }
    };

}
