/*
 * Shows a paged, pull-to-refresh list of check records for one place. initialize sets up the
 * recycler with a wrapped adapter, then asks the presenter for the first page. Pull-refresh asks
 * for the first page again and load-more asks for the next page. The presenter answers through
 * refreshPlaceHistorySuccess or loadMorePlaceHistorySuccess, which push its newHistories into the
 * adapter and use its total to decide whether more pages exist. Tapping either document button on
 * a row opens a file display route.
 */
package com.za.education.page.PlaceHistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.PlaceHistoryAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.PlaceHistoryList;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * @describe: 检查记录
 */

@Route(path = "/service/place/history")
public class PlaceHistoryActivity extends BaseActivity<PlaceHistoryContract.PlaceHistoryView, PlaceHistoryContract.PlaceHistoryBasePresenter> implements PlaceHistoryContract.PlaceHistoryView {


    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private PlaceHistoryPresenter presenter;
    private PlaceHistoryAdapter adapter;
    private LRecyclerViewAdapter wrapAdapter;
    private String tagName = "PlaceHistoryActivity";

    @Override
    public PlaceHistoryContract.PlaceHistoryBasePresenter getPresenter() {
        // Created lazily, so repeated calls return the same instance that initialize and the
        // listeners use.
        if (presenter == null) {
            presenter = new PlaceHistoryPresenter();
        }
        return presenter;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("检查记录");
        requestToolBar();

        initRecyclerView();
        // init must come first because requestPage sends the placeId that init reads from the
        // bundle.
        presenter.init();
        presenter.requestPage(true);
    }


    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PlaceHistoryAdapter(activity, R.layout.fmt_review_place_history_item);
        wrapAdapter = new LRecyclerViewAdapter(adapter);

        // The click listener goes on the inner adapter; the wrapper given to the recycler only
        // wraps it.
        adapter.setClickListener(itemClickListener);

        recyclerView.setPullRefreshEnabled(true);
        // The three hints are shown while loading, when no more items remain, and on a network
        // error with a tap-to-retry prompt.
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多通知啦", "网络不给力啊，点击再试一次吧");

        recyclerView.setAdapter(wrapAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }


    /**
     * The lambda's first argument is the row position, forwarded as-is to onItemClick.
     */
    private PositionClickListener itemClickListener = (item, v) -> onItemClick(item, v);

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.requestPage(true);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.requestPage(false);
        }
    };


    private void onItemClick(int position, View v) {
        // Expects the clicked button's tag to hold the row's PlaceHistoryList, which supplies the
        // document fields below.
        PlaceHistoryList itemClick = (PlaceHistoryList) v.getTag();
        switch (v.getId()) {
            // Both buttons open the same display route with the check id and sharing enabled. This
            // one passes the result document's URL and number, while the deadline button passes
            // the correction notice's URL and number.
            case R.id.tv_record:
                //检查记录
                openActivity("/service/fileDiaplay", false,
                        "DocUrl", itemClick.getResultInstrumentUrl(),
                        "DocNo", itemClick.getResultInstrumentNo(),
                        "placeId", itemClick.getCheckId(),
                        "Share", true);
                break;
            case R.id.tv_deadline:
                //整改通知
                openActivity("/service/fileDiaplay", false,
                        "DocUrl", itemClick.getCorrectInstrumentUrl(),
                        "DocNo", itemClick.getCorrectInstrumentNo(),
                        "placeId", itemClick.getCheckId(),
                        "Share", true);
                break;
        }
    }

    @Override
    public void refreshPlaceHistorySuccess() {

        loadingView.setVisibility(View.GONE);

        // requestPage(true) has already cleared histories, so after this line histories holds only
        // the first page; the adapter is then replaced with that same page.
        presenter.histories.addAll(presenter.newHistories);
        adapter.setData(presenter.newHistories);

        // An empty first page shows "暂无数据" through the empty view instead of an empty list.
        if (CollectionUtil.isEmpty(presenter.histories)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // More pages are offered while fewer items are shown than the server total; for example,
        // with 10 shown and a total of 25 this is true, and it stays true until all 25 are shown.
        recyclerView.setMore(adapter.dataList.size() < presenter.total);
    }

    @Override
    public void loadMorePlaceHistorySuccess() {

        loadingView.setVisibility(View.GONE);

        // Load-more appends the latest page to what the adapter already shows.
        adapter.addData(presenter.newHistories);
        recyclerView.setMore(adapter.dataList.size() < presenter.total);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_history;
    }

}
