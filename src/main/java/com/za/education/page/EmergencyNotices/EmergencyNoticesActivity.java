/*
 * Shows emergency notices in two paged lists, received and sent, inside a ViewPager with tab
 * labels and a sliding cursor image. initialize wires the page listener, places the cursor and
 * builds the received page. Only for users with the emergency:notice:new permission does it also
 * build the sent page and show the tab bar, and it then asks the presenter to load. Refresh and
 * load-more listeners call the presenter, which fills its list fields and calls back the matching
 * success or fail method; those callbacks copy presenter data into the adapters and decide whether
 * more pages exist. Item clicks open the detail page, and a REFRESH_NOTICE_LIST event reloads
 * everything.
 */
package com.za.education.page.EmergencyNotices;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nineoldandroids.view.ViewHelper;
import com.za.education.R;
import com.za.education.adapter.EmergencyNoticeAdapter;
import com.za.education.adapter.ViewPagerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.EmergencyNotice;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/emergencynotices")
public class EmergencyNoticesActivity extends BaseActivity<EmergencyNoticesContract.EmergencyNoticesView, EmergencyNoticesContract.EmergencyNoticesPresenter>
    implements EmergencyNoticesContract.EmergencyNoticesView {

    @AnnotationsUtil.ViewInject(viewId = R.id.viewpager)
    protected ViewPager viewPager;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_menu)
    private LinearLayout menuLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_cursor)
    private ImageView cursorImage;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_receivedNotices)
    private TextView receivedTab;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_sentNotices)
    private TextView sentTab;

    private EmergencyNoticesPresenterImpl presenter;
    public static final String TAG = "EmergencyNoticesActivity";

    /**
     * Indexed like the pager pages, 0 received and 1 sent; selectPage and onPageSelected index it
     * with a page position.
     */
    private TextView[] tabs;
    /**
     * Received is always added first and sent only with the permission, so this holds one or two
     * views in page order.
     */
    private List<View> pages;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Width of the cursor bitmap; together with cursorOffset it sets the distance the cursor moves
     * per tab.
     */
    private int cursorWidth;
    /**
     * Left margin that centres the cursor within one half of the screen width.
     */
    private int cursorOffset = 0;

    /**
     * The previously selected page; onPageSelected uses it as the animation start and as the tab
     * to un-highlight before updating it.
     */
    protected int currentPage = 0;

    /**
     * Received page widgets, created in initReceivedList and used by the received callbacks.
     */
    private LRecyclerView receivedRecyclerView;
    private LRecyclerViewAdapter receivedWrapper;
    private EmergencyNoticeAdapter receivedAdapter;
    private LinearLayout receivedEmptyView;
    private TextView receivedErrorText;
    private LinearLayout receivedLoadingView;

    /**
     * Sent page widgets, created only under the permission; the presenter fetches sent notices
     * only under the same check, so the sent callbacks run only once these exist.
     */
    private LRecyclerView sentRecyclerView;
    private LRecyclerViewAdapter sentWrapper;
    private EmergencyNoticeAdapter sentAdapter;
    private LinearLayout sentEmptyView;
    private TextView sentErrorText;
    private LinearLayout sentLoadingView;

    /**
     * 收到的通知列表点击
     */
    PositionClickListener receivedItemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            EmergencyNotice notice = (EmergencyNotice) view.getTag();
            // The id is sent as a string, and Mode 1 is what lets the detail page offer
            // navigation.
            openActivity("/service/emergencyNoticeDetail", false, "messageId", String.valueOf(notice.getId()), "Mode", 1);
        }
    };

    /**
     * 下拉刷新
     */
    OnRefreshListener receivedRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadReceivedNotices(true);
        }
    };

    /**
     * 上拉更多加载
     */
    OnLoadMoreListener receivedLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // false makes the presenter request the next page and report to
            // loadMoreReceivedNoticesSuccess or loadMoreReceivedNoticesFail.
            presenter.loadReceivedNotices(false);
        }
    };

    /**
     * 已发通知列表点击
     */
    PositionClickListener sentItemClickListener = new PositionClickListener() {
        @Override
        public void onClick(int position, View view) {
            EmergencyNotice notice = (EmergencyNotice) view.getTag();
            // Mode 2, so the detail page never shows the navigation button for sent notices.
            openActivity("/service/emergencyNoticeDetail", false, "messageId", String.valueOf(notice.getId()), "Mode", 2);
        }
    };

    /**
     * 下拉刷新
     */
    OnRefreshListener sentRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadSentNotices(true);
        }
    };

    /**
     * 上拉更多加载
     */
    OnLoadMoreListener sentLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.loadSentNotices(false);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("应急通知");
        requestToolBar();
        viewPager.addOnPageChangeListener(pageChangeListener);
        pages = new ArrayList<>();
        // Provisional values. initCursor recomputes both from the cursor bitmap.
        cursorWidth = (int) (ScreenUtils.getScreenWidth(this) / 2f);
        cursorOffset = (int) (cursorWidth / 2f);
        initCursor();
        // Must follow the creation of pages, because both list builders append to it;
        // presenter.init comes last so the views its callbacks touch already exist.
        initPager();
        presenter.init();
    }

    /**
     * 初始化游标
     */
    private void initCursor() {
        // Worked example: on a 1080 px screen with a 100 px bitmap, offset = (540 - 100) / 2 =
        // 220, so the cursor sits 220 px in and one tab step is 220 * 2 + 100 = 540 px.
        cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.ic_line).getWidth();
        cursorOffset = (ScreenUtils.getScreenWidth(this) / 2 - cursorWidth) / 2;
        ViewHelper.setTranslationX(cursorImage, cursorOffset);
    }

    private void initPager() {
        tabs = new TextView[]{ receivedTab, sentTab };
        // Keeps both pages alive, so neither list view is torn down while off screen.
        viewPager.setOffscreenPageLimit(tabs.length);
        initReceivedList();
        //判断新增权限
        if (AppDataStore.getInstance().getUser().checkPermission("emergency:notice:new")) {
            menuLayout.setVisibility(View.VISIBLE);
            cursorImage.setVisibility(View.VISIBLE);
            initSentList();
        }
        pagerAdapter = new ViewPagerAdapter();
        pagerAdapter.setViews(pages);
        viewPager.setAdapter(pagerAdapter); //填充
        selectPage(0);
    }

    protected void selectPage(int index) {
        // Accepts only 0 or 1; it highlights the chosen tab but does not reset the other tab's
        // colour, which onPageSelected does on later switches.
        if (index >= 0 && index <= 1) {
            viewPager.setCurrentItem(index);
            tabs[index].setTextColor(ResourceUtil.getColorRes(R.color.orangered));
        }
    }

    /**
     * 初始化收到的通知列表
     */
    private void initReceivedList() {
        // Inflated without a parent because it is handed to the pager adapter through pages rather
        // than attached here.
        View view = LayoutInflater.from(this).inflate(R.layout.view_simple_list_with_loading, null);
        receivedRecyclerView = (LRecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        receivedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        receivedRecyclerView.setLayoutManager(layoutManager);
        receivedEmptyView = view.findViewById(R.id.view_empty);
        receivedErrorText = receivedEmptyView.findViewById(R.id.tv_error);
        receivedLoadingView = (LinearLayout) view.findViewById(R.id.view_loading);
        receivedAdapter = new EmergencyNoticeAdapter(this, R.layout.act_emergency_notices_item);
        receivedAdapter.setClickListener(receivedItemClickListener);
        // The wrapper is what the recycler view gets; the plain adapter is kept for later setData
        // and addData calls.
        receivedWrapper = new LRecyclerViewAdapter(receivedAdapter);
        // Footer texts for the loading, no-more-data and network-error states.
        receivedRecyclerView.setFooterViewHint("拼命加载中...", "没有更多应急通知啦", "网络不给力啊，点击再试一次吧");
        receivedRecyclerView.setAdapter(receivedWrapper);
        receivedRecyclerView.setOnRefreshListener(receivedRefreshListener);
        receivedRecyclerView.setOnLoadMoreListener(receivedLoadMoreListener);
        pages.add(view);
    }

    @Override
    public void refreshReceivedNoticesSuccess() {
        receivedLoadingView.setVisibility(View.GONE);
        presenter.receivedNotices.addAll(presenter.newReceivedNotices);
        receivedAdapter.setData(presenter.receivedNotices);
        // The empty view, with its no-data text, is attached only when the refreshed list has no
        // items.
        if (CollectionUtil.isEmpty(presenter.receivedNotices)) {
            receivedErrorText.setText("暂无数据");
            receivedRecyclerView.setEmptyView(receivedEmptyView);
        }
        receivedRecyclerView.refreshComplete(AppConfig.pageSize);
        receivedRecyclerView.setMore(receivedAdapter.dataList.size() < presenter.receivedTotal);
    }

    @Override
    public void refreshReceivedNoticesFail(String errorMsg) {
        receivedLoadingView.setVisibility(View.GONE);
        receivedErrorText.setText(errorMsg);
        receivedRecyclerView.setEmptyView(receivedEmptyView);
        receivedRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    @Override
    public void loadMoreReceivedNoticesSuccess() {
        // Appends only the latest page; e.g. pages of 10 with a total of 25 reach 25 after the
        // third page, and load-more stops.
        receivedAdapter.addData(presenter.newReceivedNotices);
        receivedRecyclerView.setMore(receivedAdapter.dataList.size() < presenter.receivedTotal);
    }

    @Override
    public void loadMoreReceivedNoticesFail() {
        // A failed page ends the loading footer and turns off further load-more until the next
        // refresh.
        receivedRecyclerView.refreshComplete(AppConfig.pageSize);
        receivedRecyclerView.setMore(false);
    }

    /**
     * 初始化已发通知列表
     */
    private void initSentList() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_simple_list_with_loading, null);
        sentRecyclerView = (LRecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        sentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        sentRecyclerView.setLayoutManager(layoutManager);
        sentEmptyView = view.findViewById(R.id.view_empty);
        sentErrorText = sentEmptyView.findViewById(R.id.tv_error);
        sentLoadingView = (LinearLayout) view.findViewById(R.id.view_loading);
        sentAdapter = new EmergencyNoticeAdapter(this, R.layout.act_emergency_notices_item);
        sentAdapter.setClickListener(sentItemClickListener);
        sentWrapper = new LRecyclerViewAdapter(sentAdapter);
        sentRecyclerView.setFooterViewHint("拼命加载中...", "没有更多应急通知啦", "网络不给力啊，点击再试一次吧");
        sentRecyclerView.setAdapter(sentWrapper);
        sentRecyclerView.setOnRefreshListener(sentRefreshListener);
        sentRecyclerView.setOnLoadMoreListener(sentLoadMoreListener);
        pages.add(view);
    }

    /**
     * 刷新已发通知
     */
    @Override
    public void refreshSentNoticesSuccess() {
        sentLoadingView.setVisibility(View.GONE);
        presenter.sentNotices.addAll(presenter.newSentNotices);
        sentAdapter.setData(presenter.sentNotices);
        if (CollectionUtil.isEmpty(presenter.sentNotices)) {
            sentErrorText.setText("暂无数据");
            sentRecyclerView.setEmptyView(sentEmptyView);
        }
        sentRecyclerView.refreshComplete(AppConfig.pageSize);
        sentRecyclerView.setMore(sentAdapter.dataList.size() < presenter.sentTotal);
    }

    @Override
    public void refreshSentNoticesFail(String errorMsg) {
        sentLoadingView.setVisibility(View.GONE);
        sentErrorText.setText(errorMsg);
        sentRecyclerView.setEmptyView(sentEmptyView);
        sentRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    @Override
    public void loadMoreSentNoticesSuccess() {
        sentAdapter.addData(presenter.newSentNotices);
        sentRecyclerView.setMore(sentAdapter.dataList.size() < presenter.sentTotal);
    }

    @Override
    public void loadMoreSentNoticesFail() {
        sentRecyclerView.refreshComplete(AppConfig.pageSize);
        sentRecyclerView.setMore(false);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        switch (event.getAction()) {
            case BaseEvent.Action.REFRESH_NOTICE_LIST:
                presenter.init();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The right toolbar action opens the new-notice page; onPageSelected gives it text
            // only on the sent page.
            case R.id.rl_rightNav:
                openActivity("/service/newEmergencyNotice");
                break;
            case R.id.tv_receivedNotices:
                // Tab taps only change the pager page; the colour and cursor updates happen in
                // onPageSelected.
                if (viewPager.getCurrentItem() != 0) viewPager.setCurrentItem(0);
                break;
            case R.id.tv_sentNotices:
                if (viewPager.getCurrentItem() != 1) viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 页面切换监听
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Only the sent page shows the add text on the right of the toolbar; an empty string
            // clears it on the received page.
            if (pos == 1) {
                mToolBarData.setNavigationRightText("添加");  //发送通知
            } else {
                mToolBarData.setNavigationRightText("");
            }
            requestToolBar();
            // One tab step is the cursor width plus both margins, which is half the screen up to
            // integer rounding; e.g. going from page 0 to 1 on a 1080 px screen animates from 0 to
            // 540 px.
            int width = cursorOffset * 2 + cursorWidth;
            float from = currentPage * width; //游标初始位置
            float to = pos * width; //目标位置
            Animation an = new TranslateAnimation(from, to, 0, 0);
            // The animation offsets are relative to the translation set in initCursor, and
            // fill-after holds the cursor at its end position once the 100 ms run ends.
            an.setFillAfter(true);
            an.setDuration(100);
            cursorImage.startAnimation(an);
            TextView toNav = tabs[pos];
            TextView fromNav = tabs[currentPage];
            toNav.setTextColor(ResourceUtil.getColorRes(R.color.orangered));
            fromNav.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
            // Updated last, because from and fromNav above must still read the old page.
            currentPage = pos;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public EmergencyNoticesContract.EmergencyNoticesPresenter getPresenter() {
        // Created once; the listeners and callbacks all read this same instance.
        if (presenter == null) presenter = new EmergencyNoticesPresenterImpl();
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_notice;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
