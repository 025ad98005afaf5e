/*
 * Hosts the emergency readiness screen as three swipeable tabs, for teams, equipment and plans,
 * and owns the one EmergencyReadyPresenter that the three fragments share. The presenter reports
 * every list result to this activity through the contract callbacks, and each callback only
 * forwards to the matching fragment's handler. initialize sets the toolbar, builds the fragments
 * and then the pager, and posts the first load of all three lists.
 */
package com.za.education.page.EmergencyReady;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.za.education.R;
import com.za.education.adapter.TabPagerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.base.BaseFragment;
import com.za.education.util.AnnotationsUtil;
import com.za.education.wxapi.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急准备
 */
@Route(path = "/service/emergencyready")
public class EmergencyReadyActivity extends BaseActivity<EmergencyReadyContract.EmergencyReadyView,
        EmergencyReadyContract.EmergencyReadyPresenterBase> implements EmergencyReadyContract.EmergencyReadyView {

    public static final String TAG = "EmergencyReadyActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;
    @AnnotationsUtil.ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tabLayout;
    /**
     * Public so the list fragments can reach it through their activity reference; it is assigned
     * only in getPresenter.
     */
    public EmergencyReadyPresenter mEmergencyReadyPresenter;


    private EmergencyTeamFragment teamFragment;
    private EmergencyEquipmentListFragment equipmentFragment;
    private EmergencyPlanListFragment planFragment;
    /**
     * Filled in the same order as titles: team, equipment, plan.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_ready;
    }

    @Override
    public String getTagName() {
        return TAG;
    }


    @Override
    public EmergencyReadyContract.EmergencyReadyPresenterBase getPresenter() {
        // Created once, so the fragments and the contract callbacks all work against the same
        // instance and its lists.
        if (mEmergencyReadyPresenter == null) {
            mEmergencyReadyPresenter = new EmergencyReadyPresenter();
        }
        return mEmergencyReadyPresenter;
    }

    @Override
    public void initialize() {
        // The title text is looked up by the key appmenu_emergency_prepare rather than written
        // here.
        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_emergency_prepare"));
        requestToolBar();

        // The fragments must exist before initPager, which hands this list to the pager
        // adapter.
        initFragments();
        initPager();

        // Loads page 1 of all three lists. The result callbacks below call straight into the
        // fragments, whose views the pager makes at its first layout, so the load is posted.
        viewPager.post(() -> mEmergencyReadyPresenter.init());
    }

    private void initFragments(){
        // Each fragment is kept in a field as well as in the list, because the result callbacks
        // below call it directly.
        teamFragment = restored(EmergencyTeamFragment.newInstance());
        fragments.add(teamFragment);
        equipmentFragment = restored(EmergencyEquipmentListFragment.newInstance());
        fragments.add(equipmentFragment);
        planFragment = restored(EmergencyPlanListFragment.newInstance());
        fragments.add(planFragment);
    }


    private void initPager(){
        titles.add("应急队伍");
        titles.add("应急物资管理");
        titles.add("应急预案");

        // The same array feeds both the pager adapter and the tab layout, so the tab labels and
        // pages agree.
        String[] titleArray = titles.toArray(new String[titles.size()]);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleArray);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of three keeps every tab's fragment alive. The callbacks need
        // this because results arrive for all three lists, not just for the visible tab.
        viewPager.setOffscreenPageLimit(titles.size());
        // true makes the pager draw pages in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, new CardPageTransformer(activity));

        tabLayout.setViewPager(viewPager, titleArray);
    }

    @Override
    public void refreshEmergencyTeamsSuccess(){
        // Team results go to the show-prefixed handlers of EmergencyTeamFragment; the other two
        // tabs use on-prefixed ones.
        teamFragment.showRefreshSuccess();
    }

    @Override
    public void refreshEmergencyTeamsFail(String message){
        teamFragment.showRefreshFail(message);
    }

    @Override
    public void loadMoreEmergencyTeamsSuccess(){
        teamFragment.showLoadMoreSuccess();
    }

    @Override
    public void loadMoreEmergencyTeamsFail(){
        teamFragment.showLoadMoreFail();
    }



    @Override
    public void refreshEmergencyEquipmentsSuccess(){
        equipmentFragment.onRefreshSuccess();
    }

    @Override
    public void loadMoreEmergencyEquipmentsSuccess(){
        equipmentFragment.onLoadMoreSuccess();
    }

    @Override
    public void refreshEmergencyEquipmentsFail(String message){
        equipmentFragment.onRefreshFail(message);
    }

    @Override
    public void loadMoreEmergencyEquipmentsFail(){
        equipmentFragment.onLoadMoreFail();
    }


    @Override
    public void refreshEmergencyPlansSuccess(){
        planFragment.onRefreshSuccess();
    }

    @Override
    public void loadMoreEmergencyPlansSuccess(){
        planFragment.onLoadMoreSuccess();
    }

    @Override
    public void refreshEmergencyPlansFail(String message){
        planFragment.onRefreshFail(message);
    }

    @Override
    public void loadMoreEmergencyPlansFail(){
        planFragment.onLoadMoreFail();
    }


}
