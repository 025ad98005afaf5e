/*
 * Runs the one-tap alarm. Pressing btn_oneClickAlarm asks the presenter to load on-duty contacts,
 * and the presenter calls back initSuccess on a successful response. That requests permission code
 * 5, and the permission result either dials a contact directly with ACTION_CALL or shows a toast.
 * The presenter's contacts list is read straight from this activity, and the call always goes to
 * the contact at index 0.
 */
package com.za.education.page.CallAlarm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.CollectionUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.za.education.R;
import com.za.education.base.BaseActivity;

/**
 * 【一键报警】
 */
@Route(path = "/service/callalarm")
public class CallAlarmActivity extends BaseActivity<CallAlarmContract.CallAlarmView, CallAlarmContract.CallAlarmPresenter> implements CallAlarmContract.CallAlarmView {
    public static final String TAG = "CallAlarmActivity";

    private CallAlarmPresenterImpl presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setShowToolBar(false);
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.steelblue)     //状态栏颜色，不写默认透明色
            .statusBarDarkFont(false)                   //状态栏字体是否为深色，不写默认为亮色
            .init();
        requestToolBar();
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean isGranted) {
        super.handlePermissionResult(requestCode, isGranted);
        // Only request code 5 belongs to the alarm call; other codes get just the base handling
        // above.
        if (requestCode == 5) {
            if (isGranted) {
                // An empty contact list gives a toast instead of a call, so the index-0 lookup
                // below only runs on a non-empty list.
                if (CollectionUtil.isEmpty(presenter.contacts)) {
                    showToast("当前没有值班人员");
                } else {
                    callPhone(presenter.contacts.get(0).getPhone());
                }
            } else {
                showToast("通话权限已被禁用，请在应用权限管理中开启");
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_oneClickAlarm) {
            presenter.loadContacts();
        }
    }

    @Override
    public void initSuccess() {
        // Reached only after contacts were parsed from a successful response, so the permission
        // result works on that fresh list.
        requestPermission(5);
    }

    @Override
    public CallAlarmContract.CallAlarmPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CallAlarmPresenterImpl();
        }
        return presenter;
    }

    /**
     * 直接拨打电话
     */
    public void callPhone(String phone) {
        // ACTION_CALL places the call at once instead of opening the dialer, which is why call
        // permission is requested first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_call_alarm;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
