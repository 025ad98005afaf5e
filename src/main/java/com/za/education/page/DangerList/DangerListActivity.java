/*
 * Shows the hazards recorded for one place, fetched in a single request and reloadable by
 * pull-to-refresh. initialize builds the list, lets the presenter read the place id, and starts
 * the first load. The presenter calls initViewToValue once a successful response is parsed, and
 * initViewToError when the list request fails. Both callbacks hide the inline loader and stop the
 * refresh indicator.
 */
package com.za.education.page.DangerList;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.HazardListAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.config.AppConfig;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

@Route(path = "/place/danger/list")
public class DangerListActivity extends BaseActivity<DangerListContract.DangerListView, DangerListContract.DangerListPresenter> implements DangerListContract.DangerListView {
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private DangerListPresenterImpl presenter;
    private HazardListAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * 当前界面名称标记
     */
    private String tagName = "DangerListActivity";

    /**
     * Each call creates a new presenter and overwrites the field, so the field holds whichever one
     * was created last.
     */
    @Override
    public DangerListContract.DangerListPresenter getPresenter() {
        presenter = new DangerListPresenterImpl();
        return presenter;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_danger_list;
    }

    /**
     * initRecyclerView must run before loading so the adapter exists when results arrive.
     * presenter.init must run before loadDangers because it sets the place id.
     */
    @Override
    public void initialize() {
        mToolBarData.setTitle("隐患清单");
        requestToolBar();
        initRecyclerView();
        presenter.init();
        // The first load shows no dialog; the inline loading view covers the wait until a result
        // callback hides it.
        presenter.loadDangers(false);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HazardListAdapter(activity, R.layout.act_danger_list_dapter);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        // No load-more listener is set and the footer is removed, because the whole list arrives
        // in one response.
        lRecyclerViewAdapter.removeFooterView();
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull-to-refresh reload also shows the loading dialog.
            presenter.loadDangers(true);
        }
    };

    @Override
    public void initViewToValue() {
        loadingView.setVisibility(View.GONE);
        recyclerView.refreshComplete(AppConfig.pageSize);
        // Clearing first means a refresh replaces the rows rather than adding to them.
        adapter.clear();
        adapter.setData(presenter.dangers);
        // The empty view is attached only for a null or empty result.
        if (CollectionUtil.isEmpty(presenter.dangers)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
    }

    @Override
    public void initViewToError(String errorMsg) {
        loadingView.setVisibility(View.GONE);
        recyclerView.refreshComplete(AppConfig.pageSize);
        // The failure message is shown through the same empty view used for "no data".
        errorText.setText(errorMsg);
        recyclerView.setEmptyView(emptyView);
    }
}
