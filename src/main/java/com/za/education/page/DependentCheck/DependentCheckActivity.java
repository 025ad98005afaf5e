/*
 * Hosts four tab fragments (dependent, industry, patrol, company), showing one at a time inside
 * ll_container and forwarding presenter results to them. initialize reads the presenter's bundle
 * values, fills the fragment list in constant order, adds the start fragment chosen by the
 * bundle's position and styles the tab bar. Tab clicks go through changeTab, which restyles the
 * bar and then hides the current fragment while adding or showing the chosen one. The presenter is
 * created in getPresenter and kept in a public field that the fragments also use, and each of its
 * success and error callbacks is passed to the fragment of the matching tab.
 */
package com.za.education.page.DependentCheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/place/dependent/check")
public class DependentCheckActivity extends BaseActivity<DependentCheckContract.DependentCheckView, DependentCheckContract.DependentCheckPresenterBase> implements DependentCheckContract.DependentCheckView {

    /**
     * Static, so one value is shared by every instance of this activity; initialize sets it from
     * the presenter and only showStartFragment reads it.
     */
    private static int position;
    private String tag = DependentCheckActivity.class.getSimpleName();

    @AnnotationsUtil.ViewInject(viewId = R.id.ll_dependent)
    private LinearLayout dependentLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_industry)
    private LinearLayout industryLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_patrol)
    private LinearLayout patrolLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.ll_company)
    private LinearLayout companyLayout;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_dependent)
    private TextView dependentText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_industry)
    private TextView industryText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_patrol)
    private TextView patrolText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_company)
    private TextView companyText;

    /**
     * Indexed by the FRAGMENT_ constants and filled once by initFragments, after which it holds
     * exactly four entries.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private DependentCheckFragment2 dependentFragment;
    private IndustryCheckFragment industryFragment;
    private DependentCheckFragment3 patrolFragment;
    private DependentCheckFragment companyFragment;
    /**
     * The fragment now visible. switchContent hides it before showing another, so
     * showStartFragment must set it before any tab click.
     */
    private Fragment currentFragment;

    /**
     * These must match the add order in initFragments, because fragments.get(position) uses them
     * as indexes.
     */
    public final static int FRAGMENT_DEPENDENT = 0;
    public final static int FRAGMENT_INDUSTRY = 1;
    public final static int FRAGMENT_PATROL = 2;
    public final static int FRAGMENT_COMPANY = 3;

    /**
     * Public so a tab fragment can cast its activity and read result lists and counts from this
     * presenter, as DependentCheckFragment does.
     */
    public DependentCheckPresenter mDependentCheckPresenter;

    @Override
    public DependentCheckContract.DependentCheckPresenterBase getPresenter() {
        // Each call builds a new presenter and also keeps it in mDependentCheckPresenter, which
        // initialize and the fragments use.
        mDependentCheckPresenter = new DependentCheckPresenter();
        return mDependentCheckPresenter;
    }

    @Override
    public String getTagName() {
        return tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_dependent_check;
    }


    private int selectedTab;

    @Override
    public void initialize() {
        mToolBarData.setTitle("属地监查");
        requestToolBar();
        // Order matters: the bundle must be read before position is copied, and fragments must be
        // filled before showStartFragment indexes them. A position outside 0..3 makes
        // fragments.get throw.
        mDependentCheckPresenter.init();
        position = mDependentCheckPresenter.position;
        initFragments();
        showStartFragment();
        updateTabStyle(mDependentCheckPresenter.position);

    }

    /**
     * Creates the four fragments and adds them in the order DEPENDENT, INDUSTRY, PATROL, COMPANY;
     * the COMPANY slot holds a DependentCheckFragment.
     */
    private void initFragments() {
        dependentFragment = DependentCheckFragment2.newInstance();
        fragments.add(dependentFragment);
        industryFragment = IndustryCheckFragment.newInstance();
        fragments.add(industryFragment);
        patrolFragment = DependentCheckFragment3.newInstance();
        fragments.add(patrolFragment);
        companyFragment = DependentCheckFragment.newInstance();
        fragments.add(companyFragment);
    }

    /**
     * Only the start fragment is added here. The others are added by switchContent the first time
     * their tab is selected, so a tab never opened has no attached fragment.
     */
    private void showStartFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        currentFragment = fragments.get(position);
        transaction.add(R.id.ll_container, currentFragment);
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Maps each tab layout's id to its index constant. Any other id is left to BaseActivity's
        // handling.
        switch (v.getId()) {
            case R.id.ll_dependent:
                changeTab(FRAGMENT_DEPENDENT);
                break;
            case R.id.ll_industry:
                changeTab(FRAGMENT_INDUSTRY);
                break;
            case R.id.ll_patrol:
                changeTab(FRAGMENT_PATROL);
                break;
            case R.id.ll_company:
                changeTab(FRAGMENT_COMPANY);
                break;
            default:
                break;
        }

    }

    /**
     * Sets the toolbar title and highlights the tab at position with an orangered background and
     * white text, while the other three get a white background and the normal text colour. For
     * example, position 2 sets the title 综合巡查 and highlights patrolLayout. A value outside 0..3
     * changes nothing.
     */
    private void updateTabStyle(int position) {
        int normalTextColor = R.color.colorTextNormal;
        if (position == FRAGMENT_DEPENDENT) {
            mToolBarData.setTitle("属地监查");
            requestToolBar();
            dependentLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.orangered));
            industryLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            patrolLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            companyLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));

            dependentText.setTextColor(ResourceUtil.getColorRes(R.color.white));
            industryText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
            patrolText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
            companyText.setTextColor(ResourceUtil.getColorRes(normalTextColor));

        } else if (position == FRAGMENT_INDUSTRY) {
            mToolBarData.setTitle("行业监管");
            requestToolBar();
            dependentLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            industryLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.orangered));
            patrolLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            companyLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));

            dependentText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
            industryText.setTextColor(ResourceUtil.getColorRes(R.color.white));
            patrolText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
            companyText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
        } else if (position == FRAGMENT_PATROL) {
            mToolBarData.setTitle("综合巡查");
            requestToolBar();
            dependentLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            industryLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            patrolLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.orangered));
            companyLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));

            dependentText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
            industryText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
            patrolText.setTextColor(ResourceUtil.getColorRes(R.color.white));
            companyText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
        } else if (position == FRAGMENT_COMPANY) {
            mToolBarData.setTitle("企业自查");
            requestToolBar();
            dependentLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            industryLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            patrolLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.white));
            companyLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.orangered));

            dependentText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
            industryText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
            patrolText.setTextColor(ResourceUtil.getColorRes(normalTextColor));
            companyText.setTextColor(ResourceUtil.getColorRes(R.color.white));

        }
    }

    /**
     * Records the tab, restyles the bar, then swaps the visible fragment. The bar is restyled even
     * when the tab is already selected, but in that case switchContent does nothing.
     */
    public void changeTab(int position) {
        selectedTab = position;
        updateTabStyle(position);
        setFragmentContent(position);
    }


    /**
     * 选择内容显示
     *
     * @param position
     */
    public void setFragmentContent(final int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // fragments.get throws for an index outside 0..3. The actual swap runs in switchContent's
        // own transaction.
        Fragment toFragment = fragments.get(position);
        switchContent(toFragment);
        transaction.commit();
    }

    /**
     * 切换显示内容
     *
     * @param toFragment
     */
    public void switchContent(Fragment toFragment) {
        // Identity check, so reselecting the visible tab does nothing.
        if (currentFragment != toFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A fragment is added to ll_container the first time it is shown and is only hidden
            // and shown after that, so each one keeps its views and state between switches.
            if (!toFragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.ll_container, toFragment).commit();
            } else {
                transaction.hide(currentFragment).show(toFragment).commit();
            }
            currentFragment = toFragment;
        }
    }


    /**
     * Presenter callbacks go to the matching tab fragment, so initFragments must have run first.
     * The company tab uses showData instead of updateView.
     */
    @Override
    public void initDependentToValue() {
        dependentFragment.updateView();
    }

    @Override
    public void initIndustryToValue() {
        industryFragment.updateView();
    }

    @Override
    public void initPatrolToValue() {
        patrolFragment.updateView();
    }

    @Override
    public void initCompanyToValue() {
        companyFragment.showData();
    }

    @Override
    public void initDependentError(String message) {
        dependentFragment.showError(message);
    }

    @Override
    public void initIndustryError(String message) {
        industryFragment.showError(message);
    }

    @Override
    public void initPatrolError(String message) {
        patrolFragment.showError(message);
    }

    @Override
    public void initCompanyError(String message) {
        companyFragment.showError(message);
    }
}
