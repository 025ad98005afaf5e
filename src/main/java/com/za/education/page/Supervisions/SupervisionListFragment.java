/*
 * Shows the "已督办" (past) supervision list with a search box and two filter pickers (source and
 * status), using the presenter owned by SupervisionsActivity. Every trigger goes through loadData:
 * pull-to-refresh, load-more, the keyboard search action and a filter pick. loadData sends the
 * current filters to presenter.loadPastList. The presenter reports back through the activity,
 * which forwards to the four onRefresh/onLoadMore Past methods here. On refresh the page in
 * presenter.pastNewItems is copied into presenter.pastItems and shown; on load-more it is appended
 * to the adapter. "More pages" is decided by comparing the adapter size with presenter.totalPast.
 */
package com.za.education.page.Supervisions;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.SupervisionStatusAdapter2;
import com.za.education.base.BaseFragment;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.KeyboardUtils;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class SupervisionListFragment extends BaseFragment {

    //显示搜索的图标
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_search)
    private RelativeLayout searchLayout;
    //搜素框
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;

    //显示筛选条件的图标
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filter)
    private LinearLayout filterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterSource)
    private LinearLayout sourceFilterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSource)
    private TextView sourceText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSourceArrow)
    private ImageView sourceArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterStatus)
    private LinearLayout statusFilterLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterStatus)
    private TextView statusText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterStatusArrow)
    private ImageView statusArrow;

    //加载中、出错和空数据时显示
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    /**
     * Item adapter for the list; it is wrapped by lRecyclerAdapter, which is what the recycler
     * view is actually given.
     */
    private SupervisionStatusAdapter2 adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;

    //当前用户选择隐患的来源
    private SimpleItem selectedSource;
    //当前用户选择隐患的状态
    private SimpleItem selectedStatus;
    /**
     * Borrowed from the hosting activity, not created here, so filter options and page state are
     * shared with the activity.
     */
    private SupervisionsPresenterImpl presenter;


    /**
     * The argument bundle is empty; the fragment takes no parameters.
     */
    public static SupervisionListFragment newInstance() {
        SupervisionListFragment fragment = new SupervisionListFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        //创建布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加布局管理器
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new SupervisionStatusAdapter2(activity, R.layout.fmt_supervises_past_item);
        //注册点击事件
        adapter.setClickListener(itemClickListener);
        //构建适配器
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        // Footer texts for the three load-more states: loading, no more data, and network error
        // with tap to retry.
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        //设置适配器
        recyclerView.setAdapter(lRecyclerAdapter);
        //设置刷新和加载事件
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);

        searchLayout.setVisibility(View.VISIBLE);

        searchEdit.setOnEditorActionListener(editorActionListener);

        sourceFilterLayout.setOnClickListener(filterClickListener);
        statusFilterLayout.setOnClickListener(filterClickListener);


        // The cast ties this fragment to SupervisionsActivity. The presenter is already set
        // because the activity's initialize calls init on it before it creates this fragment.
        presenter = ((SupervisionsActivity) activity).mSupervisionsPresenter;


        // Both filters start as label-only items until a picker choice replaces them. loadData
        // reads the id of the source item and the tag of the status item.
        selectedSource = new SimpleItem("隐患来源");
        selectedStatus = new SimpleItem("督办状态");
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Returning false for other actions leaves
        // them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.showLoadingDialog();
            // A search restarts from page one with the loading dialog, using the current filters
            // and the typed keyword.
            loadData(true, true);

            //隐藏键盘
            KeyboardUtils.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    TextView.OnEditorActionListener editorActionListener = this::onSearchAction;

    View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_filterSource:
                    // The arrow points up while the picker is open. Both the selection handler and
                    // the dismiss handler point it down again.
                    sourceArrow.setImageResource(R.drawable.ic_arrow_up);
                    DialogHelper.showListPicker(activity, presenter.sourceOptions, selectedSource, (i, view) -> onSourceSelected(i, view), di -> onSourceDialogDismiss(di));
                    break;
                case R.id.ll_filterStatus:
                    statusArrow.setImageResource(R.drawable.ic_arrow_up);
                    DialogHelper.showListPicker(activity, presenter.statusOptions, selectedStatus, (i, view) -> onStatusSelected(i, view), di -> onStatusDialogDismiss(di));
                    break;
                default:
                    break;
            }
        }


        private void onSourceSelected(int which, View view) {
            // The row's tag is the SimpleItem from presenter.sourceOptions, and it becomes the
            // filter used by later loads.
            selectedSource = (SimpleItem) view.getTag();
            sourceText.setText(selectedSource.getValue());
            sourceArrow.setImageResource(R.drawable.ic_arrow_down);

            // Changing a filter reloads from the first page, because the accumulated items no
            // longer match.
            loadData(true, true);
        }

        private void onSourceDialogDismiss(DialogInterface dialog) {
            sourceArrow.setImageResource(R.drawable.ic_arrow_down);
        }

        private void onStatusSelected(int which, View view) {
            // Same as the source case, but the item comes from presenter.statusOptions and
            // loadData uses its tag rather than its id.
            selectedStatus = (SimpleItem) view.getTag();
            statusText.setText(selectedStatus.getValue());
            statusArrow.setImageResource(R.drawable.ic_arrow_down);

            loadData(true, true);
        }

        private void onStatusDialogDismiss(DialogInterface dialog) {
            statusArrow.setImageResource(R.drawable.ic_arrow_down);
        }
    };

    PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            // Opens the detail route, passing the clicked row's tag as "Supervision" and marking
            // it with status "Past".
            activity.openActivity("/check/supervision", false, "Supervision", view.getTag(), "status", "Past");
        }
    };

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts from page one without the dialog.
            loadData(true, false);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Asks for the next page; the presenter keeps the page index between calls.
            loadData(false, false);
        }
    };

    public void loadData(boolean isRefresh, boolean isShowDialog) {
        // Argument mapping into loadPastList: source id goes to communityId, status tag to level,
        // search text to keyword, and the status is always the fixed "已处理".
        presenter.loadPastList(isRefresh, isShowDialog, selectedSource.getId(), (String) selectedStatus.getTag(), searchEdit.getText().toString(), "已处理");
    }

    public void onRefreshPastSuccess() {
        loadingView.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);

        // On refresh the presenter has already cleared pastItems, so this adds just the first
        // page.
        presenter.pastItems.addAll(presenter.pastNewItems);

        adapter.setData(presenter.pastItems);
        // An empty first page shows the empty view with the "no past data" text.
        if (CollectionUtil.isEmpty(presenter.pastItems)) {
            errorText.setText("暂无已督办数据");
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.refreshComplete(AppConfig.pageSize);
        // More pages remain while the adapter holds fewer rows than the server total. For example,
        // 20 rows of 45 gives true, and 45 of 45 gives false.
        recyclerView.setMore(adapter.dataList.size() < presenter.totalPast);
    }

    public void onLoadMorePastSuccess() {
        // The new page goes straight into the adapter, and the more-check below counts
        // adapter.dataList.
        adapter.addData(presenter.pastNewItems);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalPast);
    }

    public void onRefreshPastFail(String msg) {
        // A failed refresh hides the filter bar and shows the message in the empty view.
        filterLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorText.setText(msg);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void onLoadMorePastFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        // After a failed load-more, paging is switched off until the next refresh sets it again.
        recyclerView.setMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_list_with_filter;
    }
}
