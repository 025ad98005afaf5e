/*
 * Shows one review record as a header of place details above three swipeable pages listing
 * corrected, delayed and reported hazards. initialize builds the three pages in a fixed order,
 * then the presenter loads the detail and calls onInitViewSuccess to fill the header and all three
 * lists. Tab taps move the ViewPager, and the page change listener restyles the tabs, so tab array
 * order, page order and the indices 0, 1 and 2 must match. Item taps open the factor route with a
 * tag value of 1, 2 or 3 that says which list the item came from.
 */
package com.za.education.page.ReviewItemsDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.common.utils.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.PostponedFactorAdapter;
import com.za.education.adapter.ReportedFactorAdapter;
import com.za.education.adapter.ReviewItemFactorAdapter;
import com.za.education.adapter.ViewPagerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/check/review/items")
public class ReviewItemsDetailActivity extends BaseActivity<ReviewItemsDetailContract.ReviewItemsDetailView, ReviewItemsDetailContract.ReviewItemsDetailPresenter> implements ReviewItemsDetailContract.ReviewItemsDetailView {
    public static final String TAG = "ReviewItemsDetailActivity";
    /**
     * Each page has its own recycler view, empty view, error text and adapter. They are assigned
     * by initCorrectPage, initDelayPage and initReportPage rather than injected, because they live
     * in separately inflated layouts.
     */
    private ViewPagerAdapter pagerAdapter;
    private LRecyclerView correctRecyclerView;
    private LinearLayout correctEmptyView;
    private TextView correctErrorText;
    private ReviewItemFactorAdapter correctAdapter;
    private LRecyclerView delayRecyclerView;
    private LinearLayout delayEmptyView;
    private TextView delayErrorText;
    private PostponedFactorAdapter delayAdapter;
    private LRecyclerView reportRecyclerView;
    private LinearLayout reportEmptyView;
    private TextView reportErrorText;
    private ReportedFactorAdapter reportAdapter;
    private ReviewItemsDetailPresenterImpl presenter;
    /**
     * Each page gets its own listener so the opened screen learns which list the tapped item
     * belongs to.
     */
    private PositionClickListener correctClickListener = (position, view) -> openCorrectFactor(position, view);
    private PositionClickListener delayClickListener = (position, view) -> openDelayFactor(position, view);
    private PositionClickListener reportClickListener = (position, view) -> openReportFactor(position, view);
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_name)
    private TextView nameText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_point_type)
    private TextView pointTypeText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_point_area)
    private TextView pointAreaText;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_address)
    private TextView addressText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_correct_name)
    private TextView correctNameText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_correct_time)
    private TextView correctTimeText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_type)
    private TextView typeText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_address)
    private TextView addressLabelText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_correct)
    private TextView correctTab;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_delay)
    private TextView delayTab;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_report)
    private TextView reportTab;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_correct_pdf)
    private TextView correctPdfText;
    @AnnotationsUtil.ViewInject(viewId = R.id.viewpager)
    private ViewPager viewPager;
    /**
     * Filled in the order correct, delay, report, which fixes the pager indices that onClick and
     * onPageSelected assume.
     */
    private List<View> pageViews;
    private TextView[] tabs;
    private int selectedPosition = 0;
    /**
     * Index of the tab currently styled as selected. It starts at 0 to match the styling initPager
     * applies to tab 0.
     */
    protected int selectedIndex = 0;

    @Override
    public ReviewItemsDetailContract.ReviewItemsDetailPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReviewItemsDetailPresenterImpl();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("复查详情");
        requestToolBar();
        // pageViews must exist before initPager runs, because that call adds the three pages
        // to it.
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageViews = new ArrayList<>();
        initPager();
        presenter.init();

        // The type and address labels put the configured place name in front of fixed suffixes, so
        // they follow whatever place name AppDataStore holds.
        correctPdfText.setText(AppDataStore.getInstance().getReportTitle());
        typeText.setText(AppDataStore.getInstance().getPlaceName() + "类型");
        addressLabelText.setText(AppDataStore.getInstance().getPlaceName() + "地址");
    }

    /**
     * An offscreen limit of tabs.length (3) keeps all pages alive while swiping, so the list data
     * set once in onInitViewSuccess is never dropped. Tab 0 is styled here directly to match
     * selectedIndex = 0, so the first page change resets the correct tab.
     */
    private void initPager() {
        tabs = new TextView[]{correctTab, delayTab, reportTab};
        viewPager.setOffscreenPageLimit(tabs.length);
        initCorrectPage();
        initDelayPage();
        initReportPage();
        pagerAdapter = new ViewPagerAdapter();
        pagerAdapter.setViews(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        tabs[0].setTextColor(ResourceUtil.getColorRes(R.color.white));
        tabs[0].setBackgroundResource(R.drawable.drawable_orange_radio_bg);
    }

    @Override
    public void onInitViewSuccess() {
        nameText.setText(presenter.detail.getPlaceName());
        pointTypeText.setText(presenter.detail.getSecondCategory());
        pointAreaText.setText(presenter.detail.getPlaceCommunityName());
        addressText.setText(presenter.detail.getBusinessAddress());
        correctNameText.setText(presenter.detail.getRecheckUserName());
        correctTimeText.setText(presenter.detail.getRecheckTime());
        delayAdapter.setData(presenter.detail.getDelayDangers());
        if (CollectionUtil.isEmpty(presenter.detail.getDelayDangers())) {
            delayErrorText.setText("无已延期隐患");
            delayRecyclerView.setEmptyView(delayEmptyView);
        }
        correctAdapter.setData(presenter.detail.getCorrectDangers());
        if (CollectionUtil.isEmpty(presenter.detail.getCorrectDangers())) {
            correctErrorText.setText("无已整改隐患");
            correctRecyclerView.setEmptyView(correctEmptyView);
        }
        reportAdapter.setData(presenter.detail.getReportDangers());
        if (CollectionUtil.isEmpty(presenter.detail.getReportDangers())) {
            reportErrorText.setText("无已上报隐患");
            reportRecyclerView.setEmptyView(reportEmptyView);
        }
    }

    private void initCorrectPage() {
        // All three pages inflate the same layout with no parent. Looking views up inside each
        // inflated copy keeps each page's recycler view and empty view separate.
        View layout = LayoutInflater.from(activity).inflate(R.layout.view_simple_list_with_empty, null);
        correctRecyclerView = layout.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        correctRecyclerView.setItemAnimator(new DefaultItemAnimator());
        correctRecyclerView.setLayoutManager(layoutManager);
        correctAdapter = new ReviewItemFactorAdapter(activity, R.layout.act_review_simple_item);
        LRecyclerViewAdapter wrapperAdapter = new LRecyclerViewAdapter(correctAdapter);
        correctRecyclerView.setAdapter(wrapperAdapter);

        correctRecyclerView.setPullRefreshEnabled(false);
        correctRecyclerView.setLoadMoreEnabled(false);
        correctAdapter.setClickListener(correctClickListener);
        // The error text is searched inside this page's empty view, not the activity, because
        // every page has a view with the id tv_error.
        correctEmptyView = layout.findViewById(R.id.view_empty);
        correctErrorText = correctEmptyView.findViewById(R.id.tv_error);

        pageViews.add(layout);
    }

    private void openCorrectFactor(int position, View view) {
        // The tapped view's tag is passed as the item. Tag 1 marks it as coming from the corrected
        // list; the delay and report pages send 2 and 3.
        openActivity("/check/review/factor", false, "reviewItemsFactor", view.getTag(), "Tag", 1);
    }

    private void initDelayPage() {
        View layout = LayoutInflater.from(activity).inflate(R.layout.view_simple_list_with_empty, null);
        delayRecyclerView = layout.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        delayRecyclerView.setItemAnimator(new DefaultItemAnimator());
        delayRecyclerView.setLayoutManager(layoutManager);
        delayAdapter = new PostponedFactorAdapter(activity, R.layout.act_review_simple_item);
        delayAdapter.setClickListener(delayClickListener);
        LRecyclerViewAdapter wrapperAdapter = new LRecyclerViewAdapter(delayAdapter);
        delayRecyclerView.setAdapter(wrapperAdapter);

        delayRecyclerView.setPullRefreshEnabled(false);
        delayRecyclerView.setLoadMoreEnabled(false);
        delayEmptyView = layout.findViewById(R.id.view_empty);
        delayErrorText = delayEmptyView.findViewById(R.id.tv_error);

        pageViews.add(layout);
    }

    private void openDelayFactor(int position, View view) {
        openActivity("/check/review/factor", false, "reviewItemsFactor", view.getTag(), "Tag", 2);
    }

    private void initReportPage() {
        View layout = LayoutInflater.from(activity).inflate(R.layout.view_simple_list_with_empty, null);
        reportRecyclerView = layout.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        reportRecyclerView.setItemAnimator(new DefaultItemAnimator());
        reportRecyclerView.setLayoutManager(layoutManager);
        reportAdapter = new ReportedFactorAdapter(activity, R.layout.act_review_simple_item);
        reportAdapter.setClickListener(reportClickListener);
        LRecyclerViewAdapter wrapperAdapter = new LRecyclerViewAdapter(reportAdapter);
        reportRecyclerView.setAdapter(wrapperAdapter);

        reportRecyclerView.setPullRefreshEnabled(false);
        reportRecyclerView.setLoadMoreEnabled(false);
        reportEmptyView = layout.findViewById(R.id.view_empty);
        reportErrorText = reportEmptyView.findViewById(R.id.tv_error);

        pageViews.add(layout);
    }

    private void openReportFactor(int position, View view) {
        openActivity("/check/review/factor", false, "reviewItemsFactor", view.getTag(), "Tag", 3);
    }

    /**
     * Styles the newly selected tab first, then resets the one recorded in selectedIndex. For
     * example, swiping from page 0 to page 2 highlights tab 2, resets tab 0, and leaves
     * selectedIndex at 2.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int pos) {
            tabs[pos].setTextColor(ResourceUtil.getColorRes(R.color.white));
            tabs[pos].setBackgroundResource(R.drawable.drawable_orange_radio_bg);

            tabs[selectedIndex].setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
            tabs[selectedIndex].setBackgroundColor(ResourceUtil.getColorRes(R.color.transparent));
            selectedIndex = pos;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The three tab ids map to pages 0, 1 and 2. A tab only moves the pager when it is not already
     * on that page, and the resulting page change restyles the tabs through pageChangeListener.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_correct:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_delay:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.tv_report:
                if (viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(2);
                }
                break;
            case R.id.tv_correct_pdf:
                // The document button does nothing until the presenter has loaded the detail,
                // because its URL, number and place id all come from that object.
                if (presenter.detail == null) {
                    break;
                }
                openActivity("/service/fileDiaplay", false, "DocUrl", presenter.detail.getRecheckInstrumentUrl(),
                        "DocNo", presenter.detail.getRecheckInstrumentNo(), "placeId", presenter.detail.getPlaceId(), "Share", true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_review_items_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
