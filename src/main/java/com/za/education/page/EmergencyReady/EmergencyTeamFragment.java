/*
 * Shows a searchable, paged list of emergency team entries inside EmergencyReadyActivity, and does
 * no loading of its own. The search icon, the keyboard search action, pull-to-refresh and
 * load-more all go through search(), which passes the current query text and two flags to the
 * host's EmergencyReadyPresenter.loadTeams. The public show* methods handle the results: they read
 * presenter.newTeams, presenter.teams and presenter.teamTotal to bind the adapter and to decide
 * whether paging continues. initViews must run before any of them, because it creates the adapter
 * and fetches the presenter.
 */
package com.za.education.page.EmergencyReady;

import android.os.Bundle;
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
import com.za.education.adapter.EmergencyTeamAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.KeyboardUtils;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class EmergencyTeamFragment extends BaseFragment {
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_search)
    private ImageView searchIcon;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private EmergencyTeamAdapter teamAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private EmergencyReadyPresenter presenter;

    public static EmergencyTeamFragment newInstance() {
        EmergencyTeamFragment fragment = new EmergencyTeamFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_search;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(recyclerLayoutManager);
        searchEdit.setHint("请输入姓名或单位");
        searchEdit.setOnEditorActionListener(editorActionListener);
        searchIcon.setOnClickListener(searchClickListener);

        teamAdapter = new EmergencyTeamAdapter(activity,R.layout.fmt_emergency_team_item);
        teamAdapter.setClickListener(itemClickListener);
        lRecyclerAdapter = new LRecyclerViewAdapter(teamAdapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多应急装备啦",
                "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
        // Casts the host to EmergencyReadyActivity, so the fragment only works inside that
        // activity, and it shares the activity's presenter instead of creating one.
        presenter = ((EmergencyReadyActivity)activity).mEmergencyReadyPresenter;
    }

    /**
     * The team sent to the detail route is whatever object the adapter stored as the item view's
     * tag.
     */
    PositionClickListener itemClickListener = (position, view) -> {
        activity.openActivity("/service/emergencyTeamDetail", false,
                "EmergencyTeam", view.getTag());
    };

    OnRefreshListener refreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Pull-to-refresh passes force false and asks for the progress indicator.
            search(false,true);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Load-more passes both flags false, so the presenter gets neither a forced reload nor
            // the progress indicator.
            search(false,false);
        }
    };

    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An explicit search is the only path here that passes force true.
            search(true, true);
        }
    };

    /**
     * Only the IME search action is consumed; any other action returns false so the keyboard's
     * default handling still runs.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索操作
                    search(true,true);
                    // The keyboard is hidden after the search is issued, so the query text has
                    // already been read.
                    KeyboardUtils.hideKeyboard(activity);
                    return true;
                }
                return false;
            };

    /**
     * Reads the search box on every call, so refresh and load-more reuse whatever query is
     * currently typed.
     */
    private void search(boolean force, boolean callProgressBar){
        presenter.loadTeams(force,callProgressBar,searchEdit.getText().toString());
    }

    /**
     * Adds newTeams to presenter.teams before binding. An empty result shows "暂无数据" in the empty
     * view. Paging stays on while fewer items are shown than teamTotal.
     */
    public void showRefreshSuccess(){
        this.loadingView.setVisibility(View.GONE);
        presenter.teams.addAll(presenter.newTeams);
        teamAdapter.setData(presenter.teams);
        if (CollectionUtil.isEmpty(presenter.teams)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }
        // Ends the refresh indicator whether or not the list was empty.
        recyclerView.refreshComplete(AppConfig.pageSize);
        // Example: with 20 items bound and teamTotal 45, paging stays on; once 45 are bound it
        // turns off.
        recyclerView.setMore(teamAdapter.dataList.size() < presenter.teamTotal);
    }

    /**
     * The list data is left untouched; only the empty view's text shows the message.
     */
    public void showRefreshFail(String  message){
        this.loadingView.setVisibility(View.GONE);
        errorText.setText(message);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void showLoadMoreSuccess(){
        // New items go straight onto the adapter's list, and the more-check uses that list's size.
        teamAdapter.addData(presenter.newTeams);
        recyclerView.setMore(teamAdapter.dataList.size() < presenter.teamTotal);
    }

    /**
     * After a failed load-more, paging is switched off, so scrolling to the end no longer triggers
     * loading until the list is refreshed.
     */
    public void showLoadMoreFail(){
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

}
