/*
 * Alarm page that shows the user's enterprise as the place and sends the typed description as a
 * one-click alarm. initialize fills the place card and labels from AppDataStore and installs a
 * bottom "提交" button. Pressing the button passes the text to OneClickAlarmPresenter, which closes
 * the page on success.
 */
package com.za.education.page.OneClickAlarm;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

/**
 * 一键报警
 */
@Route(path = "/service/oneclickalarm")
public class OneClickAlarmActivity extends BaseActivity<OneClickAlarmContract.AlarmView, OneClickAlarmContract.AlarmPresenter> implements OneClickAlarmContract.AlarmView {
    public static final String TAG = "OneClickAlarmActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_placeName)
    private CardItem placeItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_businessAddress)
    private CardItem addressItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_desc)
    private EditText descInput;

    /**
     * This field is assigned only in getPresenter, which must therefore have run before the submit
     * button is pressed.
     */
    private OneClickAlarmPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_hand_alarm;
    }

    @Override
    public OneClickAlarmContract.AlarmPresenter getPresenter() {
        if (presenter == null) {
            presenter = new OneClickAlarmPresenter();
        }
        return presenter;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("一键报警");
        showBottomButton("提交", submitListener);
        requestToolBar();

        // The place name comes from the logged-in user's enterprise. The labels append "名称" and
        // "地址" to AppDataStore's place name, so a place name "X" gives the labels "X名称" and "X地址".
        placeItem.setText(AppDataStore.getInstance().getUser()
                .getEnterprise().getEnterpriseName());
        placeItem.setLabelText(AppDataStore.getInstance()
                .getPlaceName() + "名称");
        addressItem.setLabelText(AppDataStore.getInstance()
                .getPlaceName() + "地址");
    }

    public void initSuccess() {

    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        }
    }

    /**
     * 提交按钮点击
     */
    private View.OnClickListener submitListener = v -> onSubmitClick(v);

    private void onSubmitClick(View view) {
        // The description is sent exactly as typed, and an empty field is still submitted.
        presenter.sendAlarm(descInput.getText().toString());
    }
}
