/*
 * Shows a filterable, paged list of place archives that the user can open, add or delete.
 * initialize takes the role from the presenter, builds the toolbar, filter bar and list, then asks
 * PostPlacePresenter for page one. Each filter pick, search, refresh or reload event resends every
 * current filter value, and load-more sends them for the next page. The presenter fills its
 * archives lists and answers through the callbacks below, which feed the adapter, footer, empty
 * view and filter bar. Role 1 shows a date filter; other roles show community and all-or-mine
 * filters.
 */
package com.za.education.page.PostPlace;

import android.content.DialogInterface;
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
import com.common.util.DateUtil;
import com.common.util.NetworkUtil;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.ArchivesAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Archives;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Filter;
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

import java.util.Calendar;
import java.util.Date;

@Route(path = "/service/post/place")
public class PostPlaceActivity extends BaseActivity<PostPlaceContract.PostPlaceView, PostPlaceContract.BasePostPlacePresenter> implements PostPlaceContract.PostPlaceView {

    public static final String TAG = "PostsActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filter)
    private LinearLayout llFilter;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterType)
    private TextView tvFilterType;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterTypeArrow)
    private ImageView ivFilterTypeArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterDate)
    private LinearLayout llFilterDate;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_filterDateLine)
    private View viewFilterDateLine;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterDate)
    private TextView tvFilterDate;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterDateArrow)
    private ImageView ivFilterDateArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterCommunity)
    private LinearLayout llFilterCommunity;
    @AnnotationsUtil.ViewInject(viewId = R.id.v_filterCommunityLine)
    private View viewFilterCommunityLine;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterCommunity)
    private TextView tvFilterCommunity;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterCommunityArrow)
    private ImageView ivFilterCommunityArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_filterAllOrMe)
    private LinearLayout llFilterAllOrMe;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_filterAllOrMe)
    private TextView tvFilterAllOrMe;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_filterAllOrMeArrow)
    private ImageView ivFilterAllOrMeArrow;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout viewEmpty;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView tvError;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_shadow)
    private View viewShadow;
    @AnnotationsUtil.ViewInject(viewId = R.id.rl_search)
    private RelativeLayout rlSearch;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText edtSearch;

    /**
     * Created lazily by getPresenter; initialize and the listeners read this field directly, so it
     * must exist before they run.
     */
    private PostPlacePresenter presenter;

    private ArchivesAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Current picks of the three list pickers. Each picker row's tag is the SimpleItem stored
     * here, and its id is sent with every request as a filter.
     */
    private SimpleItem selectedType;
    private SimpleItem selectedCommunity;
    private SimpleItem selectedAllOrMe;

    /**
     * Default range computed by initDateRange; startDate also seeds the date label's tag.
     */
    protected Date startDate;
    protected Date endDate;

    /**
     * Chosen range as text in DateUtil.dateFormat. While a value is empty, every request sends
     * null for that bound.
     */
    private Filter startDateFilter;
    private Filter endDateFilter;

    @Override
    public PostPlaceContract.BasePostPlacePresenter getPresenter() {
        if (presenter == null) {
            presenter = new PostPlacePresenter();
        }

        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_post_place;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The GPS check repeats on every return to the foreground, not only at start.
        checkGpsEnabled();
    }

    @Override
    public void initialize() {
        // initData must run first: it sets pagerRole from the bundle, and the title, the filter
        // layout and the first load below all read it.
        this.presenter.initData();

        if(presenter.pagerRole == 1){
            mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_collect_school"));
        }else{
            mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_risk_place"));
        }
        requestToolBar();

        // Defaults built from a label alone; they stay until the user picks something in the
        // matching picker.
        selectedType = new SimpleItem("所有" + AppDataStore.getInstance().getPlaceName());
        selectedCommunity = new SimpleItem("全部辖区");
        startDateFilter = new Filter();
        endDateFilter = new Filter();

        tvFilterType.setText(AppDataStore.getInstance().getPlaceName() + "类型");
        tvFilterAllOrMe.setText("全部"+AppDataStore.getInstance().getPlaceName());

        initRecyclerView();

        initDateRange();

        // Needs startDate, so initDateRange must run first. The label's tag holds the default
        // range start in DateUtil.dateFormat's pattern.
        tvFilterDate.setTag(DateUtil.formatMillis(startDate.getTime(), DateUtil.dateFormat.toPattern()));
        // Role 1 gets only the type and date filters and a fixed all-or-mine pick; other roles get
        // community and all-or-mine filters and no date filter.
        if (presenter.pagerRole == 1) {
            llFilterCommunity.setVisibility(View.GONE);
            viewFilterCommunityLine.setVisibility(View.GONE);
            llFilterAllOrMe.setVisibility(View.GONE);
            llFilterDate.setVisibility(View.VISIBLE);
            viewFilterDateLine.setVisibility(View.VISIBLE);
            selectedAllOrMe = new SimpleItem("我采集的");
        }else{
            llFilterCommunity.setVisibility(View.VISIBLE);
            viewFilterCommunityLine.setVisibility(View.VISIBLE);
            llFilterAllOrMe.setVisibility(View.VISIBLE);
            llFilterDate.setVisibility(View.GONE);
            viewFilterDateLine.setVisibility(View.GONE);
            selectedAllOrMe = new SimpleItem("全部"+AppDataStore.getInstance().getPlaceName());
        }

        rlSearch.setVisibility(View.VISIBLE);
        edtSearch.setOnEditorActionListener(editorActionListener);

        // First load: no dialog but the progress bar, a full refresh, no filters, an empty
        // keyword, and showAll true only for role 2.
        this.presenter.loadArchives(false, true, true, null, null, null, null, "", presenter.pagerRole == 2);
    }

    /**
     * Default range runs from the 1st of the previous month to now, keeping the current time of
     * day because only DAY_OF_MONTH is set. Calendar.add rolls back across the year, so in January
     * the start falls in December of the year before. Example: on the 15th of a month at 10:00,
     * the start is the 1st of the month before at 10:00.
     */
    private void initDateRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startDate = calendar.getTime();
        endDate = Calendar.getInstance().getTime();
    }

    /**
     * Wraps ArchivesAdapter in LRecyclerViewAdapter so the list can drive pull-to-refresh and
     * load-more through the listeners below.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ArchivesAdapter(activity, R.layout.fmt_posts_item);
        // Row taps open the archive, and the touch listener serves as the delete trigger.
        adapter.setClickListener(itemClickListener);
        adapter.setTouchListener(itemDeleteListener);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * Only the keyboard's search action is handled. It reloads page one with a blocking dialog,
     * all current filters and the typed keyword, then hides the keyboard. Returning true consumes
     * the action; false leaves other actions to default handling.
     */
    TextView.OnEditorActionListener editorActionListener =
            (textView, actionId, keyEvent) -> {
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.loadArchives(true, false, true, selectedType.getId(), selectedCommunity.getId(), StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parseMillis(startDateFilter.getValue(), DateUtil.dateFormat.toPattern()), StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parseMillis(endDateFilter.getValue(), DateUtil.dateFormat.toPattern()), edtSearch.getText().toString(), AppConfig.AllLabels.allLabel.equals(selectedAllOrMe.getValue()));

                    KeyboardUtils.hideKeyboard(activity);

                    handled = true;
                }
                return handled;
            };

    /**
     * Each row view's tag holds its Archives. The archive and the role go to the /service/post
     * route under the keys "Archives" and "PagerRole".
     */
    private PositionClickListener itemClickListener = (i, view) -> {

        Archives archive = (Archives) view.getTag();
        // Opening an archive with status 0 needs a network connection
        if (archive.getStatus() == 0 && !NetworkUtil.isConnected(activity)) {
            showToast(R.string.error_network);
            return;
        }

        openActivity("/service/post", false, "Archives", view.getTag(), "PagerRole", presenter.pagerRole);
    };

    /**
     * Deletion asks for confirmation first; only the dialog's confirm button runs deleteArchive.
     */
    private ItemViewListener itemDeleteListener = new ItemViewListener() {
        @Override
        public void onItemView(int position, View view) {

            Archives archive = (Archives) view.getTag();

            DialogHelper.showAlert(activity, "删除采集数据", "你确定要删除吗？", "删除", (dialogInterface, i) -> deleteArchive(archive, dialogInterface, i));
        }

        // Removes the archive from the adapter and from the presenter's list so both agree,
        // recomputes the empty state from the presenter's list, then deletes the stored copy by id
        // on an IO thread without waiting for the result.
        private void deleteArchive(Archives archive, DialogInterface dialogInterface, int i) {
            adapter.removeItem(archive);
            presenter.archives.remove(archive);
            presenter.updateEmptyState();
            presenter.removeArchive(archive.getId());
        }
    };

    /**
     * Pull-to-refresh reloads page one with the current filters and shows neither the dialog nor
     * the progress bar.
     */
    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadArchives(false, false, true, selectedType.getId(), selectedCommunity.getId(), StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parseMillis(startDateFilter.getValue(), DateUtil.dateFormat.toPattern()), StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parseMillis(endDateFilter.getValue(), DateUtil.dateFormat.toPattern()), edtSearch.getText().toString(), AppConfig.AllLabels.allLabel.equals(selectedAllOrMe.getValue()));
        }
    };
    /**
     * Load-more asks for the page after the last one requested, with the same filter values.
     * Filter changes go through loadArchives instead, which resets the page number.
     */
    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.loadNextPage(selectedType.getId(), selectedCommunity.getId(), StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parseMillis(startDateFilter.getValue(), DateUtil.dateFormat.toPattern()), StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parseMillis(endDateFilter.getValue(), DateUtil.dateFormat.toPattern()), edtSearch.getText().toString(), AppConfig.AllLabels.allLabel.equals(selectedAllOrMe.getValue()));
        }
    };

    @Override
    protected void handleEvent(BaseEvent event) {
        // Action SAVE_ARCHIVES carries one Archives. It replaces the entry with the same id or goes to the
        // top of the list, and the filter bar is shown again. Action GET_ARCHIVES reloads page one with the
        // current filters.
        if (event.getAction() == BaseEvent.Action.SAVE_ARCHIVES) {
            setFilterBarVisible(true);
            // The adapter and the presenter's list are updated separately; updateEmptyState reads
            // only the presenter's list.
            adapter.updateArchives((Archives) event.getObject());
            presenter.updateArchive((Archives) event.getObject());
            presenter.updateEmptyState();
        } else if (event.getAction() == BaseEvent.Action.GET_ARCHIVES) {
            presenter.loadArchives(false, false, true, selectedType.getId(), selectedCommunity.getId(), StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parseMillis(startDateFilter.getValue(), DateUtil.dateFormat.toPattern()), StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parseMillis(endDateFilter.getValue(), DateUtil.dateFormat.toPattern()), edtSearch.getText().toString(), AppConfig.AllLabels.allLabel.equals(selectedAllOrMe.getValue()));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            // The toolbar's right button falls through to btn_action, so both open the
            // /service/post route with no extras.
            case R.id.rl_rightNav:

            case R.id.btn_action:
                openActivity("/service/post");

                break;
            case R.id.ll_type:
                // Each picker flips its arrow up while open; selecting a row or dismissing the
                // dialog flips it back down.
                ivFilterTypeArrow.setImageResource(R.drawable.ic_arrow_up);

                DialogHelper.showListPicker(
                        activity,
                        presenter.typeItems,
                        selectedType,
                        (position, itemView) -> onTypeSelected(position, itemView),
                        dialog -> onTypeDialogDismiss(dialog));

                break;
            case R.id.ll_filterDate:
                ivFilterDateArrow.setImageResource(R.drawable.ic_arrow_up);

                // Opens the inherited range picker, which answers through onDateRangeSelected and
                // onDatePickerDismissed below.
                showRangeDatePickerDialog();
                break;

            case R.id.ll_filterCommunity:
                ivFilterCommunityArrow.setImageResource(R.drawable.ic_arrow_up);

                DialogHelper.showListPicker(
                        activity,
                        presenter.communityItems,
                        selectedCommunity,
                        (position, itemView) -> onCommunitySelected(position, itemView),
                        dialog -> onCommunityDialogDismiss(dialog));

                break;

            case R.id.ll_filterAllOrMe:
                ivFilterAllOrMeArrow.setImageResource(R.drawable.ic_arrow_up);

                DialogHelper.showListPicker(
                        activity,
                        presenter.allOrMeItems,
                        selectedAllOrMe,
                        (position, itemView) -> onAllOrMeSelected(position, itemView),
                        dialog -> onAllOrMeDialogDismiss(dialog));
                break;

            default:
                break;
        }
    }

    /**
     * The picked row's tag is the new SimpleItem. Its value becomes the label, and page one is
     * reloaded with a dialog and all current filters.
     */
    private void onTypeSelected(int which, View v) {
        selectedType = (SimpleItem) v.getTag();

        tvFilterType.setText(selectedType.getValue());
        ivFilterTypeArrow.setImageResource(R.drawable.ic_arrow_down);

        viewShadow.setVisibility(View.GONE);

        presenter.loadArchives(true, false, true, selectedType.getId(), selectedCommunity.getId(), StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parseMillis(startDateFilter.getValue(), DateUtil.dateFormat.toPattern()), StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parseMillis(endDateFilter.getValue(), DateUtil.dateFormat.toPattern()), edtSearch.getText().toString(), AppConfig.AllLabels.allLabel.equals(selectedAllOrMe.getValue()));
    }

    private void onTypeDialogDismiss(DialogInterface dialog) {
        ivFilterTypeArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    /**
     * Same steps as onTypeSelected; the new item's id is sent as communityId.
     */
    private void onCommunitySelected(int which, View v) {
        selectedCommunity = (SimpleItem) v.getTag();

        tvFilterCommunity.setText(selectedCommunity.getValue());
        ivFilterCommunityArrow.setImageResource(R.drawable.ic_arrow_down);

        viewShadow.setVisibility(View.GONE);

        presenter.loadArchives(true, false, true, selectedType.getId(), selectedCommunity.getId(), StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parseMillis(startDateFilter.getValue(), DateUtil.dateFormat.toPattern()), StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parseMillis(endDateFilter.getValue(), DateUtil.dateFormat.toPattern()), edtSearch.getText().toString(), AppConfig.AllLabels.allLabel.equals(selectedAllOrMe.getValue()));
    }

    private void onCommunityDialogDismiss(DialogInterface dialog) {
        ivFilterCommunityArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    /**
     * Changing this pick flips the showAll flag, which is true only when the new item's value
     * equals AppConfig.AllLabels.allLabel.
     */
    private void onAllOrMeSelected(int which, View v) {
        selectedAllOrMe = (SimpleItem) v.getTag();

        tvFilterAllOrMe.setText(selectedAllOrMe.getValue());
        ivFilterAllOrMeArrow.setImageResource(R.drawable.ic_arrow_down);

        viewShadow.setVisibility(View.GONE);

        presenter.loadArchives(true, false, true, selectedType.getId(), selectedCommunity.getId(), StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parseMillis(startDateFilter.getValue(), DateUtil.dateFormat.toPattern()), StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parseMillis(endDateFilter.getValue(), DateUtil.dateFormat.toPattern()), edtSearch.getText().toString(), AppConfig.AllLabels.allLabel.equals(selectedAllOrMe.getValue()));
    }

    private void onAllOrMeDialogDismiss(DialogInterface dialog) {
        ivFilterAllOrMeArrow.setImageResource(R.drawable.ic_arrow_down);
    }


    /**
     * Stores the picked calendars as text in DateUtil.dateFormat. Each request parses that text
     * back to millis, so only what that pattern keeps reaches the server.
     */
    @Override
    protected void onDateRangeSelected() {
        startDateFilter.setValue(DateUtil.formatMillis(mStartCalendar.getTimeInMillis(), DateUtil.dateFormat));
        endDateFilter.setValue(DateUtil.formatMillis(mEndCalendar.getTimeInMillis(), DateUtil.dateFormat));

        presenter.loadArchives(true, false, true, selectedType.getId(), selectedCommunity.getId(), StringUtils.isEmpty(startDateFilter.getValue()) ? null : DateUtil.parseMillis(startDateFilter.getValue(), DateUtil.dateFormat.toPattern()), StringUtils.isEmpty(endDateFilter.getValue()) ? null : DateUtil.parseMillis(endDateFilter.getValue(), DateUtil.dateFormat.toPattern()), edtSearch.getText().toString(), AppConfig.AllLabels.allLabel.equals(selectedAllOrMe.getValue()));
    }

    @Override
    protected void onDatePickerDismissed() {
        ivFilterDateArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    /**
     * For role 1, presenter.archives already holds the local archives, so the new page is appended
     * after them; for other roles the list was cleared, so it holds page one alone.
     * refreshComplete gets AppConfig.pageSize, then the footer and the empty view are updated from
     * the new data.
     */
    @Override
    public void refreshPlacesSuccess() {
        presenter.archives.addAll(presenter.newArchives);
        adapter.setData(presenter.archives);
        recyclerView.refreshComplete(AppConfig.pageSize);
        updateLoadMoreState();
        refreshEmptyView();
    }

    /**
     * Returns early while no presenter exists. firstLoad is still true while the first response is
     * delivered, because the presenter clears it only after this callback returns. An empty first
     * result therefore hides the filter bar, while an empty result after filtering keeps the bar,
     * so the user can still change filters.
     */
    public void refreshEmptyView() {
        if (presenter == null) {
            return;
        }
        if (CollectionUtil.isEmpty(this.presenter.archives)) {
            if (presenter.firstLoad)
                setFilterBarVisible(false);
            tvError.setText("没有数据");
            recyclerView.setEmptyView(viewEmpty);
        } else {
            setFilterBarVisible(true);
        }
    }

    /**
     * The right-hand toolbar text appears only when the bar is shown, the bundle's PagerRole is 1
     * and the user has the "system:org:place" permission; otherwise it is blanked. requestToolBar
     * applies the change.
     */
    private void setFilterBarVisible(boolean visible) {
        llFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
        mToolBarData.setNavigationRightText(visible && getBundle().getInt("PagerRole") == 1 && (AppDataStore.getInstance().getUser().checkPermission("system:org:place")) ? "添加" : "");
        requestToolBar();
    }

    /**
     * More pages are offered while the adapter holds fewer rows than the server's totalCount.
     * Example: with totalCount 45 and 40 rows shown, more is true; at 45 rows it is false.
     */
    private void updateLoadMoreState() {
        recyclerView.setMore(adapter.dataList.size() < presenter.totalCount);
    }

    /**
     * Appends the new page to the adapter and rechecks whether more pages remain.
     */
    @Override
    public void loadMorePlacesSuccess() {
        adapter.addData(presenter.newArchives);
        updateLoadMoreState();
    }

    /**
     * A failed first page hides the filter bar and shows the empty view. refreshComplete still
     * runs so the list leaves its refreshing state.
     */
    @Override
    public void refreshPlacesFail(String message) {
        llFilter.setVisibility(View.GONE);
        recyclerView.setEmptyView(viewEmpty);
        recyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * A failed next page ends loading and turns load-more off until a later refresh recomputes it
     * through updateLoadMoreState.
     */
    @Override
    public void loadMorePlacesFail() {
        recyclerView.refreshComplete(AppConfig.pageSize);
        recyclerView.setMore(false);
    }
}
