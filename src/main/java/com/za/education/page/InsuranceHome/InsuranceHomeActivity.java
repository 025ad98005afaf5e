/*
 * Insurance landing page. On start it has the presenter load the insurance options. Its two
 * entries open the order form or the policy list by route.
 */
package com.za.education.page.InsuranceHome;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;

/**
 * 保险首页：我要投保、我的保单
 */
@Route(path = "/service/insuranceHome")
public class InsuranceHomeActivity extends BaseActivity<InsuranceHomeContract.View, InsuranceHomeContract.Presenter>
        implements InsuranceHomeContract.View {

    public static final String TAG = "InsuranceHomeActivity";

    private InsuranceHomePresenter presenter;

    @Override
    public void initialize() {
        mToolBarData.setTitle("安全保险");
        requestToolBar();
        // Loads the options that the order page's pickers use; the order page also fetches them
        // itself when they are missing.
        presenter.loadConfig();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, and ids other than the two below do nothing further here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_insuranceOrder:
                openActivity("/service/insuranceOrder");
                break;
            case R.id.edt_insurances:
                openActivity("/service/insurances");
                break;
        }
    }

    @Override
    public InsuranceHomeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new InsuranceHomePresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_insurance_home;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
