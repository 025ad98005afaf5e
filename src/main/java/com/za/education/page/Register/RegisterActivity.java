/*
 * Collects phone, OTP and a password entered twice, and hands them to RegisterPresenter.
 * initialize injects a "get code" TextView into the OTP row, wires a CountDownHelper to it, and
 * links the two password fields with an equality validator. The OTP button is guarded separately:
 * requesting a code checks only the phone row, and submitting checks all four rows. The presenter
 * then calls back through the view methods, which lock the OTP button and start the countdown,
 * reset it on failure, or show the success dialog.
 */
package com.za.education.page.Register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ResourceUtil;
import com.za.education.util.validation.FieldsEqualValidator;
import com.za.education.widget.CardItem;
import com.za.education.widget.CountDownHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/register")
public class RegisterActivity extends BaseActivity<RegisterContract.RegisterView, RegisterContract.Presenter>
        implements RegisterContract.RegisterView {
    public static final String TAG = "RegisterActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_phone)
    private CardItem phoneItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_otp)
    private CardItem otpItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_password)
    private CardItem passwordItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_reenterPassword)
    private CardItem reenterPasswordItem;
    private TextView otpButton;
    private CountDownHelper countDown;
    private RegisterPresenter presenter;
    private List<CardItem> formItems = new ArrayList<>();
    private List<CardItem> phoneFormItems = new ArrayList<>();
    // Shows the remaining seconds of the 90 s OTP cooldown
    CountDownHelper.CountDownListener countDownListener = current -> {
        current = 90 - current;
        otpButton.setText(current + "s");
        if (current <= 0) {
            resetOtpButton();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("用户注册");
        requestToolBar();
        showBottomButton("确定", nextClickListener);

        presenter.init();

        otpButton = new TextView(this);
        otpButton.setClickable(true);
        otpButton.setText("获取验证码");
        otpButton.setOnClickListener(otpClickListener);
        otpItem.addValueView(otpButton);
        otpItem.setValueGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        countDown = new CountDownHelper();
        countDown.setListener(countDownListener);

        // Attaching the validator to the second field compares it with the first password field's
        // EditText, so a mismatch fails form validation before any request is sent.
        reenterPasswordItem.addValidator(new FieldsEqualValidator(passwordItem.getEditText(), getString(R.string.password_not_match)));
        // phoneFormItems holds only the phone row, so requesting an OTP does not require the other
        // fields to be filled in.
        phoneFormItems.add(phoneItem);
        formItems.add(phoneItem);
        formItems.add(otpItem);
        formItems.add(passwordItem);
        formItems.add(reenterPasswordItem);
    }

    /**
     * Returns the OTP button to its clickable, normal-coloured state; used both when the countdown
     * ends and when the OTP request fails.
     */
    private void resetOtpButton() {
        otpButton.setText("获取验证码");
        otpButton.setClickable(true);
        otpButton.setTextColor(ResourceUtil.getColorRes(R.color.colorTextNormal));
    }

    private View.OnClickListener nextClickListener = (v) -> {
        onSubmit(v);
    };

    private void onSubmit(View view) {
        if (!validateCardItemForm(formItems)) {
            return;
        }
        // The re-entered password is sent as the password; the equality validator has already made
        // it match the first field.
        presenter.register(phoneItem.getText(), otpItem.getText(), reenterPasswordItem.getText());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewID = view.getId();
        switch (viewID) {
        }
    }

    View.OnClickListener otpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestOtp();
        }
    };

    private void requestOtp() {
        if (validateCardItemForm(phoneFormItems)) {
            presenter.requestOtp(phoneItem.getText());
        }
    }

    @Override
    public RegisterContract.Presenter getPresenter() {
        // Created lazily and cached, so every caller of getPresenter shares one instance, which is
        // also the one initialize and the click handlers use.
        if (presenter == null) {
            presenter = new RegisterPresenter();
        }
        return presenter;
    }

    @Override
    public void initSuccess() {
        otpButton.setClickable(false);
        otpButton.setTextColor(ResourceUtil.getColorRes(R.color.colorTextHint));
        countDown.start();
    }

    @Override
    public void registerSuccess() {
        DialogHelper.showAlert(this, "用户注册", "资料提交成功\n工作人员会在1-2个工作日内为您办理审核", "我知道了", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Tapping the only button of the non-cancellable alert moves on to the enterprise
                // home page.
                openActivity("/service/enterprise/home");
            }
        });
    }

    @Override
    public void getOTPFail() {
        resetOtpButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
