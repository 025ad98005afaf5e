/*
 * Shows the emergency warning menu, with one entry for forecasts and one for reports, each opening
 * its own route. The toolbar title is looked up from AppDataStore by key. The presenter holds no
 * logic, so all behaviour is click routing.
 */
package com.za.education.page.Warning;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;

@Route(path = "/emergency/warning/")
public class WarningActivity extends BaseActivity<WarningContract.WarningView, WarningContract.WarningPresenterBase>
        implements WarningContract.WarningView {

    public static final String TAG = "WarningActivity";

    /**
     * Created lazily in getPresenter; later calls return this same instance.
     */
    public WarningPresenter mWarningPresenter;

    @Override
    public WarningContract.WarningPresenterBase getPresenter() {
        if (null == mWarningPresenter) {
            mWarningPresenter = new WarningPresenter();
        }
        return mWarningPresenter;
    }

    @Override
    public void initialize() {
        // The title text comes from AppDataStore under this key rather than from a fixed string.
        this.mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_emergency_forecast"));
        this.requestToolBar();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        switch (vid) {
            case R.id.ll_forecast:
                openActivity("/service/emergencyWarnings");
                break;
            case R.id.ll_report:
                openActivity("/service/emergencyReports");
                break;
            // Other clicks get only the base class handling from super.onClick.
            default:
                break;
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_warning;
    }
}
