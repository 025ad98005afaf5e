/*
 * Shows one emergency team member's details in labelled card rows and lets the user call or text
 * that member's phone. The presenter reads the member from the launch bundle and calls
 * initValueToView, which copies each field into its row. The call button first requests a
 * permission under code 5, and only a granted result for that code places the call. The send
 * button opens an SMS screen directly.
 */
package com.za.education.page.EmergencyTeamDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.bean.SimpleItem;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

/**
 * Route path by which other screens open this page through ARouter.
 */
@Route(path = "/service/emergencyteamdetail")
public class EmergencyTeamDetailActivity extends BaseActivity<EmergencyTeamContract.EmergencyTeamView, EmergencyTeamContract.EmergencyTeamBasePresenter> implements EmergencyTeamContract.EmergencyTeamView {
    public static final String TAG = "EmergencyTeamDetailActivity";
    private EmergencyTeamDetailPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_name) private CardItem nameItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_category) private CardItem categoryItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_position) private CardItem positionItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_gender) private CardItem genderItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_age) private CardItem ageItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_idCard) private CardItem idCardItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_phone) private CardItem phoneItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_company) private CardItem companyItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_address) private CardItem addressItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("应急队伍");
        requestToolBar();

        // Runs after the toolbar is set up; init reads the bundle and fills the rows at once, with
        // no network request.
        presenter.init();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_call:
                // Code 5 must match the check in handlePermissionResult, otherwise a granted
                // result would never place the call.
                requestPermission(5);
                break;
            case R.id.btn_send:
                sendMessage(presenter.team.getPhone());
                break;
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean granted) {
        super.handlePermissionResult(requestCode, granted);
        if (requestCode == 5 && granted) {
            callPhone(presenter.team.getPhone());
        }
    }

    /**
     * ACTION_CALL dials immediately with no confirmation screen; within this class it is reached
     * only through the granted permission result.
     */
    @SuppressLint("MissingPermission")
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    public void sendMessage(String phoneNumber) {
        // An smsto URI opens a messaging app with the recipient already filled in, and it needs no
        // runtime permission.
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("", phoneNumber);
        this.startActivity(intent);
    }

    @Override
    public EmergencyTeamContract.EmergencyTeamBasePresenter getPresenter() {
        // Created on the first call and kept in the field, so the instance returned here is the
        // same one whose team the click handlers read.
        if (presenter == null) {
            presenter = new EmergencyTeamDetailPresenter();
        }
        return presenter;
    }

    private void bindItem(CardItem item, SimpleItem simpleItem){
        item.setText(simpleItem.getValue());
        // The SimpleItem is kept as the row's tag alongside its displayed value.
        item.setTag(simpleItem);
    }

    @Override
    public void initValueToView() {
        bindItem(nameItem,new SimpleItem(presenter.team.getName()));
        bindItem(categoryItem,new SimpleItem(presenter.team.getTeamType()));
        bindItem(positionItem,new SimpleItem(presenter.team.getPosition()));
        bindItem(genderItem,new SimpleItem(presenter.team.getSex()));
        bindItem(ageItem,new SimpleItem(presenter.team.getAge()));
        bindItem(idCardItem,new SimpleItem(presenter.team.getIdCard()));
        bindItem(phoneItem,new SimpleItem(presenter.team.getPhone()));
        bindItem(companyItem,new SimpleItem(presenter.team.getCompany()));
        bindItem(addressItem,new SimpleItem(presenter.team.getAddress()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_team_detail;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    public void initSuccess() {

    }
}
