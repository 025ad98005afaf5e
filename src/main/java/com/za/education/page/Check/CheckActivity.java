/*
 * Hosts the safety check screen: a ViewPager with a plan-check fragment and a random-check
 * fragment, both fed by one CheckPresenterImpl. The presenter reports each refresh or load-more
 * result through the CheckView callbacks. This activity forwards each result to the matching
 * fragment, which then reads the presenter's lists itself. Switching tabs changes the toolbar's
 * right-hand text, and a tap on it opens the place picker. Refresh events from elsewhere reload
 * the random checks.
 */
package com.za.education.page.Check;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.za.education.R;
import com.za.education.adapter.TabPagerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.base.BaseFragment;
import com.za.education.bean.BaseEvent;
import com.za.education.util.AnnotationsUtil;
import com.za.education.wxapi.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Safety check screen with two tabs, plan checks and random checks. Its fragments read their lists
 * straight from mCheckPresenter.
 */
@Route(path = "/service/check")
public class CheckActivity extends BaseActivity<CheckContract.CheckView, CheckContract.CheckPresenter>
        implements CheckContract.CheckView {
    public static final String TAG = "CheckActivity";

    /**
     * Public so both fragments can take this presenter from the activity in their initViews;
     * getPresenter creates it lazily.
     */
    public CheckPresenterImpl mCheckPresenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;

    @AnnotationsUtil.ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tabLayout;

    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private CheckPlansFragment plansFragment;
    private CheckRandomsFragment randomsFragment;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateNavigationText(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public CheckContract.CheckPresenter getPresenter() {
        if (mCheckPresenter == null) {
            mCheckPresenter = new CheckPresenterImpl();
        }
        return mCheckPresenter;
    }

    @Override
    public void initialize() {
        // loadData only fetches the community list; the two task lists are loaded further down.
        mCheckPresenter.loadData();
        // The right-hand button shows the current place name; updateNavigationText rewrites it
        // whenever the tab changes.
        mToolBarData.setNavigationRightText("选择" + AppDataStore.getInstance().getPlaceName());
        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_safety_check"));
        requestToolBar();

        initFragments();
        initTabs();
        // Must come after initFragments, because the results are delivered to the fragments.
        mCheckPresenter.loadPlans(true);
        mCheckPresenter.refreshRandoms();
    }

    private void initFragments() {
        // The fragment order must match the titles added in initTabs, or tabs get the
        // wrong labels.
        fragments.add(plansFragment = restored(new CheckPlansFragment()));
        fragments.add(randomsFragment = restored(CheckRandomsFragment.newInstance()));
    }

    private void initTabs() {
        titles.add("计划排查");
        titles.add("随机排查");
        // The same label array goes to both the adapter and the tab layout, so the tabs and pages
        // share one order.
        String items[] = titles.toArray(new String[titles.size()]);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, items);
        viewPager.setAdapter(tabPagerAdapter);
        // The offscreen limit equals the tab count, 2, so the pager keeps both fragment pages
        // alive and either one can take a callback while the other is shown.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setPageTransformer(true, new CardPageTransformer(activity));

        tabLayout.setViewPager(viewPager, items);
    }

    @Override
    protected void handleEvent(BaseEvent baseEvent) {
        super.handleEvent(baseEvent);
        // Actions REFRESH_CHECK_LIST and REFRESH_CHECK_SPOT_PLACE both reload random checks from page 1.
        if (baseEvent.getAction() == BaseEvent.Action.REFRESH_CHECK_LIST) {
            mCheckPresenter.loadRandoms(true);
        } else if (baseEvent.getAction() == BaseEvent.Action.REFRESH_CHECK_SPOT_PLACE) {
            mCheckPresenter.loadRandoms(true);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // rl_rightNav is the toolbar's right-hand button and opens the place picker screen.
        if (view.getId() == R.id.rl_rightNav) {
            openActivity("/service/checkPlace");
        }
    }

    /**
     * 设置导航切换逻辑
     */
    protected void updateNavigationText(int position) {
        // Only the random-check tab, position 1, offers place selection; the plan tab at position
        // 0 clears the right-hand text.
        if (position > 0) {
            mToolBarData.setNavigationRightText("选择" + AppDataStore.getInstance().getPlaceName());
        } else {
            mToolBarData.setNavigationRightText("");
        }
        requestToolBar();
    }

    @Override
    public void refreshCheckPlansSuccess() {
        plansFragment.showPlans();
    }

    @Override
    public void loadMoreCheckPlansSuccess() {
        plansFragment.appendPlans();
    }

    @Override
    public void refreshCheckPlansFail(String message) {
        plansFragment.showError(message);
    }

    @Override
    public void loadMoreCheckPlansFail() {
        plansFragment.showLoadMoreFailed();
    }

    @Override
    public void refreshCheckRandomsSuccess() {
        randomsFragment.showRandoms();
    }

    @Override
    public void loadMoreCheckRandomsSuccess() {
        randomsFragment.appendRandoms();
    }

    @Override
    public void refreshCheckRandomsFail(String message) {
        randomsFragment.showError(message);
    }

    @Override
    public void loadMoreCheckRandomsFail() {
        randomsFragment.showLoadMoreFailed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
