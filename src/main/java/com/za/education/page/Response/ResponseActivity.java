/*
 * Emergency response menu page. Its title comes from AppDataStore by resource key, and clicks on
 * three entries route to the front-line history, shelter report and emergency notice pages. The
 * presenter holds no state, so the page only navigates.
 */
package com.za.education.page.Response;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;

@Route(path = "/emergency/response")
public class ResponseActivity extends BaseActivity<ResponseContract.ResponseView, ResponseContract.ResponseBasePresenter>
        implements ResponseContract.ResponseView {
    public static final String TAG = "ResponseActivity";


    private ResponsePresenter presenter;


    @Override
    public ResponseContract.ResponseBasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new ResponsePresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle(AppDataStore.getInstance().getResNameByPath("appmenu_emergency_response"));
        requestToolBar();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each entry opens its route without waiting for a result; other view ids get only the
            // base handling from super.onClick.
            case R.id.ll_forefront://抢险前线
                openActivity("/service/live/history");
                break;
            case R.id.ll_refugePlace://避难场所
                openActivity("/post/emergency/place");//紧急避险场所上报
                break;
            case R.id.ll_notice://紧急通知
                openActivity("/service/emergencyNotices");//紧急通知
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_response;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
