/*
 * One screen serves two password flows, chosen by the bundle's "Action" value. When the value is 1
 * it resets a forgotten password using the phone number, a new password and an SMS code; for any
 * other value it changes the password using the old one. initialize hides the fields that do not
 * apply and fills the lists of fields that must pass validation. The code button validates the
 * phone number, starts a countdown and requests a code. Confirm validates the required fields and
 * calls the presenter. On success the presenter calls back either resetSuccess, which returns the
 * phone number and password to the caller, or changeSuccess, which goes back to login.
 */
package com.za.education.page.Password;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.ActivityStack;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.page.Login.LoginActivity;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.ResourceUtil;
import com.za.education.util.validation.FieldsEqualValidator;
import com.za.education.widget.CardEditText;
import com.za.education.widget.CountDownHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置密码页面(找回密码，修改密码）
 */
@Route(path = "/user/password")
public class PasswordActivity extends BaseActivity<PasswordContract.PasswordView, PasswordContract.PasswordPresenterBase> implements PasswordContract.PasswordView {

    public static final String TAG = "PasswordActivity";
    private PasswordPresenter presenter;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_phone)
    private CardEditText phoneEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_oldPassword)
    private CardEditText oldPasswordEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_password)
    private CardEditText passwordEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_reenterPassword)
    private CardEditText reenterPasswordEdit;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_otp)
    private CardEditText otpEdit;

    /**
     * Created in code rather than taken from the layout, and placed on the right side of the code
     * field.
     */
    private TextView otpButton;
    private CountDownHelper countdownTimer;
    //验证的字段
    private List<CardEditText> requiredFields = new ArrayList<>();
    private List<CardEditText> phoneFields = new ArrayList<>();

    @Override
    public void initialize() {
        setBackAnim(R.anim.push_bottom_out);
        mToolBarData.setTitle("设置密码");
        mToolBarData.setNavigationLeftIcon(R.drawable.ic_close);
        requestToolBar();
        otpButton = new TextView(this);
        otpButton.setClickable(true);
        otpButton.setText("获取验证码");
        otpButton.setOnClickListener(otpClickListener);
        otpEdit.setRightView(otpButton);
        countdownTimer = new CountDownHelper();
        countdownTimer.setListener(tickListener);

        // The re-entered password only passes validation when it equals the new password field.
        reenterPasswordEdit.addRule(new FieldsEqualValidator(passwordEdit.getEditText(), getString(R.string.password_not_match)));
        // Only the value 1 selects the reset flow; any other value, including 0 for a missing key,
        // selects the change flow.
        if (getBundle().getInt("Action") == 1) {
            requiredFields.add(phoneEdit);
            requiredFields.add(passwordEdit);
            requiredFields.add(reenterPasswordEdit);
            requiredFields.add(otpEdit);
            phoneFields.add(phoneEdit);

        } else {
            //修改密码
            phoneEdit.setVisibility(View.GONE);
            otpEdit.setVisibility(View.GONE);
            otpButton.setVisibility(View.GONE);
            oldPasswordEdit.setVisibility(View.VISIBLE);
            requiredFields.add(oldPasswordEdit);
            requiredFields.add(passwordEdit);
            requiredFields.add(reenterPasswordEdit);
        }
    }

    /**
     * 倒计时回调，结束时重置Button文本
     */
    CountDownHelper.CountDownListener tickListener = new CountDownHelper.CountDownListener() {
        @Override
        public void onTick(int second) {
            // For example, tick 30 shows "60s", and tick 90 gives 0, which restores the button.
            int count = 90 - second;
            otpButton.setText(count + "s");
            if (count <= 0) {
                resetOtpButton();
            }
        }
    };
    /**
     * 重置文本
     */
    private void resetOtpButton() {
        // Undoes the disabled state set in validateAndRequestOtp: the label, clickability and
        // normal text color.
        otpButton.setText("获取验证码");
        otpButton.setClickable(true);
        otpButton.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base handler runs first, and only the confirm button starts the password update.
        if (v.getId() == R.id.btn_confirm) {
            //更改密码
            change();
        }
    }

    View.OnClickListener otpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           validateAndRequestOtp();
        }
    };

    private void validateAndRequestOtp() {
        //检验有效性
        if (validateCardEdtTextForm(phoneFields)) {
            // The button is disabled and greyed before the countdown starts, so it cannot be
            // tapped again until resetOtpButton runs.
            otpButton.setClickable(false);
            otpButton.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
            countdownTimer.start();
            //请求短信
            presenter.requestOtp(phoneEdit.getText());
        }
    }

    /**
     * 更改密码
     */
    public void change() {
        if (validateCardEdtTextForm(requiredFields)) {
            // Uses the same Action test as initialize, so the presenter call matches the fields
            // that were validated.
            if (getBundle().getInt("Action") == 1) {
                //找回密码
                presenter.resetPassword(phoneEdit.getText(), reenterPasswordEdit.getText(), otpEdit.getText());
            } else {
                presenter.changePassword(oldPasswordEdit.getText(), reenterPasswordEdit.getText());
            }
        }
    }

    @Override
    public PasswordContract.PasswordPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new PasswordPresenter();
        }
        return presenter;
    }

    @Override
    public void resetSuccess() {
        showToast("密码设置成功");
        Intent data = new Intent();
        // Gives the caller the phone number and new password under "Phone" and "Password".
        data.putExtra("Phone", phoneEdit.getText());
        data.putExtra("Password", reenterPasswordEdit.getText());
        destoryActivity(Activity.RESULT_OK, data);
    }

    @Override
    public void changeSuccess() {
        // Opens login, then finishes every activity stacked above LoginActivity.
        openActivity("/user/login");
        ActivityStack.getInstance().finishActivitiesAbove(LoginActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_password;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
