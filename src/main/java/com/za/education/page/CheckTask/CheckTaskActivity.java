/*
 * Hosts the check-task screen: a pager with a "my tasks" tab and, for users with the task:new
 * permission, a second tab for the tasks they sent. It owns the one CheckTaskPresenter that both
 * fragments read from, and it acts as that presenter's view, passing each list callback on to the
 * matching fragment. initialize builds the fragments, then the tabs, then starts the first load;
 * later task events reload both lists. On the second tab the toolbar's right text offers
 * publishing a task, and tapping it opens the new-task screen.
 */
package com.za.education.page.CheckTask;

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
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.wxapi.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/task/check/taskmanagement")
public class CheckTaskActivity extends BaseActivity<CheckTaskContract.CheckTaskView, CheckTaskContract.CheckTaskPresenterBase>
    implements CheckTaskContract.CheckTaskView {
    public static final String TAG = "CheckTaskActivity";

    @ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;
    @ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tabLayout;

    /**
     * Public so the fragments can reach this same presenter instance; it is created lazily in
     * getPresenter.
     */
    public CheckTaskPresenter mCheckTaskPresenter;
    private MyTaskFragment myTaskFragment;
    private AssignTaskFragment assignTaskFragment;
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();




    @Override
    public CheckTaskContract.CheckTaskPresenterBase getPresenter() {
        if (mCheckTaskPresenter == null) {
            mCheckTaskPresenter = new CheckTaskPresenter();
        }
        return mCheckTaskPresenter;
    }

    @Override
    public void initialize() {
        // Uses the field set by getPresenter, so getPresenter must have run before initialize.
        mCheckTaskPresenter.init();
        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_check_task"));

        requestToolBar();
        // The fragments must exist before initTabs builds the pager adapter from them,
        // and before the first load whose callbacks reach them.
        initFragments();
        initTabs();
        mCheckTaskPresenter.refreshTasks();
    }

    private void initFragments() {
        myTaskFragment = restored(MyTaskFragment.newInstance());
        fragments.add(myTaskFragment);

        // Same check as in initTabs. Fragments and titles must stay equal in length and
        // order.
        if (AppDataStore.getInstance().getUser().checkPermission("task:new")) {
            assignTaskFragment = restored(AssignTaskFragment.newInstance());
            fragments.add(assignTaskFragment);
        }
    }

    private void initTabs() {
        titles.add("我的任务");
        if (AppDataStore.getInstance().getUser().checkPermission("task:new")) {
            titles.add("下达任务");
        } else {
            // With only one page, the tab strip is hidden.
            tabLayout.setVisibility(View.GONE);
        }
        String[] mTitles = titles.toArray(new String[titles.size()]);
        // The adapter pairs fragments and titles by index.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(adapter);
        // Keeps every page's view alive, so a list callback for the tab that is not on screen
        // still finds that fragment's views.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setPageTransformer(true, new CardPageTransformer(activity));
        tabLayout.setViewPager(viewPager,mTitles);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            updateToolbarForPage(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    protected void updateToolbarForPage(int position) {
        // Any page after the first shows the publish text only with task:new, and page 0 clears
        // it; the toolbar is redrawn after either change.
        if (position > 0) {
            mToolBarData.setNavigationRightText(AppDataStore.getInstance().getUser().checkPermission("task:new") ? "发布任务" : "");
        } else {
            mToolBarData.setNavigationRightText("");
        }
        requestToolBar();
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);

        // Each of these events (forwarded, published, processed by TaskDetail) reloads both lists
        // from the first page.
        if (event.getAction() == BaseEvent.Action.GET_MY_TASKS
            || event.getAction() == BaseEvent.Action.GET_ASSIGN_TASKS
            || event.getAction() == BaseEvent.Action.GET_TASK_TODO_MESSAGE) {

            mCheckTaskPresenter.refreshTasks();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // Tapping the toolbar's right item, which carries the publish text on the second tab,
            // opens the new-task screen.
            case R.id.rl_rightNav : {
                openActivity("/task/new");
            } break;
        }
    }

    /**
     * myTaskFragment is always created in initFragments, so the my-task callbacks can reach it
     * once initialize has run.
     */
    @Override
    public void initMyTaskSuccess() {
        myTaskFragment.showFirstPage();
    }

    @Override
    public void loadMoreMyTaskSuccess() {
        myTaskFragment.appendPage();
    }

    @Override
    public void refreshMyTaskFail(String msg) {
        myTaskFragment.showError(msg);
    }

    @Override
    public void loadMoreMyTaskFail() {
        myTaskFragment.stopLoadingMore();
    }

    /**
     * The assign-task callbacks use assignTaskFragment, which exists only with task:new. They come
     * from listMySend requests, which refreshTasks starts only under that same permission.
     */
    @Override
    public void initAssignTaskSuccess() {
        assignTaskFragment.showFirstPage();
    }

    @Override
    public void loadMoreAssignTaskSuccess() {
        assignTaskFragment.appendPage();
    }

    @Override
    public void refreshAssignTaskFail(String msg) {
        assignTaskFragment.showError(msg);
    }

    @Override
    public void loadMoreAssignTaskFail() {
        assignTaskFragment.stopLoadingMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_task;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
