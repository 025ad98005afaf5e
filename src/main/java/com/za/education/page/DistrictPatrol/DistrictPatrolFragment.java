/*
 * Shows a paged, pull-to-refresh list of check places inside DistrictPatrolActivity, using that
 * activity's presenter rather than creating its own. initViews sets up the list and asks for the
 * first page. Refresh and load-more gestures call presenter.loadPlaces with true or false. The
 * callbacks onPlacesLoaded, onMorePlacesLoaded, showError and onNoMoreData read the presenter's
 * places and placeTotal to fill the adapter and decide whether more pages remain. Tapping a row
 * opens its detail screen, a row's delete touch asks for confirmation first, and the toolbar
 * onClick opens a place list or, once camera permission is granted, a scan screen.
 */
package com.za.education.page.DistrictPatrol;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.CheckPlaceAdapter3;
import com.za.education.base.BaseFragment;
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
 * 安全巡查
 */
public class DistrictPatrolFragment extends BaseFragment {
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private View loadingView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private View emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private DistrictPatrolPresenter presenter;
    private CheckPlaceAdapter3 adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private int page = 1;

    public DistrictPatrolFragment() {
    }

    public static DistrictPatrolFragment newInstance() {
        return new DistrictPatrolFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_district_patrol;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The cast means this fragment only works inside DistrictPatrolActivity, and that
        // activity's presenter must already be set, because loadData on the next lines calls it
        // right away.
        presenter = ((DistrictPatrolActivity) activity).mDistrictPatrolPresenter;
        initRecyclerView();
        loadData(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CheckPlaceAdapter3(activity, R.layout.fmt_check_random_item);
        adapter.setClickListener(itemClickListener);
        adapter.setTouchListener(deleteListener);
        // The wrapper lets LRecyclerView add its refresh header and load-more footer. The three
        // footer hints are the loading, no-more-data and network-error texts.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("努力加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * This listener is bound through setTouchListener. The position is ignored: the CheckPlace is
     * read from the touched view's tag, so the adapter must tag each row view with its CheckPlace.
     */
    ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View view) {
            DialogHelper.showAlert(activity, "删除", "确认删除吗？", "确定", (dialog, which) -> onDeleteConfirmed(view, dialog, which));
        }

        private void onDeleteConfirmed(View view, DialogInterface dialog, int which) {
            CheckPlace checkPlace = (CheckPlace) view.getTag();
            // On success the presenter shows a toast and reloads the list from page 1; on failure
            // it only dismisses its loading dialog.
            presenter.deletePlan(checkPlace.getPlanId());
        }
    };

    private PositionClickListener itemClickListener = (position, view) -> openCheckDetail(position, view);

    private void openCheckDetail(int position, View view) {
        // Passes the row's tag as the "CheckPlace" extra, with "mode" set to 3.
        activity.openActivity("/service/checkDetail", false, "CheckPlace", view.getTag(), "mode", 3);
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadPlaces(true);
        }
    };
    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.loadPlaces(false);
        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_rightNav_two:
                //查看列表
                activity.openActivity("/service/checkPlace", false, "from", 1);
                break;
            case R.id.iv_rightNav:
                //扫码
                requestPermission(1);
                break;
        }
    }

    @Override
    public void onPermissionResult(int requestCode, boolean permissionGranted) {
        super.onPermissionResult(requestCode, permissionGranted);

        if (requestCode == 1) {
            // 请求相机权限的结果
            if (permissionGranted) {
                // 有相机权限，打开扫码页面
                activity.openActivity("/service/scan");
            } else {
                // 无相机权限，提示
                activity.showToast("相机权限已被禁用，请在应用权限管理中开启");
            }
        }
    }

    private void loadData(boolean refresh) {
        presenter.loadPlaces(refresh);
    }

    /**
     * Runs after a first-page load. It replaces the rows with presenter.places and shows the empty
     * view with a hint when cachedPlaces is empty. It then enables load-more only while shown rows
     * are fewer than placeTotal: 20 rows of 45 keeps it on, and 45 of 45 turns it off.
     */
    public void onPlacesLoaded() {
        loadingView.setVisibility(View.GONE);
        adapter.setData(presenter.places);
        if (CollectionUtil.isEmpty(presenter.cachedPlaces)) {
            errorText.setText("无安全巡查记录\n选择巡查单位后即可开始安全巡查");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(adapter.dataList.size() < presenter.placeTotal);
    }

    /**
     * Appends rather than replaces, because presenter.places holds only the newest page; the
     * presenter clears it before each fill.
     */
    public void onMorePlacesLoaded() {
        adapter.addData(presenter.places);
        recyclerView.setMore(adapter.dataList.size() < presenter.placeTotal);
    }

    /**
     * Reuses the empty view to show the error text in place of the list, and ends the refresh
     * animation.
     */
    public void showError(String message) {
        loadingView.setVisibility(View.GONE);
        errorText.setText(message);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void onNoMoreData() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }
}
