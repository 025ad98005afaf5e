/*
 * Shows a list of supervision history entries. initialize sets up the list and its adapter, then
 * calls presenter.init, which reads the bundle and starts the network load. When the data arrives,
 * initSuccess hands the presenter's histories to the adapter. The toolbar title depends on the
 * Mode read during init, so the title must be set after init.
 */
package com.za.education.page.SuperviseHistory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.SuperviseHistoryAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;

/**
 * 主要功能：督办历史
 */
@Route(path = "/check/supervisehistory")
public class SuperviseHistoryActivity
        extends BaseActivity<SuperviseHistoryContract.SuperviseHistoryView, SuperviseHistoryContract.SuperviseHistoryPresenter>
        implements SuperviseHistoryContract.SuperviseHistoryView {
    /**
     * 日志输出标志
     **/
    public static final String TAG = "SuperviseHistoryActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private RecyclerView recyclerView;
    private SuperviseHistoryAdapter adapter;

    private SuperviseHistoryPresenterImpl presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        // A span count of one makes the grid a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        // The adapter must exist before presenter.init starts loading, because initSuccess
        // writes into it.
        adapter = new SuperviseHistoryAdapter(this, R.layout.act_supervise_history_item);
        recyclerView.setAdapter(adapter);
        presenter.init();

        // presenter.mode is only set inside init. Mode 1, the default, gives the
        // supervision-record title; any other value gives the local-handling title.
        mToolBarData.setTitle(presenter.mode == 1 ? "督办记录" : "属地处理记录");
        requestToolBar();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

    }

    @Override
    public SuperviseHistoryContract.SuperviseHistoryPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SuperviseHistoryPresenterImpl();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // Only called after the presenter has parsed a non-empty list, so the adapter never gets
        // null here.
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
