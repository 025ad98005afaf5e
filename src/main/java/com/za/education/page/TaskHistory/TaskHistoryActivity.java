/*
 * Shows one task's history as a single-column list. getPresenter creates the
 * TaskHistoryListPresenter once. initialize sets up the toolbar, the RecyclerView and its adapter,
 * and only then calls presenter.init. When the load succeeds with data, the presenter calls
 * initSuccess, which hands its histories to the adapter.
 */
package com.za.education.page.TaskHistory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.TaskHistoryAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;

@Route(path = "/task/history")
public class TaskHistoryActivity extends BaseActivity<TaskHistoryContract.TaskHistoryView, TaskHistoryContract.TaskHistoryBasePresenter>
        implements TaskHistoryContract.TaskHistoryView {

    public static final String TAG = "TaskHistoryActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private TaskHistoryAdapter adapter;
    private TaskHistoryListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("历史记录");
        requestToolBar();

        // 初始化Recycler view
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskHistoryAdapter(this, R.layout.act_task_history_item);
        recyclerView.setAdapter(adapter);

        // Must come after the adapter is created, because the presenter's success callback calls
        // initSuccess, which uses the adapter.
        presenter.init();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public TaskHistoryContract.TaskHistoryBasePresenter getPresenter() {
        // Created once and then reused. initialize and initSuccess use the field directly, so they
        // depend on this having run first.
        if (presenter == null) presenter = new TaskHistoryListPresenter();
        return presenter;
    }

    @Override
    public void initSuccess() {
        // The presenter calls this only after parsing a non-empty list, so histories is set at
        // this point.
        adapter.setData(presenter.histories);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_list;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
