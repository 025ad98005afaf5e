/*
 * Hosts the review screen as swipeable tabs: planned reviews, a dispatch tab present only when the
 * presenter's isAutoRefresh returns true, and reviewed items. It owns the one ReviewsPresenterImpl
 * that every fragment takes from mReviewsPresenter, receives the presenter's success and failure
 * callbacks and passes each to the matching fragment. initialize runs init, builds fragments and
 * pager, and only then starts loading, so the callbacks find their fragments created. Clicks
 * received here are forwarded to whichever tab is current.
 */
package com.za.education.page.Reviews;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.za.education.R;
import com.za.education.adapter.TabPagerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.base.BaseFragment;
import com.za.education.bean.BaseEvent;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.wxapi.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/check/review/reviews")
public class ReviewsActivity extends BaseActivity<ReviewsContract.ReviewsView, ReviewsContract.ReviewsPresenter> implements ReviewsContract.ReviewsView {
    public static final String TAG = "ReviewsActivity";
    @ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;
    @ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tabLayout;
    private ReviewPlanListFragment planFragment;
    private ReviewDispatchFragment dispatchFragment;
    /**
     * Public so the tab fragments can share it; created lazily by getPresenter, and initialize
     * uses it directly, so getPresenter must have run first.
     */
    public ReviewsPresenterImpl mReviewsPresenter;
    private ReviewItemsFragment itemsFragment;
    /**
     * fragments and titles are parallel lists: index i of each is pager tab i.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList();
    /**
     * Starts as the plan tab and follows onPageSelected; it decides which fragment receives
     * forwarded clicks.
     */
    private Fragment currentFragment;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The pager position indexes fragments directly, which holds because the pager adapter
            // was built from this same list.
            ReviewsActivity.this.currentFragment = (Fragment) fragments.get(position);
            ReviewsActivity.this.updateToolbarIcon(position);
        }
    };

    @Override
    public ReviewsContract.ReviewsPresenter getPresenter() {
        if (mReviewsPresenter == null) {
            mReviewsPresenter = new ReviewsPresenterImpl();
        }
        return mReviewsPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_reviews;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void initialize() {
        // init runs before initFragments and initPager, which both consult isAutoRefresh.
        mReviewsPresenter.init();
        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_safety_recheck"));
        requestToolBar();
        initFragments();
        initPager();
        // Loading starts last because its callbacks call straight into the fragments created
        // above.
        mReviewsPresenter.loadPlansAndItems();
    }

    /**
     * Fragment order must match the title order in initPager. Both methods check
     * isAutoRefresh, so it must give the same answer both times or tabs and titles drift apart.
     */
    private void initFragments() {
        planFragment = restored(ReviewPlanListFragment.newInstance());
        fragments.add(planFragment);

        if (mReviewsPresenter.isAutoRefresh()) {
            dispatchFragment = restored(ReviewDispatchFragment.newInstance());
            fragments.add(dispatchFragment);
        }

        itemsFragment = restored(ReviewItemsFragment.newInstance());
        fragments.add(itemsFragment);
        currentFragment = planFragment;
    }

    private void initPager() {
        titles.add("计划复查");
        if (mReviewsPresenter.isAutoRefresh()) {
            titles.add("复查分发");
        }
        titles.add("已复查");

        String[] titleArray = titles.toArray(new String[titles.size()]);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleArray);
        viewPager.setAdapter(tabPagerAdapter);
        // A limit equal to the tab count keeps every tab's fragment attached, so results delivered
        // to an off-screen tab still find its views.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setPageTransformer(true, new CardPageTransformer(activity));
        // The tab strip gets the same title array as the pager adapter, so labels and pages line
        // up.
        tabLayout.setViewPager(viewPager, titleArray);
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        if (event.getAction() == BaseEvent.Action.REFRESH_REVIEW_LIST) {
            // Only the plan list is reloaded on this event; the dispatch and reviewed tabs keep
            // their current data.
            mReviewsPresenter.loadPlans(true);
        }
    }

    protected void updateToolbarIcon(int position) {
        // The help icon belongs to the last tab (reviewed items)
        if (position == fragments.size() - 1) {
            mToolBarData.setNavigationRightIcon(R.mipmap.icon_question);
        } else {
            mToolBarData.setNavigationRightIcon(0);
        }
        requestToolBar();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
        dispatcherClickListener(view);
    }

    public void dispatcherClickListener(View view) {
        // Forwards to the stored field whose type matches the current fragment; a current fragment
        // of none of these types receives nothing.
        if (currentFragment instanceof ReviewPlanListFragment) {
            this.planFragment.onClick(view);
        } else if (currentFragment instanceof ReviewDispatchFragment) {
            this.dispatchFragment.onClick(view);
        } else if (currentFragment instanceof ReviewItemsFragment) {
            this.itemsFragment.onClick(view);
        }
    }

    @Override
    public void refreshReviewPlansSuccess() {
        planFragment.showReviewPlans();
    }

    @Override
    public void loadMoreReviewPlansSuccess() {
        planFragment.showMorePlans();
    }

    @Override
    public void refreshReviewPlansFail(String message) {
        planFragment.showError(message);
    }

    @Override
    public void loadMoreReviewPlansFail() {
        planFragment.showNoMoreData();
    }

    @Override
    public void refreshReviewDispatchesSuccess() {
        // dispatchFragment is created only when isAutoRefresh was true, so dispatch callbacks
        // arriving without that tab would throw NullPointerException.
        dispatchFragment.refreshSuccess();
    }

    @Override
    public void loadMoreReviewDispatchesSuccess() {
        dispatchFragment.loadMoreSuccess();
    }

    @Override
    public void refreshReviewDispatchesFail(String errorMessage) {
        dispatchFragment.refreshFail(errorMessage);
    }

    @Override
    public void loadMoreReviewDispatchesFail() {
        dispatchFragment.loadMoreFail();
    }

    @Override
    public void refreshReviewItemsFail(String errorMessage) {
        itemsFragment.refreshFail(errorMessage);
    }

    @Override
    public void loadMoreReviewItemsFail() {
        itemsFragment.loadMoreFail();
    }

    @Override
    public void refreshReviewItemSuccess() {
        itemsFragment.refreshSuccess();
    }

    @Override
    public void loadMoreReviewItemsSuccess() {
        itemsFragment.loadMoreSuccess();
    }
}
