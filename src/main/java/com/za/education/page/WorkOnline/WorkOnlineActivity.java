/*
 * Hosts the online-work screen: a ViewPager of list fragments driven by one WorkOnlinePresenter,
 * which it also exposes to those fragments. initialize builds the fragments and the pager, then
 * starts the first execute-item load and, when the work-manage page exists, the first work-manage
 * load. The presenter reports back through the WorkOnlineView callbacks here, and each callback
 * hands its result to the matching fragment. A WORK_ITEM event repeats the initial loads. The
 * toolbar's right-button text follows the selected page, and that button opens the /task/new/work
 * route.
 */
package com.za.education.page.WorkOnline;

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
 * Online-work screen: the execute-item list, and for users holding "task:new" the work-manage list
 * of their own works; with one page the tab strip is hidden.
 */
@Route(path = "/online/task/work")
public class WorkOnlineActivity extends BaseActivity<WorkOnlineContract.WorkOnlineView, WorkOnlineContract.Presenter> implements WorkOnlineContract.WorkOnlineView {
    public static final String TAG = "WorkOnlineActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.view_pager)
    private ViewPager mViewPager;
    @AnnotationsUtil.ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout mTabLayout;

    /**
     * Public so the fragments can read it in their initViews. It is created lazily by
     * getPresenter.
     */
    public WorkOnlinePresenter mWorkOnlinePresenter;
    private ExecuteListFragment mExecuteFragment;
    private WorkManageListFragment mWorkManageFragment;

    /**
     * The page order here must match mTitles, since the pager adapter pairs them by index.
     */
    private final ArrayList<BaseFragment> mFragments = new ArrayList<>();

    private final List<String> mTitles = new ArrayList<>();
    private int mPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_work_online;
    }

    @Override
    public WorkOnlineContract.Presenter getPresenter() {
        // Created once and then reused, so the activity and both fragments see the same lists and
        // page counters.
        if (mWorkOnlinePresenter == null) {
            mWorkOnlinePresenter = new WorkOnlinePresenter();
        }
        return mWorkOnlinePresenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_task_online"));
        requestToolBar();

        // The page to open first, taken from the launch bundle; it is 0 when the key is absent.
        mPosition = getBundle().getInt("position", 0);
        // Order matters: the adapter in initPager is built from mFragments, so the
        // fragments must be added first.
        initFragments();
        initPager();

        mWorkOnlinePresenter.init();
        if (mWorkManageFragment != null) {
            mWorkOnlinePresenter.loadWorkManages(true);
        }
        // ViewPager clamps an index past the last page, so position 1 without the work-manage page
        // lands on page 0.
        mViewPager.setCurrentItem(mPosition);
    }

    private void initFragments() {
        mExecuteFragment = restored(ExecuteListFragment.newInstance());
        mFragments.add(mExecuteFragment);
        // 有发布权限的用户多一页自己创建的工作
        if (AppDataStore.getInstance().getUser().checkPermission("task:new")) {
            mWorkManageFragment = restored(new WorkManageListFragment());
            mFragments.add(mWorkManageFragment);
        }
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // Action WORK_ITEM reloads the list from the first page.
        if (event.getAction() == BaseEvent.Action.WORK_ITEM) {
            mWorkOnlinePresenter.init();
            // The work-manage list is reloaded only if that page was created.
            if (mWorkManageFragment != null) {
                mWorkOnlinePresenter.loadWorkManages(true);
            }
        }
    }

    private void initPager() {
        mTitles.add("执行项");
        if (AppDataStore.getInstance().getUser().checkPermission("task:new")) {
            mTitles.add("工作管理");
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        String[] titles = mTitles.toArray(new String[mTitles.size()]);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, titles);

        mViewPager.setAdapter(pagerAdapter);
        // Keeping as many offscreen pages as there are titles keeps every page's fragment attached
        // while another page is shown.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mViewPager.setPageTransformer(true, new CardPageTransformer(activity));
        mTabLayout.setViewPager(mViewPager, titles);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_rightNav) {
            // Handles the right toolbar button, whose text onPageChanged sets only on pages after
            // the first.
            openActivity("/task/new/work");
        }
    }

    ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            onPageChanged(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    };

    protected void onPageChanged(int position) {
        // 工作管理页可创建工作
        mToolBarData.setNavigationRightText(position > 0 ? "创建工作" : "");
        requestToolBar();
    }

    /**
     * The execute callbacks below forward presenter results to the fragment set up in
     * initFragments.
     */
    @Override
    public void initExecuteItemSuccess() {
        mExecuteFragment.showExecuteItems();
    }

    @Override
    public void loadMoreExecuteItemSuccess() {
        mExecuteFragment.loadMoreExecuteItems();
    }

    @Override
    public void refreshExecuteFail(String msg) {
        mExecuteFragment.showError(msg);
    }

    @Override
    public void loadMoreExecuteFail() {
        mExecuteFragment.loadMoreFail();
    }

    /**
     * The work-manage callbacks dereference mWorkManageFragment, which is null without the
     * task:new permission. They are reached only after loadWorkManages, and that is started only
     * when this fragment exists.
     */
    @Override
    public void initWorkManageSuccess() {
        mWorkManageFragment.showWorkManages();
    }

    @Override
    public void loadMoreWorkManageSuccess() {
        mWorkManageFragment.loadMoreWorkManageItems();
    }

    @Override
    public void refreshWorkManageFail(String msg) {
        mWorkManageFragment.showError(msg);
    }

    @Override
    public void loadMoreWorkManageFail() {
        mWorkManageFragment.loadMoreFail();
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
