/*
 * Shows a paged, pull-to-refresh list of emergency warnings and opens a warning's detail screen on
 * tap. initialize builds the list and starts the first load through the presenter, and the refresh
 * and load-more listeners ask it for page 1 or the next page. The presenter reports back through
 * refreshSuccess, loadMoreSuccess, refreshFail or loadMoreFail. The activity then reads the
 * presenter's warnings, newWarnings and totalCount fields directly to update the adapter and the
 * list footer.
 */
package com.za.education.page.EmergencyWarnings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.EmergencyWarningAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.EmergencyWarning;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

@Route(path = "/service/emergencywarnings")
public class EmergencyWarningsActivity extends BaseActivity<EmergencyWarningsContract.EmergencyWarningsView, EmergencyWarningsContract.EmergencyWarningsBasePresenter> implements EmergencyWarningsContract.EmergencyWarningsView {

    public static final String TAG = "EmergencyWarningsActivity";
    @ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private EmergencyWarningsPresenter presenter;
    private EmergencyWarningAdapter adapter;
    private LRecyclerViewAdapter headerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("预警信息");
        requestToolBar();
        // The adapter must exist before presenter.init starts the first request, because
        // refreshSuccess and loadMoreSuccess write into it.
        initRecyclerView();
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_refresh_simple_list;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EmergencyWarningAdapter(this, R.layout.act_emergency_warnings_item);
        // The plain adapter is wrapped in an LRecyclerViewAdapter, and the list is given the
        // wrapper, while data changes still go through adapter.
        headerAdapter = new LRecyclerViewAdapter(adapter);
        adapter.setClickListener(onItemClickListener);

        // Footer texts for the loading, no-more-data and load-failed states.
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多预警信息啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setOnRefreshListener(onRefreshListener);
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public EmergencyWarningsContract.EmergencyWarningsBasePresenter getPresenter() {
        // Created lazily and kept in a concrete-typed field so this class can read the presenter's
        // package-visible lists and count.
        if (presenter == null) {
            presenter = new EmergencyWarningsPresenter();
        }
        return presenter;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    PositionClickListener onItemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            // The clicked row's view carries its EmergencyWarning as the tag; its id is passed to
            // the detail route as a string under messageId.
            EmergencyWarning emergencyWarning = (EmergencyWarning) view.getTag();

            openActivity("/service/emergencyWarningDetail", false, "messageId", String.valueOf(emergencyWarning.getId()));
        }
    };

    @Override
    public void refreshSuccess() {
        // warnings was cleared when the refresh request started, so after this it holds just the
        // first page.
        presenter.warnings.addAll(presenter.newWarnings);
        adapter.setData(presenter.warnings);

        // The empty view is installed only when the refreshed list has no items, and its text is
        // replaced by the no-data message.
        if (CollectionUtil.isEmpty(presenter.warnings)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // Load more stays enabled while fewer rows are shown than the server total: with 20 rows
        // and totalCount 35 it is on, and with 35 rows it is off.
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreSuccess() {
        // Appends only the newly parsed page to what the adapter already shows.
        adapter.addData(presenter.newWarnings);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        // After a failed page load, further load-more requests are switched off.
        recyclerView.setMore(false);
    }

    @Override
    public void refreshFail(String error) {
        // The failure message is shown in the empty view.
        errorText.setText(error);
        recyclerView.setEmptyView(emptyView);

        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from page 1 without showing the progress bar.
            presenter.requestWarnings(false, true);
        }
    };
    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Asks for the next page; the presenter keeps the page counter.
            presenter.requestWarnings(false, false);
        }
    };
}
