/*
 * Hosts two tabs in a ViewPager linked to a SlidingTabLayout: waiting ("待督办") and past ("已督办")
 * supervisions. It owns the one SupervisionsPresenterImpl that both fragments use. initialize
 * prepares the presenter's filter options, sets the toolbar, builds the fragments and then the
 * pager, and loads both lists. A REFRESH_SUPERVISE_LIST event reloads both lists. Each of the
 * presenter's eight view callbacks is forwarded to the matching method on waitFragment or
 * pastFragment.
 */
package com.za.education.page.Supervisions;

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

@Route(path = "/check/supervision/supervisions")
public class SupervisionsActivity extends BaseActivity<SupervisionsContract.SupervisionsView, SupervisionsContract.SupervisionsPresenter> implements SupervisionsContract.SupervisionsView {
    public static final String TAG = "SupervisionsActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;
    @AnnotationsUtil.ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tabLayout;

    private SupervisionWaitFragment waitFragment;
    private SupervisionListFragment pastFragment;
    /**
     * Public so SupervisionListFragment can read it. It is created lazily by getPresenter.
     */
    public SupervisionsPresenterImpl mSupervisionsPresenter;


    /**
     * Order matters: index 0 is the waiting tab and index 1 the past tab, matching the order of
     * titles in initPager.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    public SupervisionsContract.SupervisionsPresenter getPresenter() {
        if (mSupervisionsPresenter == null) {
            mSupervisionsPresenter = new SupervisionsPresenterImpl();
        }
        return mSupervisionsPresenter;
    }

    @Override
    public void initialize() {
        // Runs first so the presenter's status options are set and the community request is
        // started before the fragments read the presenter.
        mSupervisionsPresenter.init();

        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_safety_supervise"));
        requestToolBar();
        // Fragments must exist before initPager hands them to the adapter.
        initFragments();
        initPager();

        mSupervisionsPresenter.loadAllLists();
    }

    private void initFragments() {
        waitFragment = restored(SupervisionWaitFragment.newInstance());
        fragments.add(waitFragment);

        pastFragment = restored(SupervisionListFragment.newInstance());
        fragments.add(pastFragment);
    }

    private void initPager() {
        titles.add("待督办");
        titles.add("已督办");
        // One title array is shared by the pager adapter and the tab layout, so tab labels line up
        // with the fragments.
        String[] titleArray = titles.toArray(new String[titles.size()]);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager(), fragments, titleArray);

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, two, so neither fragment is torn down while off screen.
        // Callbacks forwarded to it therefore still find its views.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setPageTransformer(true, new CardPageTransformer(activity));

        tabLayout.setViewPager(viewPager, titleArray);
    }

    @Override
    protected void handleEvent(BaseEvent baseEvent) {
        super.handleEvent(baseEvent);
        // Reloads both lists from the first page, without the dialog or any filters.
        if (baseEvent.getAction() == BaseEvent.Action.REFRESH_SUPERVISE_LIST) {
            mSupervisionsPresenter.loadAllLists();
        }
    }

    /***待办相关的方法*/

    @Override
    public void refreshSupervisesWaitSuccess() {
        // The four waiting callbacks below are forwarded to waitFragment.
        waitFragment.showData();
    }

    @Override
    public void loadMoreSupervisesWaitSuccess() {
        waitFragment.appendData();
    }

    @Override
    public void refreshSupervisesWaitFail(String message) {
        waitFragment.showError(message);
    }

    @Override
    public void loadMoreSupervisesWaitFail() {
        waitFragment.showNoMoreData();
    }

    /***已办相关的方法*/

    @Override
    public void refreshSupervisesPastSuccess() {
        // The four past callbacks below are forwarded to pastFragment's matching handlers.
        pastFragment.onRefreshPastSuccess();
    }

    @Override
    public void loadMoreSupervisesPastSuccess() {
        pastFragment.onLoadMorePastSuccess();
    }

    @Override
    public void refreshSupervisesPastFail(String message) {
        pastFragment.onRefreshPastFail(message);
    }

    @Override
    public void loadMoreSupervisesPastFail() {
        pastFragment.onLoadMorePastFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_supervisions;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * All three callbacks are empty, so tab changes trigger no loading.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
