/*
 * The plans tab of the emergency readiness screen, a paged, searchable list with pull-to-refresh.
 * Requests go to the EmergencyReadyPresenter owned by the hosting activity, and results come back
 * through that activity into the four on… methods below. A refresh shows the presenter's whole
 * plans list, a load-more appends just the latest page, and planTotal decides when the footer
 * stops offering more.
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
import com.za.education.adapter.EmergencyPlanAdapter;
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
 * 应急预案管理
 */
public class EmergencyPlanListFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_search)
    private ImageView searchIcon;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    private EmergencyPlanAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private EmergencyReadyPresenter presenter;


    public static EmergencyPlanListFragment newInstance(){
        EmergencyPlanListFragment fragment = new EmergencyPlanListFragment();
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

        searchEdit.setHint("请输入预案名称");
        searchEdit.setOnEditorActionListener(searchActionListener);
        searchIcon.setOnClickListener(refreshClickListener);

        adapter = new EmergencyPlanAdapter(activity, R.layout.fmt_emergency_ready_plan_item);
        adapter.setClickListener(itemClickListener);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setFooterViewHint("拼命加载中...", "没有更多应急预案啦", "网络不给力啊，点击再试一次吧");

        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        // This works only inside EmergencyReadyActivity. It reads that activity's shared presenter
        // field, which the activity's getPresenter fills.
        presenter = ((EmergencyReadyActivity)activity).mEmergencyReadyPresenter;
    }


    View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Searching from the icon restarts at page 1 and shows the loading dialog.
            requestData(true, true);
        }
    };


    TextView.OnEditorActionListener searchActionListener = (TextView v, int actionId, KeyEvent event) ->{
        // The keyboard is hidden after the search starts; other IME actions are left unhandled by
        // returning false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            requestData(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    };


    PositionClickListener itemClickListener = (int position, View clickView) -> {
        // The tapped row's tag is sent under the key EmergencyPlan, the same key
        // EmergencyPlanDetailPresenter reads from its bundle.
        activity.openActivity("/service/emergencyPlanDetail", false, "EmergencyPlan", clickView.getTag());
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
            requestData(false, false);
        }
    };


    private void requestData(boolean showLoading, boolean refresh){
        // The box's current text is the keyword for every request, including load-more, so editing
        // it without searching changes the filter of the next page.
        presenter.loadPlans(showLoading, refresh, searchEdit.getText().toString());
    }


    public void onRefreshSuccess() {
        loadingView.setVisibility(View.GONE);

        // plans was emptied when this refresh began, so adding the new page leaves it holding page
        // 1 only, and the adapter is given that list.
        presenter.plans.addAll(presenter.newPlans);
        adapter.setData(presenter.plans);

        // With no rows, the no-data text is shown in the empty view through the error label.
        if (CollectionUtil.isEmpty(presenter.plans)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }

        recyclerView.refreshComplete(AppConfig.pageSize);
        // setMore stays true while fewer rows are shown than the total. For example, 10 of 25
        // shown keeps the footer live, while 25 of 25 ends it.
        recyclerView.setMore(adapter.dataList.size() < presenter.planTotal);
    }

    public void onRefreshFail(String result) {
        loadingView.setVisibility(View.GONE);
        // The server message is shown in place of the list, and refreshComplete is still called.
        errorText.setText(result);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void onLoadMoreSuccess() {
        // Appends just the latest page to the adapter and leaves presenter.plans as it was; the
        // adapter's row count is what is compared to planTotal.
        adapter.addData(presenter.newPlans);
        recyclerView.setMore(adapter.dataList.size() < presenter.planTotal);
    }

    public void onLoadMoreFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        // A failed page turns off further loading until the next refresh.
        recyclerView.setMore(false);
    }
}
