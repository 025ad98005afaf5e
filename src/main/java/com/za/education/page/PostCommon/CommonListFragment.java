/*
 * Shows one tab's paged list of Common records, fetched through the activity's shared
 * PostCommonPresenterImpl and filled back in by onRefreshSuccess and onLoadMoreSuccess, which the
 * activity routes here by tab position. Refreshing, searching and changing the type filter all
 * call loadData with the page reset, while scrolling to the end asks for the next page. The
 * commons list mirrors what the adapter shows, and addCommon and deletions edit it. initViews must
 * run before loadData or addCommon do any work, because it sets presenter, productId and the
 * adapter.
 */
package com.za.education.page.PostCommon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.common.util.NetworkUtil;
import com.za.education.R;
import com.za.education.adapter.CommonAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.bean.Common;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig;
import com.za.education.listener.ItemViewListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.KeyboardUtils;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonListFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.rl_search)
    private RelativeLayout searchLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterSource)
    private LinearLayout filterSourceLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterSource)
    private TextView filterSourceText;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterSourceArrow)
    private ImageView filterSourceArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.filter_line)
    private View filterLine;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;
    @AnnotationsUtil.ViewInject(viewId = R.id.btn_action)
    private Button actionButton;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private View loadingView;

    /**
     * Type options for the filter picker, taken from the config for this tab's tag.
     */
    private List<SimpleItem> sourceItems;
    /**
     * Currently chosen filter. It starts as an id -1 entry for all types, which loadData sends as
     * null.
     */
    private SimpleItem selectedSource;

    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Rows shown in this tab: server records plus any local records the presenter puts in front on
     * refresh. addCommon and delete edit it in place.
     */
    public List<Common> commons = new ArrayList<>();
    private CommonAdapter adapter;
    private String tag;
    private Integer productId;
    private Integer pos;
    private PostCommonPresenterImpl presenter;
    /**
     * Last page requested. loadData pre-increments it, so a refresh asks for page 1 and each
     * load-more asks for the next page.
     */
    private int page = 0;
    /**
     * Record count from the last server response, used by updateLoadMore.
     */
    public int total;
    protected boolean autoLoad = true;

    private PositionClickListener itemClickListener = (position, view) -> onItemClick(position, view);

    private ItemViewListener deleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View view) {
            Common common = (Common) view.getTag();
            DialogHelper.showAlert(activity, "删除采集数据", "你确定要删除吗？", "删除", (dialog, id) -> confirmDelete(common, dialog, id));
        }

        // Removes the row from both the adapter and commons so the two stay in step. It then hands
        // the id to presenter.loadSource, which deletes the local copy on a background thread.
        private void confirmDelete(Common common, DialogInterface dialog, int id) {
            adapter.removeItem(common);
            commons.remove(common);
            showListState();
            presenter.loadSource(common.getId());
        }

    };

    /**
     * productId must be non-null, since putInt unboxes it.
     */
    public static CommonListFragment newInstance(String tag, Integer productId, int pos) {
        CommonListFragment fragment = new CommonListFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putInt("productId", productId);
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_post_common;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // pos must equal this fragment's index in the activity's list, because results come back
        // routed by that index.
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
            productId = getArguments().getInt("productId", 0);
            pos = getArguments().getInt("pos", 0);
        }
        selectedSource = new SimpleItem(-1, "全部设施");
        // The host must be PostCommonActivity; the fragment shares that activity's presenter
        // instead of creating its own.
        presenter = ((PostCommonActivity) activity).mPostCommonPresenter;
        sourceItems = presenter.dataManager.getPublicCategoryOptions(tag);
        searchLayout.setVisibility(View.VISIBLE);

        filterSourceLayout.setVisibility(View.VISIBLE);
        filterLine.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        filterSourceText.setText("类型筛选");
        filterSourceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterSourceArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(activity, sourceItems, selectedSource, (position, view) -> onSourceSelected(position, view),
                        dialog -> onPickerDismissed(dialog));
            }

            private void onSourceSelected(int position, View view) {
                selectedSource = (SimpleItem) view.getTag();
                filterSourceText.setText(selectedSource.getValue());
                filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
                // Reloads from page 1 with the loading dialog, so the list holds only the chosen
                // type.
                loadData(true, true);
            }

            private void onPickerDismissed(DialogInterface dialog) {
                filterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
            }
        });

        searchEdit.setHint("请输入公共设施/名称");
        searchEdit.setOnEditorActionListener(editorActionListener);
        initRecyclerView();
        // First load is a refresh without the loading dialog.
        loadData(true, false);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CommonAdapter(activity, R.layout.fmt_commons_item);
        adapter.setClickListener(itemClickListener);
        adapter.setTouchListener(deleteListener);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }


    private void onItemClick(int position, View view) {
        Common common = (Common) view.getTag();
        // Status 0 items cannot be opened while NetworkUtil.isConnected(activity) is false. Status -1 opens with
        // action 1, everything else with action 3.
        if(common.getStatus() == 0 && !NetworkUtil.isConnected(activity)){
            activity.showToast(R.string.error_network);
            return;
        }

        int action = (common.getStatus() == -1) ? 1 : 3;
        activity.openActivity("/service/postWaterhead", false, "Waterhead", view.getTag() , "PostAction",action);
    }

    public void showListState() {
        if (CollectionUtil.isEmpty(commons)) {
            showToast("您还没有公共设施数据");
        } else {
            hideLoading();
        }
    }

    /**
     * showProgress actually selects refresh versus load-more: it is passed as loadCommons'
     * refreshing argument, while loadCommons' own showProgress is always false.
     */
    public void loadData(boolean showProgress, boolean showLoadingDialog) {
        if (showProgress) {
            page = 0;
            commons.clear();
        }
        // Example: after a refresh page is 1, so the next load-more sends ++page = 2. A filter id
        // of 0 or less is sent as null.
        presenter.loadCommons(showLoadingDialog, false, showProgress, ++page, searchEdit.getText().toString(),
                selectedSource.getId() <= 0 ? null : selectedSource.getId(), productId, pos);
    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData(true, false);
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadData(false, false);
        }
    };

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadData(true, true);
            KeyboardUtils.hideKeyboard(activity);
            return true;
        } else {
            return false;
        }
    };

    /**
     * Handles a record saved elsewhere. A row whose id and status both match is replaced in place;
     * otherwise the record is inserted at the top, so the same id with a new status becomes a new
     * row. Returns early if initViews has not built the adapter yet.
     */
    public void addCommon(Common common) {
        if (adapter == null) {
            return;
        }
        adapter.updateItem(common);

        int i = 0;
        for (Common c : commons) {
            if (c.getId().equals(common.getId()) && c.getStatus().equals(common.getStatus())) {
                commons.set(i, common);
                adapter.notifyDataSetChanged();
                return;
            }
            i++;
        }

        commons.add(0, common);

        showListState();
    }

    public void onRefreshSuccess(int product, List<Common> data, int total) {
        // Each result carries the product id it was requested for, and a result for another
        // product is dropped.
        if (product != productId) {
            return;
        }

        loadingView.setVisibility(View.GONE);

        this.total = total;
        // Replaces rather than appends, because refresh results hold page 1 plus any local
        // records.
        commons.clear();
        commons.addAll(data);
        adapter.setData(commons);
        recyclerView.refreshComplete(AppConfig.pageSize);

        updateLoadMore();
        showEmptyView();
    }

    /**
     * Example: commons and the adapter hold 25 rows, 5 of them with status -1, and total is 30.
     * Then 25 - 5 = 20 < 30, so more pages are offered. Status -1 rows are left out of the
     * comparison with the server's total.
     */
    private void updateLoadMore() {
        recyclerView.setMore(adapter.dataList.size() - countPending() < total);
    }

    private int countPending() {
        int count = 0;
        for (Common common : commons) {
            if (common.getStatus() == -1) {
                count++;
            }
        }
        return count;
    }

    public void onLoadMoreSuccess(int product, List<Common> data, int total) {
        if (product != productId) {
            return;
        }
        // Appends to commons and to the adapter separately.
        commons.addAll(data);
        this.total = total;
        adapter.addData(data);
        updateLoadMore();
    }

    /**
     * Sets the empty view only when commons is empty; a non-empty list leaves the recycler as it
     * is.
     */
    public void showEmptyView() {
        if (presenter == null) {
            return;
        }

        if (CollectionUtil.isEmpty(commons)) {
            errorText.setText("没有数据");
            recyclerView.setEmptyView(emptyView);
        }
    }
}
