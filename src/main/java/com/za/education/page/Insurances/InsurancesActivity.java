/*
 * Shows the current enterprise's insurance orders as a pull-to-refresh, load-more list and opens
 * the order screen for new or existing orders. initialize sets up the recycler view before asking
 * InsurancesPresenter to load. The presenter then calls back into refreshInsurancesSuccess,
 * loadMoreInsurancesSuccess or one of the two failure methods. Paging state, the loaded rows and
 * the total count live in public fields of the presenter, which this class reads directly. An
 * event with action 769 from the order screen triggers a fresh load.
 */
package com.za.education.page.Insurances;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.InsuranceAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Insurance;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

@Route(path = "/service/insurances")
public class InsurancesActivity extends BaseActivity<InsurancesContract.View2, InsurancesContract.Presenter> implements InsurancesContract.View2 {
    public static final String TAG = "InsurancesActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    @AnnotationsUtil.ViewInject(viewId = R.id.btn_action)
    private Button actionButton;

    private InsurancesPresenter presenter;
    private InsuranceAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the colour is in place before the base class builds the
        // screen.
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        if(event.getAction() == 769) {
            presenter.loadInsurances(true, false);
        }
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("企业保险");

        requestToolBar();
        initRecyclerView();
        // Loading starts only after the adapter exists, because the load callbacks write into it.
        presenter.init();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InsuranceAdapter(this, R.layout.act_insurance_item);
        adapter.setClickListener(itemClickListener);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }

    private PositionClickListener itemClickListener = (position, view) -> onItemClick(position, view);

    private void onItemClick(int position, View view) {
        // The clicked view's tag must hold an Insurance; anything else fails the cast.
        Insurance insurance = (Insurance)view.getTag();
        // Mode 2 together with InsuranceId makes InsuranceOrderPresenter fetch and show that order
        // instead of starting a new one.
        openActivity("/service/insuranceOrder", false,
                "InsuranceId", insurance.getId(),
                "Mode", 2);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_rightNav:
            case R.id.btn_action:
                // No extras are passed, so the order screen falls back to Mode 1, a new order.
                openActivity("/service/insuranceOrder");
                break;
        }
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // true resets the presenter's list and page counter; false keeps the progress bar
            // hidden.
            presenter.loadInsurances(true, false);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // false keeps the rows already collected and asks for the next page.
            presenter.loadInsurances(false, false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.view_refresh_simple_list;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public InsurancesContract.Presenter getPresenter() {
        // Created lazily on first request and kept in the field, which the rest of the class uses
        // directly.
        if (presenter == null) {
            presenter = new InsurancesPresenter();
        }

        return presenter;
    }

    @Override
    public void refreshInsurancesSuccess() {
        // presenter.insurances was cleared when the refresh began, so after this line it holds
        // just the first page.
        presenter.insurances.addAll(presenter.pageInsurances);
        adapter.setData(presenter.insurances);
        // With no rows, the empty view shows a message and a button that leads to the order
        // screen.
        if(CollectionUtil.isEmpty(presenter.insurances)) {
            errorText.setText("暂无保单数据");
            recyclerView.setEmptyView(emptyView);
            updateToolBar(false);

            actionButton.setText("一键投保");
            actionButton.setVisibility(View.VISIBLE);
        } else {
            updateToolBar(true);
            actionButton.setVisibility(View.GONE);
        }

        recyclerView.refreshComplete(AppConfig.pageSize);
        // More pages are offered while fewer rows are shown than the server's total. For example,
        // 10 shown of 25 leaves paging on, and 25 of 25 turns it off.
        recyclerView.setMore(adapter.dataList.size() >= presenter.totalCount ? false : true);
    }

    @Override
    public void loadMoreInsurancesSuccess() {
        // The page goes straight to the adapter here; presenter.insurances is not extended.
        adapter.addData(presenter.pageInsurances);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount ? true : false);
    }

    @Override
    public void refreshInsurancesFail(String errMsg) {
        errorText.setText(errMsg);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    @Override
    public void loadMoreInsurancesFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        // A failed next page turns load-more off; the next successful refresh sets it again.
        recyclerView.setMore(false);
    }

    private void updateToolBar(boolean setupRightNav) {
        requestToolBar();
    }

}
