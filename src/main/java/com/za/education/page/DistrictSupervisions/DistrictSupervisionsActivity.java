/*
 * Hosts the district supervisions screen: a pager of two pages, dispatch then trace, with two
 * clickable tabs above it. Tab clicks set up the toolbar and switch pages without animation. The
 * pager's page listener then calls changeTab, which records the visible fragment and recolors the
 * tabs. currentFragment decides where refresh events and unhandled clicks go, so only the visible
 * page reloads after a supervision changes. The presenter's result callbacks are routed by name to
 * the matching fragment, with the dispatch page keeping separate waiting and done lists, and the
 * date picker's results go to the trace page.
 */
package com.za.education.page.DistrictSupervisions;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.TabPagerAdapter2;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.base.BaseFragment;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.ControllerViewPager;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/district/supervisions")
public class DistrictSupervisionsActivity extends BaseActivity<DistrictSupervisionsContract.DistrictSupervisionsView, DistrictSupervisionsContract.DistrictSupervisionsBasePresenter> implements DistrictSupervisionsContract.DistrictSupervisionsView {

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_navTabs)
    private LinearLayout navTabs;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_supervisionDispatch)
    private LinearLayout dispatchTab;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_supervisionDispatch)
    private TextView dispatchTabText;

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_supervisionTrace)
    private LinearLayout traceTab;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_supervisionTrace)
    private TextView traceTabText;

    @AnnotationsUtil.ViewInject(viewId = R.id.viewpager)
    private ControllerViewPager viewPager;

    private TabPagerAdapter2 adapter;
    private DistrictSupervisionsFragment dispatchFragment;
    private DistrictSupervisionsFragment2 traceFragment;
    /**
     * Set only by changeTab and null until initialize calls it; until then handleEvent and
     * dispatcherClickListener match neither fragment and do nothing.
     */
    private BaseFragment currentFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    private int currentTab = 0;
    /**
     * These are both pager positions and indexes into fragments, so they must match the order in
     * which initFragments adds the pages.
     */
    public static final int FRAGMENT_DISTRICT_SUPERVISE_DISPATCH = 0;
    public static final int FRAGMENT_DISTRICT_SUPERVISE_TRACE = 1;

    public DistrictSupervisionsPresenter mDistrictSupervisionsPresenter;
    public static final String TAG = "DistrictSupervisionsActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("挂牌督办");
        requestToolBar();
        mDistrictSupervisionsPresenter.init();
        // Must run before initPager, because the adapter is built over the fragments list
        // that this fills.
        initFragments();
        initPager();
        // Setting the pager to the page it already shows raises no onPageSelected, so changeTab is
        // called directly to set currentFragment and the dispatch tab's colors.
        viewPager.setCurrentItem(FRAGMENT_DISTRICT_SUPERVISE_DISPATCH);
        changeTab(FRAGMENT_DISTRICT_SUPERVISE_DISPATCH);
    }

    private void initPager() {
        adapter = new TabPagerAdapter2(getSupportFragmentManager(), fragments);
        viewPager.setCanScroll(false);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 3 keeps both fragments alive while the other tab is
        // showing, so neither is torn down when tabs switch.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Reload the lists of the visible fragment after a supervision changed
        if(event.getAction() == BaseEvent.Action.REFRESH_DISTRICT_SUPERVISE_LIST){
            // Only the visible page reloads; the dispatch page refreshes both its waiting list and
            // its done list.
            if (currentFragment instanceof DistrictSupervisionsFragment) {
                dispatchFragment.loadDispatchSupervisions(true, true);
                dispatchFragment.loadDoneSupervisions(true, true);
            } else if (currentFragment instanceof DistrictSupervisionsFragment2) {
                traceFragment.loadSupervisions(true, true);
            }
        }
    }

    private void initFragments() {
        // The pager holds the dispatch page and then the trace page, in the tabs' order.
        dispatchFragment = restored(DistrictSupervisionsFragment.newInstance());
        fragments.add(dispatchFragment);
        traceFragment = restored(new DistrictSupervisionsFragment2());
        fragments.add(traceFragment);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_supervisionDispatch:
                mToolBarData.setTitle("挂牌督办");
                // Leaving the trace tab hides its search box and restores the title;
                // requestToolBar then applies the changed toolbar data.
                mToolBarData.setShowSearchBox(false, "", null);
                // Passing false switches without animation; onPageSelected still fires for a
                // changed page and calls changeTab.
                viewPager.setCurrentItem(FRAGMENT_DISTRICT_SUPERVISE_DISPATCH, false);
                requestToolBar();
                break;
            case R.id.ll_supervisionTrace:
                mToolBarData.setTitle("");
                // The trace tab swaps the title for a search box whose hint includes the
                // configured place name and whose editor actions go to searchEditorListener.
                mToolBarData.setShowSearchBox(true, "请输入隐患描述或" + AppDataStore.getInstance().getPlaceName() + "名称搜索", searchEditorListener);
                viewPager.setCurrentItem(FRAGMENT_DISTRICT_SUPERVISE_TRACE, false);
                requestToolBar();
                break;
            default:
                // Any other view id is handed to the visible fragment.
                dispatcherClickListener(v);
                break;
        }
    }

    TextView.OnEditorActionListener searchEditorListener = (view, actionId, event) -> {
        return onSearchEditorAction(view, actionId, event);
    };
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // After startup, this is the only path that updates currentFragment on a tab switch;
            // the scroll callbacks are left empty.
            changeTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action reloads the trace list, and returning true marks it
        // handled; other actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            traceFragment.loadSupervisions(true, true);
            return true;
        }
        return false;
    }

    public void dispatcherClickListener(View v) {
        if (currentFragment instanceof DistrictSupervisionsFragment) {
            dispatchFragment.onClick(v);
        } else if (currentFragment instanceof DistrictSupervisionsFragment2) {
            traceFragment.onClick(v);
        }
    }

    /**
     * position indexes fragments directly, so only 0 or 1 is valid; any other value throws from
     * the list lookup.
     */
    public void changeTab(int position) {
        currentTab = position;
        currentFragment = fragments.get(currentTab);
        updateTabStyle(currentTab);
    }

    private void updateTabStyle(int position) {
        // The selected tab gets the orangered background with white text, and the other gets a
        // white background with normal text; positions other than the two constants leave the
        // colors unchanged.
        if (position == FRAGMENT_DISTRICT_SUPERVISE_DISPATCH) {
            dispatchTab.setBackgroundColor(ResourceUtil.getColorRes(R.color.orangered));
            traceTab.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            dispatchTabText.setTextColor(ResourceUtil.getColorRes(R.color.white));
            traceTabText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
        } else if (position == FRAGMENT_DISTRICT_SUPERVISE_TRACE) {
            dispatchTab.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            traceTab.setBackgroundColor(ResourceUtil.getColorRes(R.color.orangered));
            dispatchTabText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
            traceTabText.setTextColor(ResourceUtil.getColorRes(R.color.white));
        }
    }

    @Override
    public void initSuccess() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_district_supervisions;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public DistrictSupervisionsContract.DistrictSupervisionsBasePresenter getPresenter() {
        // Creates the presenter on the first call and returns the same instance afterwards; this
        // is the field that initialize calls init on.
        if (mDistrictSupervisionsPresenter == null) mDistrictSupervisionsPresenter = new DistrictSupervisionsPresenter();
        return mDistrictSupervisionsPresenter;
    }

    @Override
    public void refreshDispatchSupervisionsSuccess() {
        // In the presenter callbacks, refresh failures pass the error message on, and a failed
        // load-more is shown as no more data.
        dispatchFragment.onWaitRefreshSuccess();
    }

    @Override
    public void loadMoreDispatchSupervisionsSuccess() {
        dispatchFragment.onWaitLoadMoreSuccess();
    }

    @Override
    public void refreshDispatchSupervisionsFail(String errorMsg) {
        dispatchFragment.onWaitError(errorMsg);
    }

    @Override
    public void loadMoreDispatchSupervisionsFail() {
        dispatchFragment.onWaitNoMoreData();
    }

    @Override
    public void refreshTraceSupervisionsSuccess() {
        traceFragment.onRefreshSuccess();
    }

    @Override
    public void loadMoreTraceSupervisionsSuccess() {
        traceFragment.onLoadMoreSuccess();
    }

    @Override
    public void refreshTraceSupervisionsFail(String errorMsg) {
        traceFragment.showLoadError(errorMsg);
    }

    @Override
    public void loadMoreTraceSupervisionsFail() {
        traceFragment.onNoMoreData();
    }

    @Override
    public void refreshDispatchSupervisionsDoneSuccess() {
        dispatchFragment.onDoneRefreshSuccess();
    }

    @Override
    public void loadMoreDispatchSupervisionsDoneSuccess() {
        dispatchFragment.onDoneLoadMoreSuccess();
    }

    @Override
    public void refreshDispatchSupervisionsDoneFail(String errorMsg) {
        dispatchFragment.onDoneError(errorMsg);
    }

    @Override
    public void loadMoreDispatchSupervisionsDoneFail() {
        dispatchFragment.onDoneNoMoreData();
    }

    @Override
    protected void onDateRangeSelected() {
        // mStartCalendar and mEndCalendar come from the base class; only the trace page takes a
        // date range.
        traceFragment.onDateRangeSelected(mStartCalendar, mEndCalendar);
    }

    @Override
    protected void onDatePickerDismissed() {
        // Dismissing the picker only resets the trace page's date arrow.
        traceFragment.resetDateArrow();
    }
}
