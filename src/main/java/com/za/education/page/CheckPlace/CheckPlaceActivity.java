/*
 * Shows a paged, filterable list of places for the user to pick, then passes the picked places to
 * the presenter. initialize sets up the search toolbar, the confirm button and the list, sets the
 * three filters to label-only items and asks the presenter for the first page. The search action,
 * the filter pickers, pull-to-refresh and load-more all call presenter.loadPlaces with the current
 * type id, community id, search text and status tag. The presenter owns the typeItems,
 * communityItems and statusItems lists that feed the pickers, and the places, loadedPlaces and
 * totalCount values that refreshSuccess and loadMoreSuccess copy into the adapter.
 */
package com.za.education.page.CheckPlace;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.CheckPlaceSelectAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.CheckPlace;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Stack;

/**
 * Registered under this ARouter path; whoever opens the screen is expected to put an int under
 * "from" in the bundle, which initialize reads.
 */
@Route(path = "/service/checkplace")
public class CheckPlaceActivity extends BaseActivity<CheckPlaceContract.CheckPlaceView, CheckPlaceContract.CheckPlaceBasePresenter> implements CheckPlaceContract.CheckPlaceView {
    public static final String TAG = "CheckPlaceActivity";
    /**
     * Same object that getPresenter creates and returns; it stays null until getPresenter first
     * runs, and initialize, the listeners and the view callbacks all dereference it.
     */
    private CheckPlacePresenter presenter;
    /**
     * Set in initialize before initRecyclerView, because the adapter receives it when it is built.
     */
    public int formType;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterType)
    private TextView filterTypeText;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterTypeArrow)
    private ImageView filterTypeArrow;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterCommunity)
    private TextView filterCommunityText;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterCommunityArrow)
    private ImageView filterCommunityArrow;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterStatus)
    private TextView filterStatusText;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterStatusArrow)
    private ImageView filterStatusArrow;

    /**
     * Current filter choices. Each search reads the type and community ids and the status tag from
     * these, and a picker selection replaces one with the item stored in the tapped row's tag.
     */
    private SimpleItem selectedType;
    private SimpleItem selectedCommunity;
    private SimpleItem selectedStatus;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_shadow)
    private View shadowView;

    private CheckPlaceSelectAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;

    @Override
    public void initialize() {
        formType = getBundle().getInt("from");
        mToolBarData.setShowSearchBox(true, "输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索", editorActionListener);
        showBottomButton("确定", bottomClickListener);
        requestToolBar();
        initRecyclerView();
        // Label-only starting choices; the first load does not read them, since loadData passes
        // null for every filter.
        selectedType = new SimpleItem("所有" + AppDataStore.getInstance().getPlaceName());
        selectedCommunity = new SimpleItem("全部辖区");
        selectedStatus = new SimpleItem("检查状态");
        presenter.loadData(); //加载"全部"数据
        filterTypeText.setText(AppDataStore.getInstance().getPlaceName() + "类型");
    }

    /**
     * The second argument is the editor action id rather than a key code. Only the search action
     * starts a search and is reported as handled, so other actions keep their default behaviour.
     */
    private boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
            searchPlaces();
            return true;
        }
        return false;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CheckPlaceSelectAdapter(activity, R.layout.act_check_place_item, formType);
        adapter.setClickListener(itemClickListener);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        // The three footer texts are shown while a page loads, when no more pages remain, and
        // after a failed load.
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search:
                searchPlaces();
                break;

            // Each filter row works the same way: flip its arrow up and open a picker over the
            // presenter's list with the current choice marked. Choosing an item goes to the
            // matching on*Selected method; closing without a choice only flips the arrow back
            // down.
            case R.id.ll_type:
                filterTypeArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.typeItems, selectedType, (position, view) -> onTypeSelected(position, view),
                        dialog -> onTypeDismissed(dialog));
                break;

            case R.id.ll_filterCommunity:
                filterCommunityArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.communityItems, selectedCommunity,
                        (position, view) -> onCommunitySelected(position, view), dialog -> onCommunityDismissed(dialog));
                break;

            case R.id.ll_filterStatus:
                filterStatusArrow.setImageResource(R.drawable.ic_arrow_up);
                DialogHelper.showListPicker(this, presenter.statusItems, selectedStatus, (position, view) -> onStatusSelected(position, view),
                        dialog -> onStatusDismissed(dialog));
                break;
        }
    }

    TextView.OnEditorActionListener editorActionListener = (v, keyCode, event) -> onEditorAction(v, keyCode, event);

    /**
     * The tapped row's tag holds the chosen SimpleItem. After the item is stored and the label
     * updated, the list reloads from page one.
     */
    private void onTypeSelected(int position, View v) {
        selectedType = (SimpleItem) v.getTag();
        filterTypeText.setText(selectedType.getValue());
        filterTypeArrow.setImageResource(R.drawable.ic_arrow_down);
        shadowView.setVisibility(View.GONE);
        searchPlaces();
    }

    private void onTypeDismissed(DialogInterface dialog) {
        filterTypeArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onCommunitySelected(int position, View v) {
        selectedCommunity = (SimpleItem) v.getTag();
        filterCommunityText.setText(selectedCommunity.getValue());
        filterCommunityArrow.setImageResource(R.drawable.ic_arrow_down);
        shadowView.setVisibility(View.GONE);
        searchPlaces();
    }

    private void onCommunityDismissed(DialogInterface dialog) {
        filterCommunityArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    private void onStatusSelected(int position, View v) {
        selectedStatus = (SimpleItem) v.getTag();
        filterStatusText.setText(selectedStatus.getValue());
        filterStatusArrow.setImageResource(R.drawable.ic_arrow_down);
        shadowView.setVisibility(View.GONE);
        searchPlaces();
    }

    private void onStatusDismissed(DialogInterface dialog) {
        filterStatusArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    /**
     * Blocking reload used by the search action, the search icon and every filter pick: a loading
     * dialog, no progress bar, and a reset to page one. A status item with no tag sends a null
     * status id.
     */
    private void searchPlaces() {
        presenter.loadPlaces(true, false, true, selectedType.getId(), selectedCommunity.getId(),
                mFxRelativeLayout.getSearchBoxKey(), selectedStatus.getTag() == null ? null : (Integer) selectedStatus.getTag());
    }

    /**
     * Selection is tracked in the adapter by place id, so tapping the same row again toggles it
     * off.
     */
    PositionClickListener itemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View v) {
            adapter.toggleSelected(((CheckPlace) v.getTag()).getId());
        }
    };

    /**
     * Same filters as a search, but with no loading dialog; it still resets to page one.
     */
    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadPlaces(false, false, true, selectedType.getId(), selectedCommunity.getId(),
                    mFxRelativeLayout.getSearchBoxKey(),
                    selectedStatus.getTag() == null ? null : (Integer) selectedStatus.getTag());
        }
    };

    /**
     * Passes isRefresh false, so the presenter keeps places and pageNumber and fetches the next
     * page.
     */
    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.loadPlaces(false, false, false, selectedType.getId(), selectedCommunity.getId(),
                    mFxRelativeLayout.getSearchBoxKey(),
                    selectedStatus.getTag() == null ? null : (Integer) selectedStatus.getTag());
        }
    };

    @Override
    public CheckPlaceContract.CheckPlaceBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new CheckPlacePresenter();
        }
        return presenter;
    }

    /**
     * Runs after a reset load. loadPlaces already cleared places, so it now holds just the new
     * page from loadedPlaces. For example, if 20 rows arrive and totalCount is 45, setMore(true)
     * keeps load-more on.
     */
    @Override
    public void refreshSuccess() {
        presenter.places.addAll(presenter.loadedPlaces);
        adapter.setData(presenter.places);
        // The empty view is only attached when the list is empty.
        if (CollectionUtil.isEmpty(presenter.places)) {
            errorText.setText("暂无数据");
            recyclerView.setEmptyView(emptyView);
        }

        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount);
    }

    /**
     * Appends only the new page to the adapter. The more flag compares the adapter's row count
     * with the total: 40 of 45 keeps load-more on, and 45 of 45 turns it off.
     */
    @Override
    public void loadMoreSuccess() {
        adapter.addData(presenter.loadedPlaces);
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount);
    }

    @Override
    public void loadMoreFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }

    @Override
    public void refreshFail(String error) {
        errorText.setText(error);
        recyclerView.setEmptyView(emptyView);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    private View.OnClickListener bottomClickListener = view -> onConfirm(view);

    /**
     * A null or empty selection only shows a toast. Otherwise the whole stack goes to the
     * presenter, which submits places from the top down.
     */
    private void onConfirm(View view) {
        Stack<CheckPlace> selectedPlaces = adapter.getSelectedPlaces();
        if (CollectionUtil.isEmpty(selectedPlaces)) {
            showToast("请选择一个吧!");
        } else {
            presenter.submitPlaces(selectedPlaces);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_place;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
