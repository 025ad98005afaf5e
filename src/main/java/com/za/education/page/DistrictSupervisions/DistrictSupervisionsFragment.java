/*
 * Shows two swipeable pages of supervision records, pending first and handled second, each with
 * its own source and status filters, pull-to-refresh and load-more. initViews builds both pages,
 * centres the tab underline, takes the presenter from the hosting activity and asks it to load
 * both lists. Filter picks and list gestures call loadDispatchSupervisions or
 * loadDoneSupervisions, which pass that page's filter values to the presenter. The onWait and
 * onDone methods then read the presenter's newest page, accumulated list and total to update
 * adapters and footers. currentTab is shared state that decides which page the filter dialogs and
 * cursor animation act on.
 */
package com.za.education.page.DistrictSupervisions;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.base.utils.CollectionUtil;
import com.base.utils.ScreenUtils;
import com.nineoldandroids.view.ViewHelper;
import com.za.education.R;
import com.za.education.adapter.SupervisionAdapter;
import com.za.education.adapter.SupervisionStatusAdapter;
import com.za.education.adapter.ViewPagerAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Supervision;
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
 * 区县督办：待督办与已督办两个页卡
 */
public class DistrictSupervisionsFragment extends BaseFragment {

    /**
     * Takes no arguments; everything the page needs comes from the hosting activity's presenter
     * once initViews runs.
     */
    public static DistrictSupervisionsFragment newInstance() {
        return new DistrictSupervisionsFragment();
    }

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_navTabs)
    private LinearLayout navTabsLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_cursor)
    private ImageView cursorView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_navWaitSupervise)
    private TextView waitTab;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_navDoneSupervise)
    private TextView doneTab;

    @AnnotationsUtil.ViewInject(viewId = R.id.viewpager)
    private ViewPager viewPager;
    /**
     * Holds the two inflated page layouts in tab order, pending at index 0 and handled at index 1,
     * so initWaitList must run before initDoneList.
     */
    private List<View> pageViews;
    /**
     * Indexed like the pages, so onPageSelected can recolour labels by page position.
     */
    private TextView[] navTabs;
    private ViewPagerAdapter pagerAdapter;

    /**
     * 来源、状态两个过滤条件的点击事件，弹出选择框并在选中或关闭时切换箭头
     */
    View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both pages use the same ids for their filter rows and share this listener, so the id
            // picks the filter kind while currentTab picks which page's fields and selection are
            // used.
            switch (view.getId()) {
                case R.id.ll_filterSource:
                    // The arrow points up while the picker is open; a selection or a dismissal
                    // turns it back down.
                    if (currentTab == 0) {
                        waitFilterSourceArrow.setImageResource(R.drawable.ic_arrow_up);
                    } else {
                        doneFilterSourceArrow.setImageResource(R.drawable.ic_arrow_up);
                    }
                    // The picker receives this page's current choice, and both callbacks read
                    // currentTab again when they fire rather than capturing it now.
                    DialogHelper.showListPicker(activity, presenter.hazardSources,
                            currentTab == 0 ? waitSourceItem : doneSourceItem,
                            (position, itemView) -> onSourceSelected(position, itemView),
                            dialog -> onSourceDialogDismissed(dialog));
                    break;
                case R.id.ll_filterStatus:
                    if (currentTab == 0) {
                        waitFilterStatusArrow.setImageResource(R.drawable.ic_arrow_up);
                    } else {
                        doneFilterStatusArrow.setImageResource(R.drawable.ic_arrow_up);
                    }
                    // Status choices come from the single presenter.statusItems list for both
                    // pages; only the remembered selection differs per page.
                    DialogHelper.showListPicker(activity, presenter.statusItems,
                            currentTab == 0 ? waitStatusItem : doneStatusItem,
                            (position, itemView) -> onStatusSelected(position, itemView),
                            dialog -> onStatusDialogDismissed(dialog));
                    break;
                default:
                    break;
            }
        }

        // Replaces the page's source choice with the SimpleItem stored as the tapped row's tag, so
        // picker rows must carry their item as a tag, then reloads that page.
        private void onSourceSelected(int position, View itemView) {
            if (currentTab == 0) {
                waitSourceItem = (SimpleItem) itemView.getTag();
                waitFilterSourceText.setText(waitSourceItem.getValue());
                waitFilterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
                // refresh=true makes the presenter clear its accumulated list and restart at page
                // 1; showDialog=true shows the loading dialog, unlike the pull-down path.
                loadDispatchSupervisions(true, true);
            } else {
                doneSourceItem = (SimpleItem) itemView.getTag();
                doneFilterSourceText.setText(doneSourceItem.getValue());
                doneFilterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
                loadDoneSupervisions(true, true);
            }
        }

        // Resets only the arrow; a selection also sets it down, so both paths leave the arrow
        // pointing down.
        private void onSourceDialogDismissed(DialogInterface dialog) {
            if (currentTab == 0) {
                waitFilterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
            } else {
                doneFilterSourceArrow.setImageResource(R.drawable.ic_arrow_down);
            }
        }

        // Works like onSourceSelected for the status filter; the chosen item's tag, not its id,
        // becomes the status value sent to the presenter.
        private void onStatusSelected(int position, View itemView) {
            if (currentTab == 0) {
                waitStatusItem = (SimpleItem) itemView.getTag();
                waitFilterStatusText.setText(waitStatusItem.getValue());
                waitFilterStatusArrow.setImageResource(R.drawable.ic_arrow_down);
                loadDispatchSupervisions(true, true);
            } else {
                doneStatusItem = (SimpleItem) itemView.getTag();
                doneFilterStatusText.setText(doneStatusItem.getValue());
                doneFilterStatusArrow.setImageResource(R.drawable.ic_arrow_down);
                loadDoneSupervisions(true, true);
            }
        }

        private void onStatusDialogDismissed(DialogInterface dialog) {
            if (currentTab == 0) {
                waitFilterStatusArrow.setImageResource(R.drawable.ic_arrow_down);
            } else {
                doneFilterStatusArrow.setImageResource(R.drawable.ic_arrow_down);
            }
        }
    };

    private int cursorWidth;// 动画图片宽度
    /**
     * Left margin in pixels that centres the cursor under a half-screen tab; computed in
     * initCursor and reused by onPageSelected.
     */
    private int cursorOffset = 0;// 移动偏移量

    /**
     * The pending page's current filter choices; initViews seeds them with items built from a
     * label only.
     */
    private SimpleItem waitSourceItem;
    private SimpleItem waitStatusItem;
    private LRecyclerView waitRecyclerView;
    private LRecyclerViewAdapter waitLRecyclerAdapter;
    /**
     * Pending rows use SupervisionStatusAdapter and handled rows use SupervisionAdapter;
     * LRecyclerViewAdapter wraps each one for its LRecyclerView.
     */
    private SupervisionStatusAdapter waitAdapter;
    private TextView waitFilterSourceText;
    private TextView waitFilterStatusText;
    private ImageView waitFilterSourceArrow;
    private ImageView waitFilterStatusArrow;
    private LinearLayout waitFilterSourceLayout;
    private LinearLayout waitFilterStatusLayout;
    private LinearLayout waitFilterLayout;
    /**
     * The text view inside the empty layout, which shows either the no-data message or the error
     * message.
     */
    private TextView waitErrorText;
    private LinearLayout waitEmptyLayout;
    private LinearLayout waitLoadingLayout;

    private SimpleItem doneSourceItem;
    private SimpleItem doneStatusItem;
    private LRecyclerView doneRecyclerView;
    private LRecyclerViewAdapter doneLRecyclerAdapter;
    private SupervisionAdapter doneAdapter;
    private TextView doneFilterSourceText;
    private TextView doneFilterStatusText;
    private ImageView doneFilterSourceArrow;
    private ImageView doneFilterStatusArrow;
    private LinearLayout doneFilterSourceLayout;
    private LinearLayout doneFilterStatusLayout;
    private LinearLayout doneFilterLayout;
    private TextView doneErrorText;
    private LinearLayout doneEmptyLayout;
    private LinearLayout doneLoadingLayout;
    /**
     * Owned by the hosting activity and taken in initViews, so every load and callback method here
     * needs initViews to have run first.
     */
    private DistrictSupervisionsPresenter presenter;

    /**
     * 当前页卡的位置（0：待督办，1：已督办）
     */
    protected int currentTab = 0;
    /**
     * 视图是否已经初始化
     */
    public boolean viewInitialized;

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_district_supervisions_dispatch;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Set before any setup, so the flag is already true while the pages are still being built.
        viewInitialized = true;
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageViews = new ArrayList<View>();

        // Each page keeps its own filter pair, so switching tabs does not carry one page's choices
        // to the other.
        waitSourceItem = new SimpleItem("隐患来源");
        waitStatusItem = new SimpleItem("督办状态");

        doneSourceItem = new SimpleItem("隐患来源");
        doneStatusItem = new SimpleItem("督办状态");

        // initPager must build the page views before loadAll is called, because the success and
        // error handlers write into those views.
        initCursor();
        initPager();
        // The cast requires the host to be a DistrictSupervisionsActivity; any other host throws
        // ClassCastException here.
        presenter = ((DistrictSupervisionsActivity) activity).mDistrictSupervisionsPresenter;
        // Loads page 1 of both lists with no filter and no dialog, without reading the filter
        // items seeded above.
        presenter.loadAll();
    }

    /**
     * 初始化动画，这个就是页卡滑动时，下面的横线也滚动的效果，在这里需要计算一些数据
     */
    private void initCursor() {
        // 获取图片宽度
        Bitmap cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_line);
        // Width in pixels of the decoded underline bitmap.
        cursorWidth = cursorBitmap.getWidth();

        int tabWidth = ScreenUtils.getScreenWidth(activity) / 2;// 每个页卡所占的宽度
        // Example: on a 1080-pixel screen with a 120-pixel line, tabWidth is 540 and the offset is
        // (540 - 120) / 2 = 210, so the line spans 210 to 330 under the first tab.
        cursorOffset = (tabWidth - cursorWidth) / 2;// 计算偏移量，让横线在页卡中居中
        // The offset is applied as a translation, so later TranslateAnimation moves are measured
        // from this centred start.
        ViewHelper.setTranslationX(cursorView, cursorOffset);
    }

    /**
     * 初始化两个页卡及其页卡项
     */
    private void initPager() {
        // 加载两个页卡布局View，放置在pageViews中，供ViewPager调用
        initWaitList();
        initDoneList();
        navTabs = new TextView[]{waitTab, doneTab};
        navTabsLayout.setVisibility(View.VISIBLE);
        cursorView.setVisibility(View.VISIBLE);
        // A limit of 2 keeps both page views alive, so the hidden page keeps its rows and filter
        // state across swipes.
        viewPager.setOffscreenPageLimit(navTabs.length);

        pagerAdapter = new ViewPagerAdapter();
        // The adapter serves pageViews in order, so page positions match navTabs indexes and
        // currentTab values.
        pagerAdapter.setViews(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // 设置选中页卡
        navTabs[0].setTextColor(ResourceUtil.getColorRes(R.color.orangered));
    }

    /**
     * 初始化页卡1（待督办）
     */
    private void initWaitList() {
        View pageView = LayoutInflater.from(activity).inflate(R.layout.view_simple_list_with_filter, null);

        // 得到用于显示过滤条件选择的各个view
        waitFilterSourceText = pageView.findViewById(R.id.tv_filterSource);
        waitFilterSourceArrow = pageView.findViewById(R.id.iv_filterSourceArrow);
        waitFilterStatusText = pageView.findViewById(R.id.tv_filterStatus);
        waitFilterStatusArrow = pageView.findViewById(R.id.iv_filterStatusArrow);
        waitFilterSourceLayout = pageView.findViewById(R.id.ll_filterSource);
        waitFilterStatusLayout = pageView.findViewById(R.id.ll_filterStatus);

        // Both filter rows share one listener, which tells them apart by id.
        waitFilterSourceLayout.setOnClickListener(filterClickListener);
        waitFilterStatusLayout.setOnClickListener(filterClickListener);

        // 查找空页面、过滤栏和加载中的view
        waitEmptyLayout = pageView.findViewById(R.id.view_empty);
        waitFilterLayout = pageView.findViewById(R.id.ll_filter);
        // The error text sits inside the empty layout: onWaitRefreshSuccess shows the whole layout
        // as the list's empty view, while onWaitError shows only this text.
        waitErrorText = waitEmptyLayout.findViewById(R.id.tv_error);
        waitLoadingLayout = pageView.findViewById(R.id.view_loading);


        waitRecyclerView = pageView.findViewById(R.id.recycler_view);

        // 设置列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        waitRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置布局管理器
        waitRecyclerView.setLayoutManager(layoutManager);
        // 设置adapter
        waitAdapter = new SupervisionStatusAdapter(activity, R.layout.fmt_supervises_wait_item);
        // waitItemListener expects each row view to carry its Supervision as its tag.
        waitAdapter.setClickListener(waitItemListener);
        waitLRecyclerAdapter = new LRecyclerViewAdapter(waitAdapter);
        // 设置footerView的提示文字
        waitRecyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        waitRecyclerView.setAdapter(waitLRecyclerAdapter);
        // 设置刷新和加载更多监听事件
        waitRecyclerView.setOnRefreshListener(waitRefreshListener);
        waitRecyclerView.setOnLoadMoreListener(waitLoadMoreListener);

        // Added first, which makes this page index 0.
        pageViews.add(pageView);
    }

    /**
     * Sends the pending page's filters: the chosen source's id and the chosen status item's tag.
     * The tag must be a String or null for the cast to succeed, and refresh=false makes the
     * presenter append its next page.
     */
    public void loadDispatchSupervisions(boolean refresh, boolean showDialog) {
        presenter.loadDispatch(refresh, showDialog, waitSourceItem.getId(), (String) waitStatusItem.getTag());
    }

    public void onWaitRefreshSuccess() {
        // Runs after the presenter has parsed a refreshed first page into newWaitSupervisions; the
        // presenter cleared waitSupervisions when the refresh began, so appending here rebuilds
        // the accumulated list from that page.
        waitLoadingLayout.setVisibility(View.GONE);
        waitRecyclerView.scrollToPosition(0);
        presenter.waitSupervisions.addAll(presenter.newWaitSupervisions);
        // The adapter receives the presenter's accumulated list.
        waitAdapter.setData(presenter.waitSupervisions);

        // An empty result installs the empty layout, with a no-data message, as the list's empty
        // view.
        if (CollectionUtil.isEmpty(presenter.waitSupervisions)) {
            waitErrorText.setText("暂无待督办数据");
            waitRecyclerView.setEmptyView(waitEmptyLayout);
        }

        waitRecyclerView.refreshComplete(AppConfig.pageSize);
        // Load-more stays on while fewer rows are shown than the server total. Example: with a
        // total of 23 and a page size of 10, it is on at 10 < 23 and at 20 < 23, and off at 23 <
        // 23.
        waitRecyclerView.setMore(waitAdapter.dataList.size() < presenter.waitTotal);
    }

    public void onWaitLoadMoreSuccess() {
        // Appends only the page just parsed, then applies the same total check as a refresh.
        waitAdapter.addData(presenter.newWaitSupervisions);
        waitRecyclerView.setMore(waitAdapter.dataList.size() < presenter.waitTotal);
    }

    public void onWaitError(String errorMsg) {
        // Hides the filter bar and loading view, then installs the error text as the list's empty
        // view.
        waitFilterLayout.setVisibility(View.GONE);
        waitLoadingLayout.setVisibility(View.GONE);
        waitErrorText.setText(errorMsg);
        waitRecyclerView.setEmptyView(waitErrorText);
        waitRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void onWaitNoMoreData() {
        // Ends the refresh state and stops the footer from asking for more pages.
        waitRecyclerView.refreshComplete(AppConfig.pageSize);
        waitRecyclerView.setMore(false);
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
    }

    PositionClickListener waitItemListener = new PositionClickListener() {

        @Override
        public void onClick(int position, View view) {
            // Opens the detail route with the tapped row's Supervision under the key
            // DistrictSupervision and Mode set to 1; the handled page's listener passes the same
            // extras.
            Supervision supervision = (Supervision) view.getTag();
            activity.openActivity("/service/district/superviseDetail", false, "DistrictSupervision", supervision, "Mode", 1);
        }
    };
    OnRefreshListener waitRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Reloads from page 1 with no loading dialog, unlike a filter change.
            loadDispatchSupervisions(true, false);
        }
    };
    OnLoadMoreListener waitLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            // refresh=false keeps the presenter's page counter, so the request asks for the page
            // after the last one.
            loadDispatchSupervisions(false, false);
        }
    };

    private void initDoneList() {
        // Uses the same layout as the pending page, so both pages share view ids and are told
        // apart only by which fields hold their views.
        View pageView = LayoutInflater.from(activity).inflate(R.layout.view_simple_list_with_filter, null);

        // 得到用于显示过滤条件选择的各个view
        doneFilterSourceText = pageView.findViewById(R.id.tv_filterSource);
        doneFilterSourceArrow = pageView.findViewById(R.id.iv_filterSourceArrow);
        doneFilterStatusText = pageView.findViewById(R.id.tv_filterStatus);
        doneFilterStatusArrow = pageView.findViewById(R.id.iv_filterStatusArrow);
        doneFilterSourceLayout = pageView.findViewById(R.id.ll_filterSource);
        doneFilterStatusLayout = pageView.findViewById(R.id.ll_filterStatus);

        doneFilterSourceLayout.setOnClickListener(filterClickListener);
        doneFilterStatusLayout.setOnClickListener(filterClickListener);

        doneEmptyLayout = pageView.findViewById(R.id.view_empty);
        doneFilterLayout = pageView.findViewById(R.id.ll_filter);
        doneErrorText = doneEmptyLayout.findViewById(R.id.tv_error);
        doneLoadingLayout = pageView.findViewById(R.id.view_loading);

        doneRecyclerView = pageView.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        doneRecyclerView.setItemAnimator(new DefaultItemAnimator());
        doneRecyclerView.setLayoutManager(layoutManager);
        // Handled rows use SupervisionAdapter with the past-item row layout.
        doneAdapter = new SupervisionAdapter(activity, R.layout.fmt_supervises_past_item);
        doneAdapter.setClickListener(doneItemListener);
        doneLRecyclerAdapter = new LRecyclerViewAdapter(doneAdapter);
        doneRecyclerView.setFooterViewHint("拼命加载中...", "没有更多数据啦", "网络不给力啊，点击再试一次吧");
        doneRecyclerView.setAdapter(doneLRecyclerAdapter);
        doneRecyclerView.setOnRefreshListener(doneRefreshListener);
        doneRecyclerView.setOnLoadMoreListener(doneLoadMoreListener);

        // Added second, which makes this page index 1.
        pageViews.add(pageView);
    }

    PositionClickListener doneItemListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            Supervision supervision = (Supervision) view.getTag();
            activity.openActivity("/service/district/superviseDetail", false, "DistrictSupervision", supervision, "Mode", 1);
        }
    };
    OnRefreshListener doneRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadDoneSupervisions(true, false);
        }
    };
    OnLoadMoreListener doneLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadDoneSupervisions(false, false);
        }
    };

    public void loadDoneSupervisions(boolean refresh, boolean showDialog) {
        // Sends the handled page's filters; the presenter names these parameters enterpriseID and
        // hazardSource and adds its own handled status value.
        presenter.loadDone(refresh, showDialog, doneSourceItem.getId(), (String) doneStatusItem.getTag());
    }


    /**
     * 页卡切换监听
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Distance between the two cursor slots: one offset on each side plus the line width,
            // which equals a tab width apart from integer rounding. Example: an offset of 210 and
            // a width of 120 give 540.
            int one = cursorOffset * 2 + cursorWidth;// 页卡1 -> 页卡2 偏移量
            // Moves from the old slot to the new one, for example from 0 to 540 when going from
            // tab 0 to tab 1; the start reads currentTab, which still holds the previous page at
            // this point.
            Animation animation = new TranslateAnimation(currentTab * one, one * position, 0, 0);
            // Keeps the cursor at its end point after the 100 ms run instead of snapping back.
            animation.setFillAfter(true);
            animation.setDuration(100);
            // 执行位移动画
            cursorView.startAnimation(animation);
            navTabs[position].setTextColor(ResourceUtil.getColorRes(R.color.orangered));
            // Recolours the previous tab before currentTab is overwritten below; doing it after
            // the update would reset the new tab instead and start the next animation from the
            // wrong slot.
            navTabs[currentTab].setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
            currentTab = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    public void onClick(View view) {
        // Switches pages when a tab label is tapped; the guard skips pages already showing, and
        // pageChangeListener then moves the cursor and recolours the labels.
        switch (view.getId()) {
            case R.id.tv_navDoneSupervise:// 已督办页卡，点击后切换到第二页卡
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.tv_navWaitSupervise:// 待督办页卡，点击后切换到第一页卡
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            default:
        }
    }

    // 下面是页卡2的相关代码
    public void onDoneRefreshSuccess() {
        // Mirrors onWaitRefreshSuccess, except the adapter receives presenter.newDoneSupervisions,
        // the page just parsed, while presenter.doneSupervisions accumulates and drives the empty
        // check.
        doneLoadingLayout.setVisibility(View.GONE);
        doneRecyclerView.scrollToPosition(0);
        presenter.doneSupervisions.addAll(presenter.newDoneSupervisions);
        doneAdapter.setData(presenter.newDoneSupervisions);

        if (CollectionUtil.isEmpty(presenter.doneSupervisions)) {
            doneErrorText.setText("暂无已督办数据");
            doneRecyclerView.setEmptyView(doneEmptyLayout);
        }
        doneRecyclerView.refreshComplete(AppConfig.pageSize);
        // Uses the same more-data rule as the pending page, checked against doneTotal.
        doneRecyclerView.setMore(doneAdapter.dataList.size() < presenter.doneTotal);
    }

    public void onDoneLoadMoreSuccess() {
        // Appends the next handled page and rechecks the row count against doneTotal.
        doneAdapter.addData(presenter.newDoneSupervisions);
        doneRecyclerView.setMore(doneAdapter.dataList.size() < presenter.doneTotal);
    }

    public void onDoneError(String errorMsg) {
        // Handles a handled-page error the same way onWaitError handles the pending page.
        doneFilterLayout.setVisibility(View.GONE);
        doneLoadingLayout.setVisibility(View.GONE);
        doneErrorText.setText(errorMsg);
        doneRecyclerView.setEmptyView(doneErrorText);
        doneRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    public void onDoneNoMoreData() {
        doneRecyclerView.refreshComplete(AppConfig.pageSize);
        doneRecyclerView.setMore(false);
    }
}
