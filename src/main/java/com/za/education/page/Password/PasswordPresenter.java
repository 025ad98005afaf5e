/*
 * Turns each password action into a request object, sends it through UserApi, and hands the result
 * back to the view. Each call registers its success work with doOnSuccess, so that work runs
 * before the observer from createObserver receives the result. resetPassword and changePassword
 * show a loading dialog before sending, and their success handlers dismiss it before calling the
 * view. requestOtp shows the message returned by the server.
 */
package com.za.education.page.Password;

import com.za.education.api.UserApi;
import com.za.education.bean.request.ReqOTP;
import com.za.education.bean.request.ReqPassword;
import com.za.education.bean.response.RespLogin;
import com.za.education.bean.response.RespOTP;

public class PasswordPresenter extends PasswordContract.PasswordPresenterBase {

    private UserApi accountRepository;

    public PasswordPresenter() {
        accountRepository =  new UserApi();
    }

    /**
     * 修改密码(找回密码）
     */
    public void resetPassword(String phone, String newPassword, String verifyCode) {
        // The three-argument request carries the phone number, new password and code; the change
        // flow below uses the two-argument form with the old and new passwords.
        ReqPassword param = new ReqPassword(phone, newPassword, verifyCode);
        view.showLoadingDialog();
        accountRepository.resetPassword(param)
                .doOnSuccess(resp -> onResetSuccess(resp)
                ).subscribe(createObserver());
    }

    /**
     * Declared to throw Exception, which the RxJava consumer passed to doOnSuccess allows.
     */
    private void onResetSuccess(RespLogin resp) throws Exception {
        view.dismissLoadingDialog();
        view.resetSuccess();
    }

    /**
     * 修改密码
     */
    public void changePassword(String oldPassword, String newPassword) {
        ReqPassword param = new ReqPassword(oldPassword, newPassword);
        view.showLoadingDialog();
        accountRepository.changePassword(param)
                .doOnSuccess(resp -> onChangeSuccess(resp)
                ).subscribe(createObserver());
    }

    private void onChangeSuccess(RespLogin resp) throws Exception {
        view.dismissLoadingDialog();
        view.changeSuccess();

    }

    /**
     * 请求验证码
     */
    public void requestOtp(String phone) {
        ReqOTP req = new ReqOTP(phone);
        accountRepository.getOtp(req)
                .doOnSuccess(resp -> onOtpReceived(resp)
                ).subscribe(createObserver());
    }

    private void onOtpReceived(RespOTP resp) throws Exception {
        // Shows the message returned by the code request as a toast, then dismisses the loading
        // dialog.
        view.showToast(resp.getMessage());
        view.dismissLoadingDialog();
    }
}
