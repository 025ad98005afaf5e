/*
 * Shows a paged list of warnings with pull-to-refresh and load-more, and opens a warning's detail
 * page when a row is clicked. Refresh and load-more gestures, plus the REFRESH_WARNINGS and
 * REFRESH_WARNING_MSG_STATUS events, go to WarningsPresenter.requestWarnings. The presenter
 * fetches a page and calls back refreshSuccess, loadMoreSuccess, refreshFail or loadMoreFail. The
 * page data is shared through the presenter's public warnings, newWarnings and totalCount fields,
 * which are filled before each callback reads them.
 */
package com.za.education.page.Warnings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.utils.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.WarningAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Warning;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

@Route(path = "/service/warnings")
public class WarningsActivity extends BaseActivity<WarningsContract.WarningsView, WarningsContract.WarningsBasePresenter>
    implements WarningsContract.WarningsView {

    public static final String TAG = "WarningsActivity";

    private WarningsPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private LRecyclerViewAdapter wrapAdapter;

    private WarningAdapter listAdapter;

    private PositionClickListener itemClickListener = this::openWarningDetail;

    @Override
    public void initialize(){
        mToolBarData.setTitle("预警处置");
        requestToolBar();
        initRecyclerView();
        presenter.init();
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Both event kinds reload from page one without the blocking progress bar.
        if (event.getAction() == BaseEvent.Action.REFRESH_WARNINGS || event.getAction() == BaseEvent.Action.REFRESH_WARNING_MSG_STATUS) {
            presenter.requestWarnings(true, false);
        }
    }

    private void openWarningDetail(int position, View view){
        // The item comes from the clicked view's tag, not from the position, so each row must
        // carry a Warning as its tag; any other tag makes this cast throw.
        Warning detailItem = (Warning) view.getTag();
        openActivity("/service/warningDetail", false, "Warning", detailItem);
    }

    @Override
    public void refreshSuccess() {

        // presenter.warnings was cleared when the fresh request started, so after this it holds
        // just the newly loaded first page.
        presenter.warnings.addAll(presenter.newWarnings);
        listAdapter.setData(presenter.warnings);
        if (CollectionUtil.isEmpty(presenter.warnings)) {
            this.errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // Load-more stays enabled while fewer items are shown than the server total: 10 shown of
        // 25 gives true, and 25 of 25 gives false.
        recyclerView.setMore(listAdapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreSuccess() {
        listAdapter.addData(presenter.newWarnings);
        // Same rule as after a refresh, counted on the adapter's list, which now includes the
        // appended page.
        recyclerView.setMore(listAdapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        // After a failed page, load-more is switched off until a later refresh decides it again.
        recyclerView.setMore(false);
    }

    @Override
    public void refreshFail(String errorMessage) {
        this.errorText.setText(errorMessage);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * 初始化预警列表
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(mLayoutManager);

        listAdapter = new WarningAdapter(this, R.layout.act_warning_item);
        listAdapter.setClickListener(itemClickListener);

        wrapAdapter = new LRecyclerViewAdapter(listAdapter);

        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(wrapAdapter);

        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * Field initializers run at construction, before initialize, so both listeners exist when
     * initRecyclerView registers them.
     */
    OnRefreshListener refreshListener = new OnRefreshListener(){
        @Override
        public void onRefresh() {
            presenter.requestWarnings(true, false);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener(){

        @Override
        public void onLoadMore() {
            presenter.requestWarnings(false, false);
        }
    };

    @Override
    public WarningsContract.WarningsBasePresenter getPresenter() {

        // presenter is assigned only here, and initialize calls presenter.init directly, so this
        // must have run before initialize.
        if(presenter == null){
            presenter = new WarningsPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_warnings;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
