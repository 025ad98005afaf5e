/*
 * Shows a place's hazard-correction status. A header holds the place's name, category, community
 * and address, and a tabbed pager holds hazard lists: waiting and done, plus cancelled and
 * to-distribute when the user has permission. One DangerCorrectPresenter, kept in a public field,
 * is shared with the fragments, and each of this view's callbacks forwards the presenter's results
 * to the matching fragment. Clicks that this class does not handle go to the fragment of the
 * visible tab. Calling a contact goes through a chooser, then permission request 5, then an
 * ACTION_CALL intent.
 */
package com.za.education.page.DangerCorrect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.za.education.R;
import com.za.education.adapter.TabPagerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.base.BaseFragment;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil.ViewInject;
import com.za.education.util.DialogHelper;
import com.za.education.wxapi.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/danger/correct")
public class DangerCorrectActivity extends BaseActivity<DangerCorrectContract.DangerCorrectView, DangerCorrectContract.DangerCorrectPresenterBase>
        implements DangerCorrectContract.DangerCorrectView {
    public static final String TAG = "DangerDetailActivity";

    @ViewInject(viewId = R.id.edt_name)
    private TextView nameView;

    @ViewInject(viewId = R.id.tv_point_type)
    private TextView pointTypeView;

    @ViewInject(viewId = R.id.tv_point_area)
    private TextView pointAreaView;

    @ViewInject(viewId = R.id.edt_address)
    private TextView addressView;

    @ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tabLayout;

    /**
     * Public so that the tab fragments can read it from the host instead of creating their own
     * presenter.
     */
    public DangerCorrectPresenter mDangerCorrectPresenter;

    @ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;

    private DoneFragment doneFragment;
    private DangerCorrectFragment waitFragment;
    private DangerCancelFragment cancelFragment;
    private DistributeFragment distributeFragment;

    private BaseFragment currentFragment;

    /**
     * Set by the contact chooser and read when the call-permission result arrives.
     */
    private String phoneNumber;

    @Override
    public DangerCorrectContract.DangerCorrectPresenterBase getPresenter() {
        if (mDangerCorrectPresenter == null) {
            mDangerCorrectPresenter = new DangerCorrectPresenter();
        }
        return mDangerCorrectPresenter;
    }


    @Override
    public void initialize() {
        mDangerCorrectPresenter.init();

        mToolBarData.setTitle("整改详情");
        mToolBarData.setNavigationRightText("检查记录");
        requestToolBar();

        // initFragments must run before initPager, which builds the pager adapter from the
        // fragments list.
        initFragments();
        initPager();

    }


    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();

    private void initFragments() {

        // The order fragments are added here fixes the tab order: waiting, done, cancelled, then distribute.
        waitFragment = restored(DangerCorrectFragment.newInstance());
        fragments.add(waitFragment);//待整改

        doneFragment = restored(DoneFragment.newInstance());
        fragments.add(doneFragment);//已整改


        // These permission tests are repeated in initPager and handleEvent, and all three
        // must agree so that titles and fragments stay in step. Without a permission, its
        // fragment stays null.
        if (AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:delete") || AppDataStore.getInstance().getUser().checkPermission("danger:verify")) {
            cancelFragment = restored(DangerCancelFragment.newInstance());
            fragments.add(cancelFragment);//已销号
        }
        // For example, a user with only place:danger:distribute gets three tabs: the to-distribute
        // list sits at index 2 and cancelFragment stays null. danger:verify alone unlocks all four
        // tabs.
        if (AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:distribute") || AppDataStore.getInstance().getUser().checkPermission("danger:verify")) {
            distributeFragment = restored(new DistributeFragment());
            fragments.add(distributeFragment);//待分发
        }

    }

    private void initPager() {
        tabTitles.add("待整改");
        tabTitles.add("已整改");
        if (AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:delete") || AppDataStore.getInstance().getUser().checkPermission("danger:verify")) {
            tabTitles.add("已销号");
        }
        if (AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:distribute") || AppDataStore.getInstance().getUser().checkPermission("danger:verify")) {
            tabTitles.add("待分发");
        }

        String[] titleArray = tabTitles.toArray(new String[tabTitles.size()]);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleArray);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so every tab's fragment is kept alive and can
        // receive results even when its list is not on screen.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setPageTransformer(true, new CardPageTransformer(activity));
        tabLayout.setViewPager(viewPager, titleArray);
        // currentFragment starts as the first tab and then follows every page change, so
        // dispatched clicks reach the tab on screen.
        currentFragment = fragments.get(viewPager.getCurrentItem());
        // position indexes fragments, and this is valid because the pager adapter was built from
        // that same list.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentFragment = fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Fills the header from presenter.placeInfo, which must already be loaded when this is called.
     */
    @Override
    public void initDetailSuccess() {
        nameView.setText(mDangerCorrectPresenter.placeInfo.getPlaceName());
        pointTypeView.setText(mDangerCorrectPresenter.placeInfo.getSecondCategory());
        pointAreaView.setText(mDangerCorrectPresenter.placeInfo.getCommunityName());
        addressView.setText(mDangerCorrectPresenter.placeInfo.getBusinessAddress());

    }

    @Override
    protected void handleEvent(BaseEvent baseEvent) {
        super.handleEvent(baseEvent);

        // On event action WAIT_RECHECK_LIST, every tab the user is permitted to see is refreshed, without the
        // loading view.
        if (baseEvent.getAction() == BaseEvent.Action.WAIT_RECHECK_LIST) {
            // Results reach the fragments through the callbacks below, so the cancelled and
            // to-distribute loads are skipped exactly when those fragments were never created.
            mDangerCorrectPresenter.loadWaitDangers(true, false);
            mDangerCorrectPresenter.loadDoneDangers(true, false);

            if (AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:delete") || AppDataStore.getInstance().getUser().checkPermission("danger:verify")) {
                mDangerCorrectPresenter.loadCancelDangers(true, false);
            }
            if (AppDataStore.getInstance().getUser().checkPlacePermission("place:danger:distribute") || AppDataStore.getInstance().getUser().checkPermission("danger:verify")) {
                mDangerCorrectPresenter.loadDistributeDangers(true, false);
            }
        }
    }

    /**
     * Each callback below hands one presenter result to one fragment. Init and load-more successes
     * show or append data, and refresh failures show the message. Load-more failures call the
     * fragment's end-of-data or load-more-error method.
     */
    @Override
    public void initDoneSuccess() {
        doneFragment.showDoneData();
    }

    @Override
    public void loadMoreDoneSuccess() {
        doneFragment.appendDoneData();
    }

    @Override
    public void refreshDoneFail(String message) {
        doneFragment.showError(message);
    }

    @Override
    public void loadMoreDoneFail() {
        doneFragment.showNoMoreData();
    }

    @Override
    public void initWaitSuccess() {
        waitFragment.showData();
    }

    @Override
    public void loadMoreWaitSuccess() {
        waitFragment.showMoreData();
    }

    @Override
    public void refreshWaitFail(String message) {
        waitFragment.showError(message);
    }

    @Override
    public void loadMoreWaitFail() {
        waitFragment.showNoMoreData();
    }

    /**
     * cancelFragment is null without the delete or verify permission, so these four callbacks must
     * only be reached for users who have one of them.
     */
    @Override
    public void initCancelSuccess() {
        cancelFragment.showInitData();
    }

    @Override
    public void loadMoreCancelSuccess() {
        cancelFragment.appendData();
    }

    @Override
    public void refreshCancelFail(String message) {
        cancelFragment.showError(message);
    }

    @Override
    public void loadMoreCancelFail() {
        cancelFragment.showLoadMoreError();
    }

    /**
     * distributeFragment likewise exists only when the user has the distribute or verify
     * permission.
     */
    @Override
    public void initDistributeSuccess() {
        distributeFragment.showDistributeData();
    }

    @Override
    public void loadMoreDistributeSuccess() {
        distributeFragment.appendDistributeData();
    }


    @Override
    public void refreshDistributeFail(String message) {
        distributeFragment.showError(message);
    }

    @Override
    public void loadMoreDistributeFail() {
        distributeFragment.showNoMoreData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // super.onClick sees every click first; only tv_connect and rl_rightNav are handled in
        // this method.
        switch (view.getId()) {
            case R.id.tv_connect:
                // With no contacts, the tap does nothing.
                if (mDangerCorrectPresenter.connectItems.size() == 0) {
                    return;
                }
                DialogHelper.showChoice(this, mDangerCorrectPresenter.connectItems, "单位联系人", new PositionClickListener() {
                    @Override
                    public void onClick(int position, View itemView) {
                        DialogHelper.dismissChoice();
                        SimpleItem item = (SimpleItem) itemView.getTag();
                        // The chosen SimpleItem carries the phone number as its tag. 5 is the
                        // request code that handlePermissionResult checks for.
                        phoneNumber = (String) item.getTag();
                        requestPermission(5);
                    }
                });
                break;
            case R.id.rl_rightNav:
                // The right toolbar action opens the place history page with the presenter's
                // placeId.
                openActivity("/service/place/history", false, "placeId", mDangerCorrectPresenter.placeId);
                break;
            default:
                dispatcherClickListener(view);
                break;

        }
    }


    /**
     * 把点击事件交给当前选中的Fragment处理
     */

    public void dispatcherClickListener(View view) {
        // Tests the type of currentFragment but calls the matching field. That field holds the
        // same instance, because fragments was filled from those fields.
        if (currentFragment instanceof DoneFragment) {
            doneFragment.onClick(view);
        } else if (currentFragment instanceof DangerCorrectFragment) {
            waitFragment.onClick(view);
        } else if (currentFragment instanceof DangerCancelFragment) {
            cancelFragment.onClick(view);
        } else if (currentFragment instanceof DistributeFragment) {
            distributeFragment.onClick(view);
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        // A granted result with an empty number places no call. A denied result shows a toast
        // asking the user to enable the phone permission in settings.
        if (requestCode == 5) {
            if (granted) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callPhone(phoneNumber);
                }
            } else {
                showToast("通话权限已被禁用，请在应用权限管理中开启");
            }
        }
    }

    /**
     * ACTION_CALL places the call directly and requires the CALL_PHONE permission; for example,
     * 12345 becomes the URI tel:12345. It is reached from handlePermissionResult once request 5 is
     * granted.
     */
    @SuppressLint("MissingPermission")
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_danger_correct;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
