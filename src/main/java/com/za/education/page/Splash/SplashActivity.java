/*
 * Runs app startup. After privacy consent and a fixed chain of permission requests, the presenter
 * refreshes the logged-in user. initSuccess then logs into IM when the user has it open, and
 * loginImSuccess routes to login, a home page or an account-disabled alert. The privacy popup
 * calls back through close, which quits, or agree, which stores consent and starts the same
 * permission chain.
 */
package com.za.education.page.Splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.za.education.ForegroundTracker;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Enterprise;
import com.za.education.bean.Expert;
import com.za.education.config.AppConfig;
import com.za.education.listener.AgreementListener;
import com.za.education.popupWindow.PrivacyPopupWindow;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;

import java.util.Calendar;

public class SplashActivity extends BaseActivity<SplashContract.SplashView, SplashContract.SplashBasePresenter> implements AgreementListener, SplashContract.SplashView {
    public static final String TAG = "SplashActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_env)
    private TextView envText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_copy)
    private TextView copyrightText;
    private SplashPresenter presenter;
    private PrivacyPopupWindow privacyPopup;

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate so they are in place when the base onCreate runs.
        ForegroundTracker.getInstance().setCurrentState(2);
        AppDataStore.getInstance().setKilled(true);
        setShowToolBar(false);
        setBackgroundResource(R.drawable.icon_splash);
        super.onCreate(savedInstanceState);

        // When the system brings an existing task to the front, this new splash instance finishes
        // at once and skips the rest of startup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_0142E8)
                .statusBarDarkFont(false)
                .init();

        Calendar calendar = Calendar.getInstance();
        copyrightText.setText(String.format(ResourceUtil.getStringRes(R.string.copy_right), calendar.get(Calendar.YEAR)));
        // The environment label shows only when the configured API base URL equals a fixed demo
        // address.
        envText.setVisibility("https://demo.api.example/".equals(AppConfig.apiBaseUrl) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initialize() {
        // Stored consent skips the popup; either way the chain starts with request code 4, either
        // here or in agree.
        if (AppDataStore.getInstance().isPrivacyAccepted()) {
            requestPermission(4);
        } else {
            privacyPopup = new PrivacyPopupWindow(activity);
            privacyPopup.setAgreementListener(this);
            privacyPopup.showPopup();
        }
        stopAudio();
    }

    @Override
    public void handlePermissionResult(int requestCode, boolean allGranted) {
        // Each result triggers the next request in the order 4, 3, 1, 9, 2, and the result for 2
        // starts presenter.init. allGranted is not read, so the chain moves on whether or not
        // access was given.
        if (requestCode == 4) {
            requestPermission(3);
        } else if (requestCode == 3) {
            requestPermission(1);
        } else if (requestCode == 1) {
            requestPermission(9);
        } else if (requestCode == 9) {
            requestPermission(2);
        } else if (requestCode == 2) {
            presenter.init();
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public SplashContract.SplashBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SplashPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        // IM login is skipped when there is no IM user or its open flag is anything but 1. Both
        // paths end in loginImSuccess, the second only after the IM login succeeds.
        if (presenter.imUser == null || presenter.imUser.getIsOpen() != 1) {
            loginImSuccess();
        } else {
            presenter.loginIm(presenter.imUser
                    .getImUserInfo().getAccId(), presenter.imUser.getImUserInfo().getToken());
        }
    }

    @Override
    public void loginImSuccess() {
        AppDataStore.getInstance().isFirstRun();
        // A null or logged-out user goes to login. CHECK and PARENT_CHECK go to the service home.
        // COMPANY and EXPERT share the enterprise home unless their own status is FORBIDDEN. Any
        // other type gets the disabled alert.
        if (presenter.user == null || !presenter.user.isLogin()) {
            openActivity("/user/login", true);
        } else if ("CHECK".equals(presenter.user.getUserType()) || "PARENT_CHECK".equals(presenter.user.getUserType())) {
            openActivity("/service/home", true);
        } else if ("COMPANY".equals(presenter.user.getUserType())) {
            if (Enterprise.Status.FORBIDDEN.shortValue() == presenter.user.getEnterprise().getStatus()) {
                showAccountDisabled();
            } else {
                openActivity("/service/enterprise/home", true);
            }
        } else if ("EXPERT".equals(presenter.user.getUserType())) {
            if (Expert.Status.FORBIDDEN.shortValue() == presenter.user.getExpert().getStatus()) {
                showAccountDisabled();
            } else {
                openActivity("/service/enterprise/home", true);
            }
        } else {
            showAccountDisabled();
        }
    }

    private void showAccountDisabled() {
        DialogHelper.showAlert(SplashActivity.this, "警告",
                "该账号已被禁用",
                "确定",
                false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored user is cleared first, so the next launch finds no user and
                        // also lands on login.
                        AppDataStore.getInstance().clearUser();
                        openActivity("/user/login", true);
                    }
                });
    }

    @Override
    public void close() {//取消
        if (privacyPopup != null) {
            privacyPopup.dismissPopup();
        }
        finish();
    }

    @Override
    public void agree() {//同意
        if (privacyPopup != null) {
            privacyPopup.dismissPopup();
        }
        AppDataStore.getInstance().setPrivacyAccepted();
        requestPermission(4);
    }
}
