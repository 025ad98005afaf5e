/*
 * Two-tab screen listing received and sent emergency reports, each tab a ViewPager page with its
 * own LRecyclerView, adapter, and empty and loading views. initialize sizes the underline cursor,
 * builds both pages and then calls presenter.init. The presenter's receivedReports, sentReports,
 * latest* lists and *TotalCount values are read by the success and fail callbacks to bind each
 * list and decide paging. Selecting a page slides the cursor, recolours the tab labels and shows a
 * "添加" toolbar action only on the sent tab, which opens the new-report screen. A
 * REFRESH_REPORT_LIST event reloads the sent list.
 */
package com.za.education.page.EmergencyReports;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.common.util.CollectionUtil;
import com.common.util.ScreenUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nineoldandroids.view.ViewHelper;
import com.za.education.R;
import com.za.education.adapter.EmergencyReportAdapter;
import com.za.education.adapter.ViewPagerAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.EmergencyReport;
import com.za.education.config.AppConfig;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.ResourceUtil;
import com.za.jdsjlzx.interfaces.OnLoadMoreListener;
import com.za.jdsjlzx.interfaces.OnRefreshListener;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/emergencyreports")
public class EmergencyReportsActivity extends BaseActivity<EmergencyReportsContract.EmergencyReportsView, EmergencyReportsContract.BaseEmergencyReportsPresenter>
        implements EmergencyReportsContract.EmergencyReportsView {
    public static final String TAG = "EmergencyReportsActivity";
    /**
     * Tab indices match the order in which initPager adds the pages: received first, then sent.
     */
    public static final int RECEIVED = 0;
    public static final int SENT = 1;

    @ViewInject(viewId = R.id.tv_navReceived)
    private TextView navReceivedText;
    @ViewInject(viewId = R.id.tv_navSent)
    private TextView navSentText;
    @ViewInject(viewId = R.id.iv_cursor)
    private ImageView cursorView;
    @ViewInject(viewId = R.id.viewpager)
    private ViewPager viewPager;

    private LRecyclerView receivedRecyclerView;

    private LinearLayout receivedEmptyView;
    private LinearLayout receivedLoadingView;
    private TextView receivedErrorView;

    private LRecyclerView sentRecyclerView;

    private LinearLayout sentEmptyView;
    private LinearLayout sentLoadingView;
    private TextView sentErrorView;

    private EmergencyReportsPresenter presenter;

    private ViewPagerAdapter pagerAdapter;
    private List<View> pageViews;

    private TextView[] tabViews;

    /**
     * Index of the last selected page; it is both the cursor animation start and the PagerRole
     * passed to the detail screen.
     */
    private int currentIndex = 0;

    /**
     * Left margin that centres the cursor bitmap under the first tab.
     */
    private int cursorOffset = 0;

    private EmergencyReportAdapter receivedAdapter;
    private LRecyclerViewAdapter receivedWrapper;

    private EmergencyReportAdapter sentAdapter;
    private LRecyclerViewAdapter sentWrapper;

    private int cursorWidth;

    @Override
    public void initialize() {
        mToolBarData.setTitle("紧急信息报送");
        requestToolBar();

        viewPager.addOnPageChangeListener(pageChangeListener);
        pageViews = new ArrayList<>();
        // initCursor, called next, replaces both values with ones computed from the cursor
        // bitmap's width.
        cursorWidth = (int) (ScreenUtils.getScreenWidth(this) / (float) 2);
        cursorOffset = (int) (cursorWidth / (float) 3);

        initCursor();

        initPager();
        presenter.init();
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        switch (event.getAction()) {
            // Action REFRESH_REPORT_LIST reloads the sent list with the force and progress flags set. Other
            // actions are left to the base class.
            case BaseEvent.Action.REFRESH_REPORT_LIST:
                presenter.loadSentReports(true, true);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化指示条宽度及初始偏移
     */
    private void initCursor() {
        //获取图片
        Bitmap cursor = BitmapFactory.decodeResource(getResources(), R.drawable.ic_line);
        //初始化
        cursorWidth = cursor.getWidth();
        // Example: a 1080 px screen and a 60 px bitmap give (540 − 60) / 2 = 240, centring the
        // line in the left half.
        cursorOffset = (ScreenUtils.getScreenWidth(this) / 2 - cursorWidth) / 2;
        ViewHelper.setTranslationX(cursorView, cursorOffset);
    }

    private void initPager() {
        tabViews = new TextView[] { navReceivedText, navSentText };
        // A limit of 2 keeps both pages alive, so each list keeps its loaded data when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(tabViews.length);
        initReceivedPage();
        initSentPage();

        pagerAdapter = new ViewPagerAdapter();
        pagerAdapter.setViews(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // Starts on the received page with the first tab highlighted; currentIndex is already 0 to
        // match.
        viewPager.setCurrentItem(0);
        tabViews[0].setTextColor(ResourceUtil.getColorRes(R.color.orangered));
    }

    private void initReceivedPage() {
        View pageView = LayoutInflater.from(this).inflate(R.layout.view_simple_list_with_loading, null);
        receivedRecyclerView = pageView.findViewById(R.id.recycler_view);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        receivedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        receivedRecyclerView.setLayoutManager(recyclerLayoutManager);

        receivedEmptyView = pageView.findViewById(R.id.view_empty);
        // The error text sits inside the empty view, so setting it changes what the empty view
        // shows.
        receivedErrorView = receivedEmptyView.findViewById(R.id.tv_error);
        receivedLoadingView = pageView.findViewById(R.id.view_loading);

        receivedAdapter = new EmergencyReportAdapter(this, R.layout.act_emergency_reports_item);
        receivedAdapter.setClickListener(receivedItemClickListener);
        receivedWrapper = new LRecyclerViewAdapter(receivedAdapter);

        receivedRecyclerView.setFooterViewHint("拼命加载中...", "没有更多紧急信息报送啦",
                "网络不给力啊，点击再试一次吧");
        receivedRecyclerView.setAdapter(receivedWrapper);
        receivedRecyclerView.setOnRefreshListener(receivedRefreshListener);
        receivedRecyclerView.setOnLoadMoreListener(receivedLoadMoreListener);

        pageViews.add(pageView);
    }

    /**
     * Received items open the detail in mode 1, with PagerRole set to the current tab index.
     */
    PositionClickListener receivedItemClickListener = (position, view) -> {
        EmergencyReport item = (EmergencyReport) view.getTag();
        openActivity("/service/emergencyReportDetail", false,
                "PagerRole", currentIndex,
                "messageId", String.valueOf(item.getId()),
                "Mode", 1);
    };

    OnRefreshListener receivedRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Pull-to-refresh passes force false and asks for the progress indicator; load-more
            // below passes both false.
            presenter.loadReceivedReports(false, true);
        }
    };

    OnLoadMoreListener receivedLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            presenter.loadReceivedReports(false, false);
        }
    };

    @Override
    public void refreshReceivedReportsSuccess() {
        receivedLoadingView.setVisibility(View.GONE);
        // The newly fetched page is appended to the presenter's accumulated list, which then
        // becomes the adapter's data.
        presenter.receivedReports.addAll(presenter.latestReceivedReports);
        receivedAdapter.setData(presenter.receivedReports);
        if (CollectionUtil.isEmpty(presenter.receivedReports)) {
            receivedErrorView.setText("暂无数据");
            receivedRecyclerView.setEmptyView(receivedEmptyView);
        }
        receivedRecyclerView.refreshComplete(AppConfig.pageSize);
        // Example: 10 reports bound with receivedTotalCount 25 keeps paging on; at 25 it stops.
        receivedRecyclerView.setMore(receivedAdapter.dataList.size() < presenter.receivedTotalCount);
    }

    @Override
    public void refreshReceivedReportsFail(String message) {
        receivedLoadingView.setVisibility(View.GONE);
        receivedErrorView.setText(message);
        receivedRecyclerView.setEmptyView(receivedEmptyView);
        receivedRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    @Override
    public void loadMoreReceivedReportsSuccess() {
        receivedAdapter.addData(presenter.latestReceivedReports);
        receivedRecyclerView.setMore(receivedAdapter.dataList.size() < presenter.receivedTotalCount);
    }

    @Override
    public void loadMoreReceivedReportsFail() {
        receivedRecyclerView.refreshComplete(AppConfig.pageSize);
        // A failed load-more on the received tab leaves paging on, so the next scroll to the end
        // tries again.
        receivedRecyclerView.setMore(true);
    }

    private void initSentPage() {
        View pageView = LayoutInflater.from(this).inflate(R.layout.view_simple_list_with_loading, null);
        sentRecyclerView = pageView.findViewById(R.id.recycler_view);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        sentRecyclerView.setLayoutManager(recyclerLayoutManager);

        sentEmptyView = pageView.findViewById(R.id.view_empty);
        sentErrorView = sentEmptyView.findViewById(R.id.tv_error);
        sentLoadingView = pageView.findViewById(R.id.view_loading);

        sentAdapter = new EmergencyReportAdapter(this, R.layout.act_emergency_reports_item);
        sentAdapter.setClickListener(sentItemClickListener);
        sentWrapper = new LRecyclerViewAdapter(sentAdapter);

        sentRecyclerView.setFooterViewHint("拼命加载中...", "没有更多紧急信息报送啦",
                "网络不给力啊，点击再试一次吧");
        sentRecyclerView.setAdapter(sentWrapper);
        sentRecyclerView.setOnRefreshListener(sentRefreshListener);
        sentRecyclerView.setOnLoadMoreListener(sentLoadMoreListener);

        pageViews.add(pageView);
    }

    PositionClickListener sentItemClickListener = (position, view) -> {
        EmergencyReport item = (EmergencyReport) view.getTag();
        // Sent items open the same detail route in mode 2.
        openActivity("/service/emergencyReportDetail", false,
                "PagerRole", currentIndex,
                "messageId", String.valueOf(item.getId()),
                "Mode", 2);
    };

    OnRefreshListener sentRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh() {
            presenter.loadSentReports(false, true);
        }
    };

    OnLoadMoreListener sentLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            presenter.loadSentReports(false, false);
        }
    };

    @Override
    public void refreshSentReportsSuccess() {
        sentLoadingView.setVisibility(View.GONE);
        presenter.sentReports.addAll(presenter.latestSentReports);
        sentAdapter.setData(presenter.sentReports);
        if (CollectionUtil.isEmpty(presenter.sentReports)) {
            sentErrorView.setText("暂无数据");
            sentRecyclerView.setEmptyView(sentEmptyView);
        }
        sentRecyclerView.refreshComplete(AppConfig.pageSize);
        sentRecyclerView.setMore(sentAdapter.dataList.size() < presenter.sentTotalCount);
    }

    @Override
    public void refreshSentReportsFail(String message) {
        sentLoadingView.setVisibility(View.GONE);
        sentErrorView.setText(message);
        sentRecyclerView.setEmptyView(sentEmptyView);
        sentRecyclerView.refreshComplete(AppConfig.pageSize);
    }

    @Override
    public void loadMoreSentReportsSuccess() {
        sentAdapter.addData(presenter.latestSentReports);
        // Example: 30 sent reports bound with sentTotalCount 30 turns paging off.
        sentRecyclerView.setMore(sentAdapter.dataList.size() < presenter.sentTotalCount);
    }

    @Override
    public void loadMoreSentReportsFail() {
        sentRecyclerView.refreshComplete(AppConfig.pageSize);
        // Unlike the received tab, a failed load-more here switches paging off.
        sentRecyclerView.setMore(false);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            //执行动画
            int one = cursorOffset * 2 + cursorWidth;
            // Uses the old currentIndex, so the slide starts from the previously selected tab.
            float fromX = one * currentIndex;
            float toX = one * position;
            Animation animation = new TranslateAnimation(fromX, toX, 0, 0);
            // Without fill-after the cursor would jump back to its start once the 100 ms animation
            // ends.
            animation.setFillAfter(true);
            animation.setDuration(100);
            cursorView.startAnimation(animation);
            //设置颜色状态
            tabViews[position].setTextColor(ResourceUtil.getColorRes(R.color.orangered));
            // currentIndex still holds the old page here, so this resets the previous tab's
            // colour.
            tabViews[currentIndex].setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));

            // Updated only after the animation and colouring, because both need the old index.
            currentIndex = position;
            // Setting empty text on the received tab hides the right action, and requestToolBar
            // applies the change.
            mToolBarData.setNavigationRightText(currentIndex == SENT ? "添加" : "");
            requestToolBar();
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_navReceived:
                // Only changes the page when it differs from the current one, so tapping the
                // active tab does not replay the cursor animation.
                if (viewPager.getCurrentItem() != RECEIVED) {
                    viewPager.setCurrentItem(RECEIVED);
                }
                break;
            case R.id.tv_navSent:
                if (viewPager.getCurrentItem() != SENT) {
                    viewPager.setCurrentItem(SENT);
                }
                break;
            case R.id.rl_rightNav:
                // The right toolbar action is only labelled on the sent tab, and it opens the
                // new-report screen.
                openActivity("/service/newEmergencyReport");
                break;
        }
    }

    @Override
    public EmergencyReportsContract.BaseEmergencyReportsPresenter getPresenter() {
        // Lazy creation gives initialize, the listeners and the callbacks one shared presenter.
        if (null == presenter) {
            presenter = new EmergencyReportsPresenter();
        }

        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_reports;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
