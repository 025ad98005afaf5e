/*
 * Hosts a three-page swipeable screen for district patrol review work: plan execution, field
 * patrol (review dispatch) and already-reviewed indicator items. Each page is an inflated list
 * with search, an empty view, a loading view, pull-to-refresh and load-more. Search, refresh and
 * scroll events call the presenter borrowed from the host activity, which loads the data. The
 * presenter then calls back the public show, append, error and finish methods to fill that page. A
 * sliding cursor under the tab titles and the tab colours follow the ViewPager, and currentTab
 * records which page the shared filter picker and its callbacks act on.
 */
package com.za.education.page.DistrictPatrol;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.nineoldandroids.view.ViewHelper;
import com.za.education.R;
import com.za.education.adapter.ReviewAdapter;
import com.za.education.adapter.ReviewDescAdapter;
import com.za.education.adapter.ReviewItemsAdapter;
import com.za.education.adapter.ViewPagerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseFragment;
import com.za.education.bean.SimpleItem;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The page order in pageViews, the navTextViews indices and the ViewPager positions all match: 0
 * is plan, 1 is dispatch and 2 is reviewed items. The onClick switch and the cursor maths rely on
 * this shared indexing.
 */
public class DistrictPatrolFragment2 extends BaseFragment {

    /**
     * Not owned by this fragment; it is the activity's presenter, taken in initViews. Every load
     * call and every cached list and total read here goes through it, so it must be set before any
     * listener fires.
     */
    private DistrictPatrolPresenter presenter;

    public static DistrictPatrolFragment2 newInstance() {
        return new DistrictPatrolFragment2();
    }

    //--------------region基本信息

