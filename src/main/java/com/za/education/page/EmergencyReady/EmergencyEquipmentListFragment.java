/*
 * The equipment tab of the emergency readiness screen, a searchable, pull-to-refresh, paged list.
 * It keeps no data of its own: requests go to the EmergencyReadyPresenter owned by the hosting
 * activity, and results come back through that activity into the four on… methods below. A refresh
 * shows the presenter's accumulated list, a load-more appends only the latest page, and the
 * presenter's total decides when the footer stops offering more.
 */
package com.za.education.page.EmergencyReady;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.EmergencyEquipmentAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.KeyboardUtils;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 应急物资管理
 */
public class EmergencyEquipmentListFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_search)
    private ImageView searchIcon;

    private EmergencyEquipmentAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private EmergencyReadyPresenter presenter;


    public static EmergencyEquipmentListFragment newInstance(){
        EmergencyEquipmentListFragment fragment = new EmergencyEquipmentListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_search;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);

        searchEdit.setHint("请输入装备名称");
        searchEdit.setOnEditorActionListener(searchActionListener);
        searchIcon.setOnClickListener(refreshClickListener);

        adapter = new EmergencyEquipmentAdapter(activity, R.layout.fmt_emergency_ready_equipment_item);
        adapter.setClickListener(itemClickListener);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setFooterViewHint("拼命加载中...", "没有更多应急装备啦", "网络不给力啊，点击再试一次吧");

        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        // The cast ties this fragment to EmergencyReadyActivity. The presenter is that activity's
        // shared instance, which is set in its getPresenter, so it stays null until that has run.
        presenter = ((EmergencyReadyActivity)activity).mEmergencyReadyPresenter;
    }


    View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The search icon reloads page 1 with the current search text and shows the loading
            // dialog.
            requestData(true, true);
        }
    };


    TextView.OnEditorActionListener searchActionListener = (TextView v, int actionId, KeyEvent event) ->{
        // Only the keyboard's search action is consumed; other editor actions return false so
        // their default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            requestData(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    };


    PositionClickListener itemClickListener = (int position, View clickView) -> {
        // The detail page receives whatever the adapter stored as the tapped row's tag, under the
        // key EmergencyEquipment.
        activity.openActivity("/service/emergencyEquipmentDetail", false, "EmergencyEquipment", clickView.getTag());
    };


    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            requestData(false, true);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Load-more asks for the next page; the presenter owns the page counter, so this
            // fragment tracks no paging.
            requestData(false, false);
        }
    };



    private void requestData(boolean showLoading, boolean refresh){
        // The search text is read at request time, so a load-more keeps the filter only if the box
        // still holds the same text.
        presenter.loadEquipments(showLoading, refresh, searchEdit.getText().toString());
    }



    public void onRefreshSuccess() {
        loadingView.setVisibility(View.GONE);

        // The presenter cleared equipments when this refresh started, so after this merge the list
        // holds only the first page, and the adapter gets that whole list.
        presenter.equipments.addAll(presenter.newEquipments);
        adapter.setData(presenter.equipments);

        // An empty result reuses the error label to show the no-data message in the empty view.
        if (CollectionUtil.isEmpty(presenter.equipments)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }

        recyclerView.refreshComplete(AppConfig.pageSize);
        // More pages remain while the adapter holds fewer rows than the server total. With a total
        // of 25 and 10 rows shown, the footer still offers more; at 25 it stops.
        recyclerView.setMore(adapter.dataList.size() < presenter.equipmentTotal);
    }

    public void onRefreshFail(String result) {
        loadingView.setVisibility(View.GONE);
        // The failure message goes into the empty view, and refreshComplete is still called.
        errorText.setText(result);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void onLoadMoreSuccess() {
        // Only the new page is appended to the adapter and presenter.equipments is not extended,
        // so the adapter's own row count drives the more check.
        adapter.addData(presenter.newEquipments);
        recyclerView.setMore(adapter.dataList.size() < presenter.equipmentTotal);
    }

    public void onLoadMoreFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        // After a failed page the footer stops offering more until a later refresh sets it again.
        recyclerView.setMore(false);
    }
}
