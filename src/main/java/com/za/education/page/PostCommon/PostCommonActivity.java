/*
 * Hosts one CommonListFragment per public-facility option as swipeable tabs, and all of them share
 * one PostCommonPresenterImpl. initialize runs the presenter's init, sets the toolbar by role,
 * then builds the tabs. Presenter results arrive through refreshCommonsSuccess and
 * loadMoreCommonsSuccess and are forwarded to the fragment at the given position. Events from
 * other screens either push a saved record into a tab or make a tab reload, matched by tab title.
 */
package com.za.education.page.PostCommon;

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
import com.za.education.bean.Common;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.wxapi.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 采集管理
 */
@Route(path = "/post/post/common")
public class PostCommonActivity extends BaseActivity<PostCommonContract.PostCommonView, PostCommonContract.PostCommonPresenter>
        implements PostCommonContract.PostCommonView {

    @AnnotationsUtil.ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;
    @AnnotationsUtil.ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tabLayout;

    public static final String TAG = "PostBusinessActivity";
    private String[] titles;
    /**
     * Tab fragments in option order. Each index equals the pos its fragment was created with,
     * which is how presenter results find their tab.
     */
    ArrayList<BaseFragment> fragments;
    private CommonListFragment fragment;
    List<String> tabTitles = new ArrayList<>();
    public PostCommonPresenterImpl mPostCommonPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.act_post_common;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * Created once and kept in mPostCommonPresenter, the field fragments read in order to share
     * it.
     */
    @Override
    public PostCommonContract.PostCommonPresenter getPresenter() {
        if (mPostCommonPresenter == null) {
            mPostCommonPresenter = new PostCommonPresenterImpl();
        }
        return mPostCommonPresenter;
    }


    @Override
    protected void handleEvent(BaseEvent event) {
        // Action SAVE_WATERHEAD carries a Common and its tab title; action GET_WATERHEADS carries only a tab title and
        // reloads that tab from page 1. An unknown title falls back to tab 0, and duplicate titles
        // resolve to the first match.
        if (event.getAction() == BaseEvent.Action.SAVE_WATERHEAD) {
            Common common = (Common) event.getParams()[0];
            String tag = (String) event.getParams()[1];
            int position = 0;
            for (int i = 0; i < tabTitles.size(); i++) {
                if (tabTitles.get(i).equals(tag)) {
                    position = i;
                    break;
                }
            }
            ((CommonListFragment) fragments.get(position)).addCommon(common);
        } else if (event.getAction() == BaseEvent.Action.GET_WATERHEADS) {
            String tag = (String) event.getObject();
            int position = 0;
            for (int i = 0; i < tabTitles.size(); i++) {
                if (tabTitles.get(i).equals(tag)) {
                    position = i;
                    break;
                }
            }
            ((CommonListFragment) fragments.get(position)).loadData(true, false);
        }
    }

    @Override
    public void initialize() {
        // Must run first: it reads role and fills sourceList, which the title choice and
        // initPager depend on.
        mPostCommonPresenter.init();

        // Role 1 gets the collect title and an add button in the toolbar; other roles get the risk
        // title and no button.
        if (mPostCommonPresenter.role == 1) {
            mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_collect_infopf"));
        } else {
            mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_risk_infopf"));
        }
        if (mPostCommonPresenter.role == 1) {
            mToolBarData.setNavigationRightText("添加");
        }
        requestToolBar();

        initPager();
    }

    private void initPager() {
        List<SimpleItem> sourceItems = mPostCommonPresenter.sourceList;
        int i = 0;
        fragments = new ArrayList<>();
        // Each tab takes the option's value as both title and tag, and its id as productId.
        for (SimpleItem sourceItem : sourceItems) {
            tabTitles.add(sourceItem.getValue());
            fragment = CommonListFragment.newInstance(sourceItem.getValue(), sourceItem.getId(), i++);
            fragments.add(fragment);
        }
        // With no options, the pager gets no adapter and the tab bar is not bound.
        if (tabTitles.size() == 0) {
            return;
        }
        titles = tabTitles.toArray(new String[tabTitles.size()]);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabPagerAdapter);
        // Keeps every page alive, so results and events can reach any tab's fragment, not only the
        // visible one.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        CardPageTransformer cardPageTransformer = new CardPageTransformer(this.activity);
        viewPager.setPageTransformer(true, cardPageTransformer);
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_exit:
                back();
                break;
            case R.id.rl_rightNav:
                // Opens the entry screen with action 1, the same code a status -1 row opens with.
                openActivity("/service/postWaterhead", false, "PostAction", 1);
                break;
        }
    }

    public void refreshCommonsFail(String error) {

    }

    /**
     * The fragment still checks productId, so a result meant for a different product is ignored.
     */
    @Override
    public void refreshCommonsSuccess(int productId, List<Common> data, int position, int total) {
        ((CommonListFragment) fragments.get(position)).onRefreshSuccess(productId, data, total);
    }

    public void loadMoreCommonsFail() {

    }

    @Override
    public void loadMoreCommonsSuccess(int productId, List<Common> data, int position, int total) {
        ((CommonListFragment) fragments.get(position)).onLoadMoreSuccess(productId, data, total);
    }
}
