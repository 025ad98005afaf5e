/*
 * Backs the account screens: it loads photo source options and a user snapshot, and saves avatar
 * and profile changes through UserApi, keeping AppDataStore's user in step. The avatar is written
 * to the store before the request and rolled back if the response reports failure. Name and
 * introduction are written only after a successful response.
 */
package com.za.education.page.Account;

import com.za.education.api.AppDataStore;
import com.za.education.api.ConfigOptions;
import com.za.education.api.UserApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqSetting;
import com.za.education.bean.response.BasicResp;
import com.za.education.page.Account.AccountContract.AccountPresenter;

import java.util.List;

public class AccountPresenterImpl extends AccountPresenter {
    private UserApi settingApi = new UserApi();
    private ConfigOptions dictManager = new ConfigOptions();
    protected List<SimpleItem> photoSourceOptions;
    public User user;
    /**
     * The avatar held before the latest optimistic write; onUploadAvatarResponse reads it only to
     * undo a failed save.
     */
    private String previousAvatar;

    public void loadData() {
        photoSourceOptions = dictManager.getPhotoSourceOptions();
        user = AppDataStore.getInstance().getUser();
    }

    @Override
    public void onImagesUploaded() {
        user = AppDataStore.getInstance().getUser();
        previousAvatar = user.getAvatar();
        // The first queued image path becomes the new avatar; the activity fills the list with
        // exactly one path before uploading.
        user.setAvatar(imagePaths.get(0));
        AppDataStore.getInstance().setUser(user);

        // Only the avatar is sent here; profile saves send the avatar, name and introduction
        // together.
        ReqSetting reqEntity = new ReqSetting(user.getAvatar());
        // doOnSuccess runs the handler on the response before the observer from createObserver
        // receives it.
        settingApi.saveSetting(reqEntity).doOnSuccess(this::onUploadAvatarResponse).subscribe(createObserver());
    }

    private void onUploadAvatarResponse(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (!resp.isSuccess()) {
            // Undoes the optimistic write, so the store again holds the old avatar.
            user.setAvatar(previousAvatar);
            AppDataStore.getInstance().setUser(user);
            return;
        }
        view.uploadAvatarSuccess();
        // Event UPDATE_ENTERPRISE_PROFILE makes AccountActivity redraw its fields from the stored user.
        view.sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_ENTERPRISE_PROFILE));
    }

    public void updateIntroduction(String introduction) {
        // Passes the stored nickname so that only the introduction changes.
        updateProfile(AppDataStore.getInstance().getUser().getNickname(), introduction);
    }

    public void updateProfile(final String name, final String introduction) {
        user = AppDataStore.getInstance().getUser();
        // The stored avatar is sent unchanged alongside the new name and text.
        ReqSetting reqEntity = new ReqSetting(user.getAvatar(), name, introduction);
        view.showLoadingDialog();
        settingApi.saveSetting(reqEntity).doOnSuccess(resp -> onUpdateProfileResponse(name, introduction, resp)).subscribe(createObserver());
    }

    private void onUpdateProfileResponse(String name, String introduction, BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        // On a failed response only the dialog closes; the stored user is left as it was.
        if (resp.isSuccess()) {
            view.showToast("修改成功");
            user.setNickname(name);
            user.setExpertIntroduction(introduction);
            AppDataStore.getInstance().setUser(user);
            view.updateUserInfoSuccess();
        }
    }
}
