/*
 * Login screen that checks the phone and password fields and hands them to LoginPresenterImpl. On
 * the presenter's loginSuccess callback it either signs into the IM service or skips that step,
 * depending on presenter.imUser. Once loginImSuccess runs, it routes by presenter.user's user type
 * and enterprise or expert status. If a HomeActivity is already on the stack, it instead starts
 * the location service and closes itself. Both callbacks read the presenter's user and imUser
 * fields, which are only filled as its request chain reaches them.
 */
package com.za.education.page.Login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.za.education.R;
import com.za.education.ActivityStack;
import com.za.education.base.BaseActivity;
import com.za.education.bean.Enterprise;
import com.za.education.bean.Expert;
import com.za.education.api.AppDataStore;
import com.za.education.page.Home.HomeActivity;
import com.za.education.page.Login.LoginContract.LoginPresenter;
import com.za.education.page.Login.LoginContract.LoginView;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ServiceManager;
import com.za.education.widget.CardEditText;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/login")
public class LoginActivity
        extends BaseActivity<LoginView, LoginPresenter>
        implements LoginView {

    public static final String TAG = LoginActivity.class.getSimpleName();

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_phone)
    private CardEditText phoneInput;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_password)
    private CardEditText passwordInput;

    /**
     * Holds the two required fields in order. It is filled in initialize and passed to
     * validateCardEdtTextForm on every login attempt.
     */
    private List<CardEditText> inputViews = new ArrayList<>();

    /**
     * Created lazily by getPresenter. login and both success callbacks read this field directly,
     * so it must already exist when they run.
     */
    private LoginPresenterImpl presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.setShowToolBar(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // 15000 is the request code given to the find-password screen in onClick. A
                // successful result from it carries Phone and Password extras, which are put into
                // the fields and submitted at once.
                if (requestCode == 15000) {
                    phoneInput.setText(data.getStringExtra("Phone"));
                    passwordInput.setText(data.getStringExtra("Password"));
                    login();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initialize() {
        inputViews.add(phoneInput);
        inputViews.add(passwordInput);

        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_findPassword:
                openActivity("/user/password",
                        15000,
                        false,
                        "Action",
                        1
                );
                break;
            case R.id.tv_privacy:
                openActivity("/login/privacy", false,
                        "type",
                        1
                );
                break;
            case R.id.tv_agreement:
                openActivity("/login/privacy", false,
                        "type",
                        2
                );
                break;
        }
    }

    /**
     * Returns without any request when validation of inputViews fails. Otherwise it passes the
     * current text of both fields to the presenter, which shows the loading dialog and starts the
     * request chain.
     */
    public void login() {
        // 验证表单
        if (!validateCardEdtTextForm(inputViews)) return;
        // 提交表单
        this.presenter.login(phoneInput.getText(), passwordInput.getText());
    }

    @Override
    public LoginPresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new LoginPresenterImpl();
        }
        return this.presenter;
    }

    @Override
    public int getLayoutId() { return R.layout.act_login; }

    @Override
    public String getTagName() { return TAG; }

    @Override
    public void loginSuccess() {
        // When getIsOpen() is 1, the IM login runs with the stored account id and token. Any other
        // value calls loginImSuccess directly, so both paths end in the same routing.
        if (presenter.imUser.getIsOpen() == 1) {
            // 登录云信IM
            presenter.loginIm(
                    presenter.imUser.getImUserInfo().getAccId(),
                    presenter.imUser.getImUserInfo().getToken()
            );
        } else {
            // 云信IM关闭，跳过登录环节
            loginImSuccess();
        }
    }

    public void getUserInfoSuccess() {}

    @Override
    public void loginImSuccess() {
        // Dismissed here because both the IM path and the skip path end in this method; IM
        // failures dismiss the dialog in the presenter instead.
        dismissLoadingDialog();
        // 判断是否存在HomeActivity
        if (!ActivityStack.getInstance().containsActivity(HomeActivity.class)) {
            // Only reached when no HomeActivity is on the stack. Otherwise the else branch starts
            // the location service and closes this screen, leaving the existing home in place.
            String userType = presenter.user.getUserType();
            // Routing example: PARENT_CHECK opens /service/home, and COMPANY with a non-forbidden
            // enterprise status opens /service/enterprise/home. EXPERT follows the same rule using
            // the expert status. Any other type, null included, falls to the disabled alert, since
            // equals is called on the constants.
            if ("CHECK".equals(userType)
                    || "PARENT_CHECK".equals(userType)) {
                openActivity("/service/home", true);
            }
            else if ("COMPANY".equals(userType)) {
                // 企业
                Short status = presenter.user.getEnterprise().getStatus();
                if (Enterprise.Status.FORBIDDEN.shortValue() == status) {
                    showAccountDisabled();
                } else {
                    openActivity("/service/enterprise/home", true);
                }
            } else if ("EXPERT".equals(userType)) {
                // 专家
                int status = presenter.user.getExpert().getStatus();
                if (Expert.Status.FORBIDDEN.shortValue() == status) {
                    showAccountDisabled();
                } else {
                    openActivity("/service/enterprise/home", true);
                }
            } else {
                // 用户禁用
                showAccountDisabled();
            }
        } else {
            // 启动定位服务
            ServiceManager.startLocService(this);
            // 销毁当前Activity
            destoryActivity();
        }
    }


    /**
     * Shows the disabled-account alert. Its button clears the stored user from AppDataStore before
     * dismissing, so the session cached during the login chain is dropped and this screen stays
     * open.
     */
    private void showAccountDisabled() {
        DialogHelper.showAlert(this, "警告", "该账号已被禁用", "确定", false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 清空该用户的数据
                        AppDataStore.getInstance().clearUser();
                        // 关闭dialog
                        DialogHelper.dismissAlert();
                    }
                }
        );
    }

}
