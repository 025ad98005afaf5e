/*
 * Drives registration as a chain of network steps for an enterprise or expert applicant. init
 * reads the user type and the matching ApproveInfo from the view's bundle, and register must
 * follow it, because the request is built from that info. A successful registration stores the
 * user, queues local certificate images for upload, and once the base class reports them uploaded,
 * submits the approval request. That is followed by fetching the user, saving default settings and
 * loading config before the view is told registration succeeded. Server errors in the user and
 * settings steps become NetException errors carrying a tag, and the tag for OTP requests is routed
 * back to the view.
 */
package com.za.education.page.Register;

import android.os.Bundle;

import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.api.UserApi;
import com.za.education.bean.ApproveInfo;
import com.za.education.bean.EnterpriseApproveInfo;
import com.za.education.bean.ExpertApproveInfo;
import com.za.education.bean.NetException;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqEnterpriseApprove;
import com.za.education.bean.request.ReqExpertApprove;
import com.za.education.bean.request.ReqOTP;
import com.za.education.bean.request.ReqRegister;
import com.za.education.bean.request.ReqSetting;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespConfig;
import com.za.education.bean.response.RespOTP;
import com.za.education.bean.response.RespRegister;
import com.za.education.bean.response.RespUser;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class RegisterPresenter extends RegisterContract.Presenter {
    private UserApi api = new UserApi();
    private String userType;
    public ApproveInfo approveInfo;
    public User user;
    private ConfigOptions configApi = new ConfigOptions();

    /**
     * UserType falls back to "COMPANY" when absent; any value other than COMPANY or EXPERT leaves
     * approveInfo unset.
     */
    public void init() {
        Bundle bundle = view.getBundle();
        userType = bundle.getString("UserType", "COMPANY");
        if ("COMPANY".equals(userType)) {
            approveInfo = bundle.getParcelable("EnterpriseApproveInfo");
        } else if ("EXPERT".equals(userType)) {
            approveInfo = bundle.getParcelable("ExpertApproveInfo");
        }
    }

    public void register(String phone, String code, String password) {
        view.showLoadingDialog();
        ReqRegister req = new ReqRegister(approveInfo.getName(), approveInfo.getNickname(), phone, code, password, approveInfo.getUserType());
        api.register(req).doOnSuccess((Consumer<RespRegister>) this::onRegisterResponse).subscribe(this.createObserver());
    }

    /**
     * On failure the loading dialog is closed here and the chain stops; on success the user is
     * saved before the certificate upload starts.
     */
    private void onRegisterResponse(RespRegister response) throws Exception {
        if (response.isSuccess()) {
            User user = new User(response);
            AppDataStore.getInstance().setUser(user);
        } else {
            view.showToast(response.getMessage());
            view.dismissLoadingDialog();
            return;
        }
        if (approveInfo instanceof EnterpriseApproveInfo) {
            prepareEnterpriseCertificates();
        } else if (approveInfo instanceof ExpertApproveInfo) {
            prepareExpertCertificates();
        }
    }

    /**
     * A licence path starting with "http" is already remote and is not queued, so uploadImages may
     * be called with an empty list.
     */
    private void prepareEnterpriseCertificates() {
        imagePaths.clear();
        EnterpriseApproveInfo enterpriseInfo = (EnterpriseApproveInfo) approveInfo;
        if (!enterpriseInfo.getLicenseUrl().startsWith("http")) {
            imagePaths.add(enterpriseInfo.getLicenseUrl());
        }
        uploadImages("register_enterprise");
    }

    /**
     * Local paths from both certificate lists are queued in order; e.g. professional ["http…",
     * "/storage/a.jpg"] and expert ["/storage/b.jpg"] queue a.jpg then b.jpg.
     */
    private void prepareExpertCertificates() {
        imagePaths.clear();
        ExpertApproveInfo expertInfo = (ExpertApproveInfo) approveInfo;
        for (String path : expertInfo.getProfessionCertificate()) {
            if (path.startsWith("http")) {
                continue;
            }
            imagePaths.add(path);
        }
        for (String path : expertInfo.getExpertCertificate()) {
            if (path.startsWith("http")) {
                continue;
            }
            imagePaths.add(path);
        }
        uploadImages("register_expert");
    }

    @Override
    public void onImagesUploaded() {
        submitApproval();
    }

    public void submitApproval() {
        // Both paths go on to reload the user and report success; a failed enterprise approval
        // ends after a toast.
        if (approveInfo instanceof EnterpriseApproveInfo) {
            EnterpriseApproveInfo info = (EnterpriseApproveInfo) approveInfo;
            ReqEnterpriseApprove approve = new ReqEnterpriseApprove(info);
            api.approveEnterprise(approve).doOnSuccess((Consumer<BasicResp>) this::onApproveResponse).subscribe(this.createObserver());
        } else if (approveInfo instanceof ExpertApproveInfo) {
            ExpertApproveInfo info = (ExpertApproveInfo) approveInfo;
            ReqExpertApprove approve = new ReqExpertApprove(info);
            api.approveExpert(approve).doOnSuccess((Consumer<BasicResp>) this::onApproveSuccess).subscribe(this.createObserver());
        }
    }

    private void onApproveResponse(BasicResp response) throws Exception {
        if (response.isSuccess()) {
            loadUserInfo();
            return;
        }
        view.showToast(response.getMessage());
        view.dismissLoadingDialog();
    }

    private void onApproveSuccess(BasicResp response) throws Exception {
        loadUserInfo();
    }

    public void loadUserInfo() {
        // Each step only starts after the previous one succeeds: user fetch, then settings save,
        // then config fetch. Returning Single.error from a step skips the rest and sends the error
        // to the observer.
        api.getUser().flatMap(this::onUserInfo).flatMap(response -> onSettingResponse((BasicResp) response))
                .doOnSuccess((Consumer<RespConfig>) this::onConfigLoaded).subscribe(this.createObserver());
    }

    /**
     * On success the user is marked logged in and stored before a default ReqSetting is saved; the
     * "api/user" tag identifies this step in failures.
     */
    private SingleSource onUserInfo(RespUser response) throws Exception {
        if (response.isSuccess()) {
            user = new User(response);
            user.setLogin(true);
            AppDataStore.getInstance().setUser(user);
            ReqSetting setting = new ReqSetting();
            return api.saveSetting(setting);
        } else {
            return Single.error(NetException.serverException("api/user", response.getMessage()));
        }
    }

    private SingleSource onSettingResponse(BasicResp response) throws Exception {
        if (response.isSuccess()) {
            return configApi.fetchConfig();
        } else {
            return Single.error(NetException.serverException("api/user/setting", response.getMessage()));
        }
    }

    /**
     * Last step of the chain; the dialog opened in register stays up until here.
     */
    private void onConfigLoaded(RespConfig config) throws Exception {
        view.dismissLoadingDialog();
        view.registerSuccess();
    }

    @Override
    protected void replaceUploadedPath(String oldPath, String newPath) {
        if (approveInfo instanceof EnterpriseApproveInfo) {
            EnterpriseApproveInfo info = (EnterpriseApproveInfo) approveInfo;
            info.setLicenseUrl(newPath);
        } else if (approveInfo instanceof ExpertApproveInfo) {
            ExpertApproveInfo info = (ExpertApproveInfo) approveInfo;
            for (int i = 0; i < info.getProfessionCertificate().size(); i++) {
                String path = info.getProfessionCertificate().get(i);
                if (path.equals(oldPath)) {
                    info.getProfessionCertificate().set(i, newPath);
                    break;
                }
            }
            for (int i = 0; i < info.getExpertCertificate().size(); i++) {
                String path = info.getExpertCertificate().get(i);
                if (path.equals(oldPath)) {
                    info.getExpertCertificate().set(i, newPath);
                    break;
                }
            }
        }
    }

    public void requestOtp(String mobile) {
        ReqOTP otp = new ReqOTP(mobile);
        api.getOtp(otp).doOnSuccess((Consumer<RespOTP>) this::onOtpResponse).subscribe(this.createObserver());
    }

    /**
     * Shows the server message and then starts the view's cooldown through initSuccess.
     */
    private void onOtpResponse(RespOTP response) throws Exception {
        view.showToast(response.getMessage());
        view.dismissLoadingDialog();
        view.initSuccess();
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        if ("api/auth/vcode".equals(tag)) {
            view.getOTPFail();
        }
    }
}
