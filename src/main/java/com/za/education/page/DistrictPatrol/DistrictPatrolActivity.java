/*
 * Hosts three tabs, patrol, review and issued, in the ll_container area and restyles the tab bar
 * and toolbar for each one. initialize starts the presenter, builds the fragment list, adds the
 * first fragment and highlights tab 0. Taps on the three tab layouts reach onClick and go to
 * changeTab, which hides the current fragment and adds or shows the next; any other clicked view
 * is forwarded to whichever fragment is current. Load results come back through the view callbacks
 * and are passed to patrolFragment or reviewFragment. Events that refresh check spots or lists
 * make the presenter reload places.
 */
package com.za.education.page.DistrictPatrol;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/district/patrol")
public class DistrictPatrolActivity
        extends BaseActivity<DistrictPatrolContract.DistrictPatrolView, DistrictPatrolContract.BasePatrolPresenter>
        implements DistrictPatrolContract.DistrictPatrolView {

    public static final String TAG = "DistrictPatrolActivity";

    /**
     * PATROL, REVIEW and ISSUED equal their index in fragments, matching the order in initFragments.
     * updateTabs takes the same values.
     */
    public static final int FRAGMENT_PATROL = 0;
    public static final int FRAGMENT_REVIEW = 1;
    public static final int FRAGMENT_ISSUED = 2;

    /**
     * Holds the patrol, review and issued fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_patrol)
    private LinearLayout patrolLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_review)
    private LinearLayout reviewLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_issued)
    private LinearLayout issuedLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_patrol)
    private TextView patrolText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_review)
    private TextView reviewText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_issued)
    private TextView issuedText;

    /**
     * The fragment now visible in ll_container; switchContent compares against it so reselecting
     * the same tab does nothing.
     */
    private Fragment currentFragment;
    /**
     * These typed references point to the same instances held in fragments and are used to call
     * each fragment's own methods.
     */
    private DistrictPatrolFragment patrolFragment;
    private DistrictPatrolFragment2 reviewFragment;
    private PatrolIssuedFragment dispatchFragment;

    /**
     * Created lazily by getPresenter; initialize reads this field directly, so getPresenter must
     * have been called before it.
     */
    public DistrictPatrolPresenter mDistrictPatrolPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        this.mToolBarData.setTitle("安全巡查");
        this.mToolBarData.setNavigationRightIcon(R.mipmap.icon_scan);
        this.mToolBarData.setNavigationRightIconTwo(R.drawable.ic_add);
        super.requestToolBar();

        this.mDistrictPatrolPresenter.init();

        // initFragments must run first, because showFirstFragment reads fragments.get(0).
        this.initFragments();
        this.showFirstFragment();

        // Highlights the patrol tab to match the fragment just shown.
        this.updateTabs(0);
    }

    private void initFragments() {
        this.patrolFragment = DistrictPatrolFragment.newInstance();
        this.fragments.add(this.patrolFragment);

        this.reviewFragment = DistrictPatrolFragment2.newInstance();
        this.fragments.add(this.reviewFragment);

        this.dispatchFragment = PatrolIssuedFragment.newInstance();
        this.fragments.add(this.dispatchFragment);
    }

    private void showFirstFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Any fragment the manager already holds in ll_container, such as one restored after the
        // activity is recreated, is removed in the same transaction, so the new patrol fragment is
        // not drawn over it.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.ll_container) {
                fragmentTransaction.remove(restored);
            }
        }
        this.currentFragment = fragments.get(0);
        fragmentTransaction.add(R.id.ll_container, this.currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Handles clicks that onClick did not match by passing them to the current fragment, chosen by
     * its runtime type; if the current fragment is none of the three types, the click is dropped.
     */
    public void dispatcherClickListener(View view) {
        if (this.currentFragment instanceof DistrictPatrolFragment) {
            this.patrolFragment.onClick(view);
        } else if (this.currentFragment instanceof DistrictPatrolFragment2) {
            this.reviewFragment.onClick(view);
        } else if (this.currentFragment instanceof PatrolIssuedFragment) {
            this.dispatchFragment.onClick(view);
        }
    }

    /**
     * Gives the tab at position an orange-red background with white text and resets the other two
     * to white with normal text; a position other than 0, 1 or 2 changes nothing.
     */
    private void updateTabs(int position) {
        if (position == FRAGMENT_PATROL) {
            super.requestToolBar();
            this.patrolLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.orangered));
            this.reviewLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            this.issuedLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            this.patrolText.setTextColor(ResourceUtil.getColorRes(R.color.white));
            this.reviewText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
            this.issuedText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
        } else if (position == FRAGMENT_REVIEW) {
            super.requestToolBar();
            this.patrolLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            this.reviewLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.orangered));
            this.issuedLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            this.patrolText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
            this.reviewText.setTextColor(ResourceUtil.getColorRes(R.color.white));
            this.issuedText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
        } else if (position == FRAGMENT_ISSUED) {
            super.requestToolBar();
            this.patrolLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            this.reviewLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            this.issuedLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.orangered));
            this.patrolText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
            this.reviewText.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
            this.issuedText.setTextColor(ResourceUtil.getColorRes(R.color.white));
        }
    }

    @Override
    protected void handleEvent(BaseEvent baseEvent) {
        super.handleEvent(baseEvent);

        // Actions REFRESH_CHECK_SPOT_PLACE and REFRESH_CHECK_LIST both reload patrol places with refresh set. Other actions are
        // handled only by super.
        switch (baseEvent.getAction()) {
            case BaseEvent.Action.REFRESH_CHECK_SPOT_PLACE:
            case BaseEvent.Action.REFRESH_CHECK_LIST:
                this.mDistrictPatrolPresenter.loadPlaces(true);
                break;
        }
    }

    /**
     * Restyles the tabs before swapping the content; position indexes fragments, so only 0 to 2
     * are valid.
     */
    public void changeTab(int position) {
        this.updateTabs(position);
        this.setFragmentContent(position);
    }

    public void setFragmentContent(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // fragments.get throws for a position outside 0 to 2.
        Fragment fragment = fragments.get(position);
        this.switchContent(fragment);
        fragmentTransaction.commit();
    }

    /**
     * Keeps every tab's fragment alive once it has been added: the first visit adds it, later
     * visits only show it, and the outgoing fragment is hidden rather than removed, so each keeps
     * its state between switches.
     */
    public void switchContent(Fragment fragment) {
        if (this.currentFragment != fragment) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            if (!fragment.isAdded()) { // 先判断是否被add过
                fragmentTransaction.hide(this.currentFragment)
                        .add(R.id.ll_container, fragment)
                        .commit();
            } else {
                fragmentTransaction.hide(this.currentFragment)
                        .show(fragment)
                        .commit();
            }

            // Recorded after the commit so the next switch hides this fragment.
            this.currentFragment = fragment;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every view; the three tab ids are handled here, and every
        // other id goes to dispatcherClickListener.
        switch (v.getId()) {
            case R.id.ll_patrol:
                this.mToolBarData.setTitle("安全巡查");
                this.mToolBarData.setNavigationRightIcon(R.mipmap.icon_scan);
                this.mToolBarData.setNavigationRightIconTwo(R.drawable.ic_add);
                super.requestToolBar();
                this.mToolBarData.setShowSearchBox(false, "", null);
                this.changeTab(FRAGMENT_PATROL);
                break;
            case R.id.ll_review:
                this.mToolBarData.setTitle("安全巡查");
                // Passing 0 clears both right-hand icons on the review tab.
                this.mToolBarData.setNavigationRightIcon(0);
                this.mToolBarData.setNavigationRightIconTwo(0);
                super.requestToolBar();
                this.mToolBarData.setShowSearchBox(false, "", null);
                this.changeTab(FRAGMENT_REVIEW);
                break;
            case R.id.ll_issued:
                this.mToolBarData.setTitle("");
                this.mToolBarData.setNavigationRightIcon(0);
                this.mToolBarData.setNavigationRightIconTwo(0);
                // The issued tab swaps the title for a search box that uses searchActionListener,
                // set before requestToolBar redraws the toolbar.
                this.mToolBarData.setShowSearchBox(true, "请输入隐患描述", searchActionListener);
                super.requestToolBar();
                this.changeTab(FRAGMENT_ISSUED);
                break;
            default:
                this.dispatcherClickListener(v);
                break;
        }
    }

    @Override
    public DistrictPatrolContract.BasePatrolPresenter getPresenter() {
        // Creates the presenter on the first call and returns that same instance afterwards.
        if (this.mDistrictPatrolPresenter == null) {
            this.mDistrictPatrolPresenter = new DistrictPatrolPresenter();
        }
        return this.mDistrictPatrolPresenter;
    }

    @Override
    public void refreshPatrolSuccess() {
        // Patrol place results go to patrolFragment; a load-more failure carries no message and
        // only tells the fragment there is no more data.
        this.patrolFragment.onPlacesLoaded();
    }

    @Override
    public void loadMorePatrolSuccess() {
        this.patrolFragment.onMorePlacesLoaded();
    }

    @Override
    public void refreshPatrolPlacesFail(String message) {
        this.patrolFragment.showError(message);
    }

    @Override
    public void loadMorePatrolPlacesFail() {
        this.patrolFragment.onNoMoreData();
    }

    @Override
    public void refreshPatrolReviewPlansSuccess() {
        // Review plans, dispatches and review items all report to reviewFragment, each kind
        // through its own show, append, error and finish methods.
        this.reviewFragment.showPlanData();
    }

    @Override
    public void loadMorePatrolReviewPlansSuccess() {
        this.reviewFragment.appendPlanData();
    }

    @Override
    public void refreshPatrolReviewPlansFail(String message) {
        this.reviewFragment.showPlanError(message);
    }

    @Override
    public void loadMorePatrolReviewPlansFail() {
        this.reviewFragment.finishPlanLoad();
    }

    @Override
    public void refreshPatrolReviewDispatchesSuccess() {
        this.reviewFragment.showDispatchData();
    }

    @Override
    public void loadMorePatrolReviewDispatchesSuccess() {
        this.reviewFragment.appendDispatchData();
    }

    @Override
    public void refreshPatrolReviewDispatchesFail(String message) {
        this.reviewFragment.showDispatchError(message);
    }

    @Override
    public void loadMorePatrolReviewDispatchesFail() {
        this.reviewFragment.finishDispatchLoad();
    }

    @Override
    public void refreshReviewItemSuccess() {
        this.reviewFragment.showReviewData();
    }

    @Override
    public void loadMoreReviewItemsSuccess() {
        this.reviewFragment.appendReviewData();
    }

    @Override
    public void refreshReviewItemsFail(String message) {
        this.reviewFragment.showReviewError(message);
    }

    @Override
    public void loadMoreReviewItemsFail() {
        this.reviewFragment.finishReviewLoad();
    }

    /**
     * Reports the search IME action as handled and does nothing further with it; any other action
     * returns false so the editor's default handling applies.
     */
    private static boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                return true;
            default:
                break;
        }
        return false;
    }

    TextView.OnEditorActionListener searchActionListener = DistrictPatrolActivity::onSearchAction;

    @Override
    public int getLayoutId() {
        return R.layout.act_district_patrol;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
