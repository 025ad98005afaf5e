/*
 * Shows the user's self-check places as a pull-to-refresh, paged list and lets the user open,
 * delete or start a check. The activity owns the views and forwards refresh, load-more, delete and
 * toolbar clicks to SelfCheckPresenterImpl, which answers through the SelfCheckView callbacks.
 * Those callbacks read the list state straight from the presenter's checkPlaces, newCheckPlaces
 * and totalCount fields. Refresh results replace the adapter data and load-more results are
 * appended; the load-more footer stays enabled while fewer rows are shown than totalCount.
 */
package com.za.education.page.SelfCheck;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.utils.ListUtils;
import com.common.utils.StringUtils;
import com.za.education.R;
import com.za.education.adapter.CheckPlaceAdapter2;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckPlace;
import com.za.education.config.AppConfig;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 自查自纠
 */

@Route(path = "/self/check")
public class SelfCheckActivity extends BaseActivity<SelfCheckContract.SelfCheckView, SelfCheckContract.SelfCheckPresenter>
        implements SelfCheckContract.SelfCheckView {
    public static final String TAG = "SelfCheckActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorTextView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    private CheckPlaceAdapter2 adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Assigned only in getPresenter; initialize and every listener use this field, so getPresenter
     * must have run before any of them.
     */
    private SelfCheckPresenterImpl presenter;

    @Override
    public int getLayoutId() {
        return R.layout.act_self_check;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public SelfCheckContract.SelfCheckPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SelfCheckPresenterImpl();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        // Starts the first load from page one; the result is applied in refreshCheckListsSuccess,
        // which uses adapter, so initRecyclerView must have run by the time it arrives.
        presenter.init();

        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_safety_self_check"));
        mToolBarData.setNavigationRightText("开始检查");
        requestToolBar();

        initRecyclerView();
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);

        // Either action reloads the list from page one, which clears the rows held before the new
        // page arrives.
        if ((event.getAction() == BaseEvent.Action.REFRESH_CHECK_LIST || event.getAction() == BaseEvent.Action.REFRESH_CHECK_SPOT_PLACE)) {
            presenter.loadList(true);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        // The click and touch listeners read the row's CheckPlace from the item view's tag, so the
        // adapter's binding must store it there.
        adapter = new CheckPlaceAdapter2(activity, R.layout.fmt_self_check_item);
        adapter.setClickListener(itemClickListener);
        adapter.setTouchListener(itemDeleteListener);


        // LRecyclerViewAdapter wraps the row adapter to add the refresh and load-more parts; the
        // three footer hints are for loading, no more data and a failed load.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多通知啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }

    PositionClickListener itemClickListener = this::onCheckPlaceClick;
    /**
     * Registered as the adapter's touch listener; a delete request is sent only after the user
     * confirms the alert.
     */
    ItemViewListener itemDeleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View itemView) {
            DialogHelper.showAlert(activity, "删除", "确认删除吗？", "确定", (dialog, which) -> confirmDelete(itemView, dialog, which));
        }

        private void confirmDelete(View itemView, DialogInterface dialog, int which) {
            // Deletes by the row's place and plan ids; the presenter reloads from page one when
            // the server reports success.
            CheckPlace checkPlace = (CheckPlace) itemView.getTag();
            presenter.deleteCheckPlace(checkPlace.getPlaceId(), checkPlace.getPlanId());
        }
    };


    private void onCheckPlaceClick(int i, View view) {
        CheckPlace checkPlace = (CheckPlace) view.getTag();
        // Status 0 opens the check form and any other status opens the record. mIsEdit is true
        // only for status 1 with an empty result instrument number, e.g. status 1 with no number
        // gives true, status 2 gives false.
        if (checkPlace.getCheckStatus() == 0) { // 未检查
            openActivity("/service/checkDetail", false, "CheckPlace", view.getTag());
        } else {  // 已检查
            openActivity("/service/checkRecord", false, "CheckPlace", checkPlace, "mIsEdit", checkPlace.getCheckStatus() == 1 && StringUtils.isEmpty(checkPlace.getResultInstrumentNo()));
        }
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh() {
            presenter.loadList(true);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() { //加载更多

        @Override
        public void onLoadMore() {
            presenter.loadList(false);
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.rl_rightNav) {
            // Starting a check needs the user's place id: without one the user is offered the
            // entry screen, with one the presenter loads that place and opens its check form.
            String placeId = AppDataStore.getInstance().getUser().getPlaceId();
            if (StringUtils.isEmpty(placeId)) {
                DialogHelper.showAlert(activity, "提示", "信息暂未录入，是否进行录入？", "是", "否", true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SelfCheckActivity.this.openActivity("/service/post", false, "PagerRole", 1, "tag", 1);
                    }
                });
            } else {
                presenter.openOwnCheckPlace();
            }
        }
    }

    @Override
    public void refreshCheckListsSuccess() {
        loadingView.setVisibility(View.GONE);

        // checkPlaces was cleared when the refresh started, so it now holds the first page only,
        // and the adapter is given that whole list.
        presenter.checkPlaces.addAll(presenter.newCheckPlaces);
        adapter.setData(presenter.checkPlaces);

        if (ListUtils.isEmpty(presenter.checkPlaces)) {
            errorTextView.setText("暂无检查记录");
            recyclerView.setEmptyView(emptyView);
        }

        recyclerView.refreshComplete(AppConfig.pageSize);
        // More stays on while fewer rows are shown than the server total, e.g. 20 rows of 25 keeps
        // it on, 25 of 25 turns it off.
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount);

    }

    @Override
    public void loadMoreCheckListsSuccess() {
        // Appends the newest page to the adapter's rows, then recomputes whether more remain the
        // same way as after a refresh.
        adapter.addData(presenter.newCheckPlaces);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void refreshCheckListsFail(String msg) {
        loadingView.setVisibility(View.GONE);

        // The failure message is shown in the empty view, and refreshComplete still runs so the
        // refresh state ends on failure too.
        errorTextView.setText(msg);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    @Override
    public void loadMoreCheckListsFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        // Turning more off stops further load-more calls until the next successful refresh
        // recomputes it.
        recyclerView.setMore(false);
    }

}
