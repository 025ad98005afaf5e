/*
 * First step of registration, where the user picks a role. Tapping the ll_enterprise view opens
 * the enterprise authentication page with UserType set to COMPANY, which RegisterPresenter.init
 * later reads as its user type. It implements the register view only to share the contract's
 * presenter type.
 */
package com.za.education.page.Register;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;

@Route(path = "/user/register/role")
public class RegisterRoleActivity extends BaseActivity<RegisterContract.RegisterView, RegisterContract.Presenter>
        implements RegisterContract.RegisterView {
    public static final String TAG = "RegisterRoleActivity";
    private RegisterPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("用户注册");
        requestToolBar();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewID = view.getId();
        switch (viewID) {
            // Only this view id is handled; clicks on other views fall through to the base
            // handling.
            case R.id.ll_enterprise:
                openActivity("/service/enterprise/auth", false, "UserType", "COMPANY");
                break;
        }
    }

    @Override
    public RegisterContract.Presenter getPresenter() {
        // Builds a RegisterPresenter on first call and returns the same one afterwards.
        if (presenter == null) {
            presenter = new RegisterPresenter();
        }
        return presenter;
    }

    /**
     * Left empty because this screen starts no OTP or register request, so these callbacks have
     * nothing to update.
     */
    @Override
    public void initSuccess() {

    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void getOTPFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register_role;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