    public boolean initialized;
    /**
     * navCursor and cursorView below are bound to the same view id, so both fields refer to the
     * same cursor image.
     */
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_navTabs)
    private LinearLayout navTabs;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_cursor)
    private ImageView navCursor;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_navPlanCheck)
    private TextView planCheckTab;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_navSpotCheck)
    private TextView spotCheckTab;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_navReviewItems)
    private TextView reviewItemsTab;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_cursor)
    private ImageView cursorView;
    @AnnotationsUtil.ViewInject(viewId = R.id.viewpager)
    private ViewPager viewPager;

    private ViewPagerAdapter pagerAdapter;
    /**
     * Filled in tab order by initPlanView, initDispatchView and initReviewView, then handed to the
     * pager adapter, so the order of those three calls fixes the page order.
     */
    private List<View> pageViews;
    private TextView[] navTextViews;

    //Tab导航位移动画的初始偏移量
    private int cursorOffset = 0;
    /**
     * Width in pixels of the cursor drawable, measured in initCursor and used with cursorOffset to
     * compute one tab's slide distance.
     */
    private int cursorWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_patrol_review;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Public flag that only becomes true here; nothing in this class clears it.
        initialized = true;

        //------初始化------
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageViews = new ArrayList<>();

        //隐患来源信息
        sourceItem = new SimpleItem("隐患来源");

        //载入ActivityPresenter
        presenter = ((DistrictPatrolActivity) activity).mDistrictPatrolPresenter;

        //-----初始化----
        initCursor();
        // The host must be a DistrictPatrolActivity or the cast above throws. The reload runs after
        // the pages are built because its show and append callbacks write into their views.
        initTabs();

        //加载数据
        presenter.loadCommunitiesAndReviews();
    }

    //初始化左右滑导航动画
    private void initCursor() {
        //获取游标图片宽度
        cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.ic_line)
                .getWidth();

        //计算偏移量
        int displayWidth = ScreenUtils.getScreenWidth(activity) / 3;
        // Centres the cursor in the first third of the screen: with a 1080 px screen and a 60 px
        // cursor, each third is 360 and the offset is (360 - 60) / 2 = 150.
        cursorOffset = (displayWidth - cursorWidth) / 2;

        //初始为1/3tab的位置
        ViewHelper.setTranslationX(cursorView, cursorOffset);
    }

    /**
     * Builds the plan page before the tab array and before the other two pages, so pageViews
     * receives views in tab order. It then attaches all pages to the pager and highlights the
     * first tab title.
     */
    private void initTabs() {
        initPlanView();

        navTabs.setVisibility(View.VISIBLE);
        navCursor.setVisibility(View.VISIBLE);

        //Tab导航并初始化
        navTextViews = new TextView[]{planCheckTab, spotCheckTab, reviewItemsTab};
        initDispatchView();
        initReviewView();

        //将页面view添加到ViewPager
        viewPager.setOffscreenPageLimit(navTextViews.length);
        // The offscreen limit set just above equals the page count, so all three pages are kept
        // alive. Their views then stay valid for presenter callbacks while another tab is showing.
        pagerAdapter = new ViewPagerAdapter();
        pagerAdapter.setViews(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // Selecting page 0 when the pager already shows it may not fire onPageSelected, so the
        // first title is coloured by hand on the next line.
        viewPager.setCurrentItem(0);

        navTextViews[0].setTextColor(ResourceUtil
                .getColorRes(R.color.orangered));
    }

    /**
     * Only onPageSelected does work; it moves the cursor and recolours titles using currentTab as
     * the previous position before updating it.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //处理游标变化
            int toOffset = (cursorOffset * 2) + cursorWidth;
            // toOffset is one tab width: 2 * 150 + 60 = 360 in the example above. Moving from tab
            // 0 to tab 2 animates from 0 to 720 px, on top of the base translation set in
            // initCursor.
            int offset = toOffset * currentTab;
            Animation animation = new TranslateAnimation(offset, toOffset * position, 0, 0);
            // Without fillAfter the cursor would snap back to its start position when the 100 ms
            // animation ends.
            animation.setFillAfter(true);
            animation.setDuration(100);
            cursorView.startAnimation(animation);

            //修改导航tab颜色
            navTextViews[position].setTextColor(ResourceUtil
                    .getColorRes(R.color.orangered));
            // The new title is coloured before the old one is reset. currentTab must still hold
            // the previous position here, so it is updated last.
            navTextViews[currentTab].setTextColor(ResourceUtil
                    .getColorRes(R.color.colorTextNormal));
            currentTab = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Written only by onPageSelected; read by the cursor maths and by the filter picker callbacks
     * to decide which page's views and keyword to change.
     */
    protected int currentTab = 0;

    /**
     * Tab title taps only change the pager page, and only if it differs. The cursor, colours and
     * currentTab then update through pageChangeListener instead of here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            //Tab导航
            case R.id.tv_navPlanCheck:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_navSpotCheck:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.tv_navReviewItems:
                if (viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(2);
                }
                break;

            //筛选项选择
            case R.id.ll_filterSource:
                // The first page gets its own filter arrow; any other current tab uses the
                // dispatch page's arrow.
                if (currentTab == 0) {
                    planFilterArrow.setImageResource(R.drawable.ic_arrow_up);
                } else {
                    dispatchFilterArrow.setImageResource(R.drawable.ic_arrow_up);
                }
                // The picker lists the presenter's communities with sourceItem passed along, and
                // its two callbacks restore the arrow and apply the choice.
                DialogHelper.showListPicker(activity, presenter.communities, sourceItem, this::onFilterItemSelected, this::onFilterDismissed);
                return;
            default:
                break;
        }
    }

    /**
     * Currently chosen filter entry. It starts as a placeholder item built in initViews and is
     * replaced by the tag of the picked row.
     */
    private SimpleItem sourceItem;

    /**
     * The picked row's tag must be a SimpleItem or the cast throws. Its id becomes the keyword
     * string; for example, id 7 gives "7". The page then reloads from its first page.
     */
    private void onFilterItemSelected(int position, View itemView) {
        sourceItem = (SimpleItem) itemView.getTag();
        //重新加载数据
        if (currentTab == 0) {
            // Only tab 0 writes planKeyword. Every other tab, including the reviewed-items tab,
            // falls into the else branch and writes the dispatch keyword and views.
            presenter.planKeyword = String.valueOf(sourceItem.getId());
            planFilterText.setText(sourceItem.getValue());
            planFilterArrow.setImageResource(R.drawable.ic_arrow_down);
            loadPlanPage(true);
        } else {
            presenter.dispatchKeyword = String.valueOf(sourceItem.getId());
            dispatchFilterText.setText(sourceItem.getValue());
            dispatchFilterArrow.setImageResource(R.drawable.ic_arrow_down);
            loadDispatchPage(true);
        }
    }

    /**
     * Runs however the picker closes, so the arrow flipped up in onClick is always turned back
     * down. The same tab 0 versus other split applies.
     */
    private void onFilterDismissed(DialogInterface dialog) {
        if (currentTab == 0) {
            planFilterArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            dispatchFilterArrow.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    //--------region计划执行

    private LRecyclerView planRecyclerView;
    private View planSearchLayout;
    private EditText planSearchInput;
    private ImageView planSearchIcon;
    private LinearLayout planEmptyLayout;
    private TextView planErrorText;
    private ReviewDescAdapter planAdapter;
    private LRecyclerViewAdapter planWrapperAdapter;
    private LinearLayout planLoadingLayout;

    //Views
    private TextView planFilterText;
    private LinearLayout planFilterLayout;
    private View planFilterLine;
    private ImageView planFilterArrow;

    /**
     * 初始化 计划执行
     */
    private void initPlanView() {
        // Inflated without a parent; the ViewPager adapter attaches it later. Each of the three
        // pages uses this same layout, so lookups below find the same ids inside different trees.
        View v = LayoutInflater.from(activity).inflate(R.layout.view_simple_list_with_search, null);
        planRecyclerView = v.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
        planRecyclerView.setItemAnimator(new DefaultItemAnimator());
        planRecyclerView.setLayoutManager(layoutManager);

        //搜索栏区域
        planSearchLayout = v.findViewById(R.id.rl_search);
        planSearchInput = planSearchLayout.findViewById(R.id.edt_search);
        // The hint embeds the place name from the app-wide data store, read once when the page is
        // built.
        planSearchInput.setHint("请输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索");
        planSearchInput.setOnEditorActionListener(planEditorListener);
        planSearchIcon = planSearchLayout.findViewById(R.id.iv_search);
        planFilterText = planSearchLayout.findViewById(R.id.tv_filterSource);
        planFilterLayout = planSearchLayout.findViewById(R.id.ll_filterSource);
        planFilterLine = planSearchLayout.findViewById(R.id.filter_line);
        planFilterArrow = planSearchLayout.findViewById(R.id.iv_filterSourceArrow);
        planSearchIcon.setOnClickListener(planSearchClickListener);
        // Both the filter entry and its divider start hidden on this page; no code in this class
        // makes them visible again.
        planFilterLayout.setVisibility(View.GONE);
        planFilterLine.setVisibility(View.GONE);

        //空数据和加载区域初始化
        planEmptyLayout = v.findViewById(R.id.view_empty);
        planErrorText = planEmptyLayout.findViewById(R.id.tv_error);
        planLoadingLayout = v.findViewById(R.id.view_loading);

        //设置列表适配器
        planAdapter = new ReviewDescAdapter(activity, R.layout.fmt_review_plan_item);
        // Row taps reach planItemClickListener with the tapped row view, whose tag is forwarded to
        // the next screen.
        planAdapter.setClickListener(planItemClickListener);
        planWrapperAdapter = new LRecyclerViewAdapter(planAdapter);

        //设置底部Loading Footer
        planRecyclerView.setFooterViewHint(
                "拼命加载中...",
                "没有更多数据啦",
                "网络不给力啊，点击再试一次吧"
        );
        // The list gets the wrapper adapter, which adds refresh header and load-more footer
        // support. Data changes still go to planAdapter directly.
        planRecyclerView.setAdapter(planWrapperAdapter);

        //设置上下拉刷新监听
        planRecyclerView.setOnRefreshListener(planRefreshListener);
        planRecyclerView.setOnLoadMoreListener(planLoadMoreListener);

        //加入ViewPager的Pages中
        pageViews.add(v);
    }

    /**
     * Reacts only to the keyboard's search action and returns true to consume it. Other actions
     * return false and keep their default handling. The loading dialog is shown before the reload
     * starts.
     */
    TextView.OnEditorActionListener planEditorListener = (textView, i, keyEvent) -> {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            activity.showLoadingDialog();
            loadPlanPage(true);
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so this hides the keyboard that is open
            // while the user types the search.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            return true;
        }
        return false;
    };

    View.OnClickListener planSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadPlanPage(true);
        }
    };

    /**
     * Opens the review screen route with the row's tag passed under the "Review" key, without
     * finishing the current screen.
     */
    PositionClickListener planItemClickListener = (pos, v) -> {
        activity.openActivity("/service/review",
                false, "Review", v.getTag());
    };

    /**
     * Pull-to-refresh restarts from the first page with the current search text.
     */
    OnRefreshListener planRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadPlanPage(true);
        }
    };

    /**
     * Load-more passes false so the presenter fetches the next page instead of restarting.
     */
    OnLoadMoreListener planLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadPlanPage(false);
        }
    };

    /**
     * Reads the search box at call time, so an empty box sends an empty keyword. Refresh, search
     * and filter changes all go through here.
     */
    private void loadPlanPage(boolean isRefresh) {
        presenter.loadReviewPlansByKeyword(isRefresh, planSearchInput.getText().toString());
    }

    /**
     * Presenter callback after a first-page load: it reveals the search bar, hides the loader and
     * shows the accumulated list, falling back to the empty view with a message.
     */
    public void showPlanData() {
        planSearchLayout.setVisibility(View.VISIBLE);
        planLoadingLayout.setVisibility(View.GONE);
        planRecyclerView.scrollToPosition(0);
        // Appends the latest batch in reviewPlans to the presenter's cached list and hands that
        // cached list to the adapter, so the adapter shows the cached list rather than the latest
        // batch alone.
        presenter.cachedReviewPlans.addAll(presenter.reviewPlans);
        planAdapter.setData(presenter.cachedReviewPlans);

        // The empty message and empty view are only set when the cached list has no entries.
        if (CollectionUtil.isEmpty(presenter.cachedReviewPlans)) {
            planErrorText.setText("暂无计划执行数据");
            planRecyclerView.setEmptyView(planEmptyLayout);
        }
        // refreshComplete stops the refresh or load-more indicator and is told the page size.
        planRecyclerView.refreshComplete(AppConfig.pageSize);
        // Load-more stays enabled while fewer rows are shown than the server total; for example,
        // 20 shown of 25 keeps it on, and 25 of 25 turns it off.
        planRecyclerView.setMore(planAdapter.dataList.size() < presenter.reviewPlansTotal);
    }

    /**
     * Failure callback: it hides the search bar and loader, puts the message in the shared empty
     * view and stops the spinner. Load-more is left unchanged.
     */
    public void showPlanError(String msg) {
        planSearchLayout.setVisibility(View.GONE);
        planLoadingLayout.setVisibility(View.GONE);
        planErrorText.setText(msg);
        planRecyclerView.setEmptyView(planEmptyLayout);
        planRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Load-more callback: it adds only the newest batch to the adapter and recomputes whether more
     * pages remain against the total. The cached list is not changed here.
     */
    public void appendPlanData() {
        planAdapter.addData(presenter.reviewPlans);
        planRecyclerView.setMore(planAdapter.dataList.size() < presenter.reviewPlansTotal);
    }

    /**
     * Ends the current load and turns load-more off for good until something re-enables it.
     */
    public void finishPlanLoad() {
        planRecyclerView.refreshComplete(AppConfig.pageSize);
        planRecyclerView.setMore(false);
    }

    //------------region实地巡查(我的复查分发)

    private LRecyclerView dispatchRecyclerView;
    private View dispatchSearchLayout;
    private EditText dispatchSearchInput;
    private ImageView dispatchSearchIcon;
    private LinearLayout dispatchEmptyLayout;
    private TextView dispatchErrorText;
    private ReviewAdapter dispatchAdapter;
    private LRecyclerViewAdapter dispatchWrapperAdapter;
    private LinearLayout dispatchLoadingLayout;

    //Views
    private TextView dispatchFilterText;
    private ImageView dispatchFilterArrow;
    private LinearLayout dispatchFilterLayout;
    private View dispatchFilterLine;

    //初始化 实地巡查(复查分发)
    private void initDispatchView() {
        // Builds the field patrol page in the same way as the plan page, with its own adapter,
        // listeners and layout instance. Changes to one page's setup usually need mirroring in the
        // others.
        View v = LayoutInflater.from(activity).inflate(R.layout.view_simple_list_with_search, null);
        dispatchRecyclerView = v.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
        dispatchRecyclerView.setItemAnimator(new DefaultItemAnimator());
        dispatchRecyclerView.setLayoutManager(layoutManager);

        //搜索栏区域
        dispatchSearchLayout = v.findViewById(R.id.rl_search);
        dispatchSearchInput = dispatchSearchLayout.findViewById(R.id.edt_search);
        dispatchSearchInput.setHint("请输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索");
        dispatchSearchInput.setOnEditorActionListener(dispatchEditorListener);
        dispatchSearchIcon = dispatchSearchLayout.findViewById(R.id.iv_search);
        dispatchFilterText = dispatchSearchLayout.findViewById(R.id.tv_filterSource);
        dispatchFilterLayout = dispatchSearchLayout.findViewById(R.id.ll_filterSource);
        dispatchFilterLine = dispatchSearchLayout.findViewById(R.id.filter_line);
        dispatchFilterArrow = dispatchSearchLayout.findViewById(R.id.iv_filterSourceArrow);
        dispatchSearchIcon.setOnClickListener(dispatchSearchClickListener);
        dispatchFilterLayout.setVisibility(View.GONE);
        dispatchFilterLine.setVisibility(View.GONE);

        //空数据和加载区域初始化
        dispatchEmptyLayout = v.findViewById(R.id.view_empty);
        dispatchErrorText = dispatchEmptyLayout.findViewById(R.id.tv_error);
        dispatchLoadingLayout = v.findViewById(R.id.view_loading);

        //设置列表适配器
        dispatchAdapter = new ReviewAdapter(activity, R.layout.fmt_review_dispatch_item);
        // Dispatch rows open the same review route as plan rows but also pass "Mode" with the
        // value 2.
        dispatchAdapter.setClickListener(dispatchItemClickListener);
        dispatchWrapperAdapter = new LRecyclerViewAdapter(dispatchAdapter);

        //设置底部Loading Footer
        dispatchRecyclerView.setFooterViewHint(
                "拼命加载中...",
                "没有更多数据啦",
                "网络不给力啊，点击再试一次吧"
        );
        dispatchRecyclerView.setAdapter(dispatchWrapperAdapter);

        //设置上下拉刷新监听
        dispatchRecyclerView.setOnRefreshListener(dispatchRefreshListener);
        dispatchRecyclerView.setOnLoadMoreListener(dispatchLoadMoreListener);

        //加入ViewPager的Pages中
        pageViews.add(v);
    }

    /**
     * Same keyboard-search handling as the plan page, but it reloads the dispatch list.
     */
    TextView.OnEditorActionListener dispatchEditorListener = (textView, i, keyEvent) -> {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            activity.showLoadingDialog();
            loadDispatchPage(true);
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            return true;
        }
        return false;
    };

    View.OnClickListener dispatchSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadDispatchPage(true);
        }
    };

    /**
     * Uses the dispatch page's own search text, independent of the other two pages' boxes.
     */
    private void loadDispatchPage(boolean isRefresh) {
        presenter.loadReviewDispatchesByKeyword(isRefresh, dispatchSearchInput.getText().toString());
    }

    OnRefreshListener dispatchRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadDispatchPage(true);
        }
    };

    OnLoadMoreListener dispatchLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadDispatchPage(false);
        }
    };

    /**
     * The row tag goes under "Review" and the extra "Mode" value 2 separates this entry point from
     * the plan page's.
     */
    PositionClickListener dispatchItemClickListener = (pos, view) -> {
        activity.openActivity("/service/review",
                false, "Review", view.getTag(), "Mode", 2);
    };


    /**
     * Mirrors showPlanData for the dispatch list: it merges the latest batch into the presenter's
     * cached dispatches and shows them. It uses the empty view when nothing is cached and keeps
     * load-more on while the adapter count is below reviewDispatchesTotal.
     */
    public void showDispatchData() {
        dispatchSearchLayout.setVisibility(View.VISIBLE);
        dispatchLoadingLayout.setVisibility(View.GONE);
        dispatchRecyclerView.scrollToPosition(0);
        presenter.cachedReviewDispatches.addAll(presenter.reviewDispatches);
        dispatchAdapter.setData(presenter.cachedReviewDispatches);

        if (CollectionUtil.isEmpty(presenter.cachedReviewDispatches)) {
            dispatchErrorText.setText("暂无复查分发数据");
            dispatchRecyclerView.setEmptyView(dispatchEmptyLayout);
        }
        dispatchRecyclerView.refreshComplete(AppConfig.pageSize);
        // For example, 10 rows shown of a total of 10 turns load-more off.
        dispatchRecyclerView.setMore(dispatchAdapter.dataList.size() < presenter.reviewDispatchesTotal);
    }

    /**
     * The search bar is hidden on error, so the user can only retry by pulling to refresh or
     * through the footer retry.
     */
    public void showDispatchError(String msg) {
        dispatchSearchLayout.setVisibility(View.GONE);
        dispatchLoadingLayout.setVisibility(View.GONE);
        dispatchErrorText.setText(msg);
        dispatchRecyclerView.setEmptyView(dispatchEmptyLayout);
        dispatchRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Adds only the newest dispatch batch to the adapter, then re-checks the count against the
     * total.
     */
    public void appendDispatchData() {
        dispatchAdapter.addData(presenter.reviewDispatches);
        dispatchRecyclerView.setMore(dispatchAdapter.dataList.size() < presenter.reviewDispatchesTotal);
    }

    /**
     * Called when no further loading should happen; it stops the indicator and disables load-more.
     */
    public void finishDispatchLoad() {
        dispatchRecyclerView.refreshComplete(AppConfig.pageSize);
        dispatchRecyclerView.setMore(false);
    }


    //-----------region 已复查指标项

    private LRecyclerView reviewRecyclerView;
    private View reviewSearchLayout;
    private EditText reviewSearchInput;
    private ImageView reviewSearchIcon;
    private LinearLayout reviewEmptyLayout;
    private TextView reviewErrorText;
    private ReviewItemsAdapter reviewAdapter;
    private LRecyclerViewAdapter reviewWrapperAdapter;
    private LinearLayout reviewLoadingLayout;

    //Views
    private TextView reviewFilterText;
    private ImageView reviewFilterArrow;
    private LinearLayout reviewFilterLayout;
    private View reviewFilterLine;

    //初始化 已复查指标项
    private void initReviewView() {
        // Third page, reviewed indicator items, built like the other two, with its own adapter and
        // listeners and added last so it sits at pager position 2.
        View v = LayoutInflater.from(activity).inflate(R.layout.view_simple_list_with_search, null);
        reviewRecyclerView = v.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
        reviewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        reviewRecyclerView.setLayoutManager(layoutManager);

        //搜索栏区域
        reviewSearchLayout = v.findViewById(R.id.rl_search);
        reviewSearchInput = reviewSearchLayout.findViewById(R.id.edt_search);
        reviewSearchInput.setHint("请输入" + AppDataStore.getInstance().getPlaceName() + "名称搜索");
        reviewSearchInput.setOnEditorActionListener(reviewEditorListener);
        reviewSearchIcon = reviewSearchLayout.findViewById(R.id.iv_search);
        reviewFilterText = reviewSearchLayout.findViewById(R.id.tv_filterSource);
        reviewFilterLayout = reviewSearchLayout.findViewById(R.id.ll_filterSource);
        reviewFilterLine = reviewSearchLayout.findViewById(R.id.filter_line);
        reviewFilterArrow = reviewSearchLayout.findViewById(R.id.iv_filterSourceArrow);
        reviewSearchIcon.setOnClickListener(reviewSearchClickListener);
        reviewFilterLayout.setVisibility(View.GONE);
        reviewFilterLine.setVisibility(View.GONE);
        //空数据和加载区域初始化
        reviewEmptyLayout = v.findViewById(R.id.view_empty);
        reviewErrorText = reviewEmptyLayout.findViewById(R.id.tv_error);
        reviewLoadingLayout = v.findViewById(R.id.view_loading);

        //设置列表适配器
        reviewAdapter = new ReviewItemsAdapter(activity, R.layout.fmt_review_items_item);
        reviewAdapter.setClickListener(reviewItemClickListener);
        reviewWrapperAdapter = new LRecyclerViewAdapter(reviewAdapter);

        //设置底部Loading Footer
        reviewRecyclerView.setFooterViewHint(
                "拼命加载中...",
                "没有更多数据啦",
                "网络不给力啊，点击再试一次吧"
        );
        reviewRecyclerView.setAdapter(reviewWrapperAdapter);

        //设置上下拉刷新监听
        reviewRecyclerView.setOnRefreshListener(reviewRefreshListener);
        reviewRecyclerView.setOnLoadMoreListener(reviewLoadMoreListener);

        //加入ViewPager的Pages中
        pageViews.add(v);
    }

    /**
     * Keyboard search on the reviewed-items page: it shows the loading dialog, reloads from the
     * first page and toggles the keyboard closed.
     */
    TextView.OnEditorActionListener reviewEditorListener = (v, i, e) -> {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            activity.showLoadingDialog();
            loadReviewPage(true);
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            return true;
        }
        return false;
    };

    View.OnClickListener reviewSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadReviewPage(true);
        }
    };

    /**
     * Sends the refresh flag and the current text of this page's search box to the presenter's
     * reviewed-items query.
     */
    private void loadReviewPage(boolean isRefresh) {
        presenter.loadReviewItemsByKeyword(isRefresh, reviewSearchInput.getText().toString());
    }

    /**
     * Opens the review items route, passing the row tag under "ReviewItems".
     */
    PositionClickListener reviewItemClickListener = (pos, view) -> {
        activity.openActivity("/check/review/items",
                false, "ReviewItems", view.getTag());
    };

    OnRefreshListener reviewRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadReviewPage(true);
        }
    };

    OnLoadMoreListener reviewLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadReviewPage(false);
        }
    };

    /**
     * Same flow as the other show methods, using cachedReviewItems, reviewItems and
     * reviewItemsTotal, with its own empty-state text.
     */
    public void showReviewData() {
        reviewSearchLayout.setVisibility(View.VISIBLE);
        reviewLoadingLayout.setVisibility(View.GONE);
        reviewRecyclerView.scrollToPosition(0);
        // The newest batch is appended to the cached list before the adapter receives it, so the
        // emptiness check below sees the combined list.
        presenter.cachedReviewItems.addAll(presenter.reviewItems);
        reviewAdapter.setData(presenter.cachedReviewItems);

        if (CollectionUtil.isEmpty(presenter.cachedReviewItems)) {
            reviewErrorText.setText("暂无已复查记录");
            reviewRecyclerView.setEmptyView(reviewEmptyLayout);
        }
        reviewRecyclerView.refreshComplete(AppConfig.pageSize);
        // Load-more stays on only while the adapter holds fewer items than the reported total.
        reviewRecyclerView.setMore(reviewAdapter.dataList.size() < presenter.reviewItemsTotal);
    }

    public void showReviewError(String msg) {
        reviewSearchLayout.setVisibility(View.GONE);
        reviewLoadingLayout.setVisibility(View.GONE);
        reviewErrorText.setText(msg);
        reviewRecyclerView.setEmptyView(reviewEmptyLayout);
        reviewRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    /**
     * Load-more success path for reviewed items: only the adapter grows, and the more-flag is
     * recomputed.
     */
    public void appendReviewData() {
        reviewAdapter.addData(presenter.reviewItems);
        reviewRecyclerView.setMore(reviewAdapter.dataList.size() < presenter.reviewItemsTotal);
    }

    /**
     * Stops the current loading indicator and disables further load-more for the reviewed-items
     * list.
     */
    public void finishReviewLoad() {
        reviewRecyclerView.refreshComplete(AppConfig.pageSize);
        reviewRecyclerView.setMore(false);
    }
}
