/*
 * Lets the user pick check template points from two tabs and returns the picked ones to the
 * caller. The presenter splits the CheckItems extra into normal and special lists. Each tab's
 * fragment reads its list from the presenter and mirrors its selection back into selectedNormal or
 * selectedSpecial. The confirm button merges both selections and finishes with them as the result.
 * init must run before the fragments are built, because their views read the presenter's lists.
 */
package com.za.education.page.RiskPart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.util.CollectionUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.za.education.R;
import com.za.education.adapter.TabPagerAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.base.BaseFragment;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckTemplatePoint;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.JsonUtils;
import com.za.education.util.LogUtil;
import com.za.education.wxapi.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/riskpart")
public class RiskPartActivity
        extends BaseActivity<RiskPartContract.RiskPartView, RiskPartContract.RiskPartPresenterBase>
        implements RiskPartContract.RiskPartView {

    public static final String TAG = "RiskPartActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tabLayout;
    @AnnotationsUtil.ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;

    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private RiskPartNormalFragment normalFragment;
    private RiskPartSpecialFragment specialFragment;
    private final List<String> tabTitles = new ArrayList<>();
    /**
     * Public because both fragments cast their host to this class and read this field;
     * getPresenter sets it, and the whole screen shares it.
     */
    public RiskPartPresenter mRiskPartPresenter;
    private View.OnClickListener bottomClickListener = v -> onConfirmClick(v);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("选择部位");
        requestToolBar();

        showBottomButton("确定添加", bottomClickListener);
        mRiskPartPresenter.init();
        initFragments();
        initPager();
    }

    /**
     * 确定添加考核项目
     */
    private void onConfirmClick(View v) {
        ArrayList<CheckTemplatePoint> result = new ArrayList<>();
        LogUtil.log(JsonUtils.toJson(mRiskPartPresenter.selectedNormal) + "====normal");
        LogUtil.log(JsonUtils.toJson(mRiskPartPresenter.selectedSpecial) + "====special");
        // With nothing picked in either tab, a toast is shown and the screen stays open.
        if (CollectionUtil.isEmpty(mRiskPartPresenter.selectedNormal)
                && CollectionUtil.isEmpty(mRiskPartPresenter.selectedSpecial)) {
            showToast("请选择一个吧!");
            return;
        }
        // Normal picks come first, then special ones: two normal and one special give a three-item
        // list with the special point last.
        result.addAll(mRiskPartPresenter.selectedNormal);
        result.addAll(mRiskPartPresenter.selectedSpecial);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("CheckItems", result);
        // The merged list travels under the same CheckItems key the presenter read its input from,
        // with result code RESULT_OK.
        destoryActivity(Activity.RESULT_OK, intent);
    }

    private void initFragments() {
        normalFragment = RiskPartNormalFragment.newInstance();
        // Adding order sets the tab order: index 0 is the normal fragment and index 1 the special
        // one, matching tabTitles.
        fragments.add(normalFragment);
        specialFragment = RiskPartSpecialFragment.newInstance();
        fragments.add(specialFragment);
    }

    private void initPager() {
        tabTitles.add("重点部位");
        tabTitles.add("特殊部位");
        String[] titles = tabTitles.toArray(new String[tabTitles.size()]);
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mTabPagerAdapter);
        // With two pages, a limit of 2 keeps both fragments' views alive while switching tabs. As
        // a result, initViews does not run again and replace an adapter that holds the current
        // checks.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setPageTransformer(true, new CardPageTransformer(activity));
        tabLayout.setViewPager(viewPager, titles);
    }

    public void initSuccess() {

    }

    @Override
    public RiskPartContract.RiskPartPresenterBase getPresenter() {
        if (mRiskPartPresenter == null) {
            mRiskPartPresenter = new RiskPartPresenter();
        }
        return mRiskPartPresenter;
    }

    public void forwardTaskSuccess() {
        // Posts event REFRESH_MY_TASK_DETAIL and closes without setting a result.
        sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_MY_TASK_DETAIL));
        destoryActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_risk_part;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
