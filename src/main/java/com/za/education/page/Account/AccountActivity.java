/*
 * Shows the signed-in user's account page: avatar, phone, department and position, all read from
 * AppDataStore's stored user. Tapping the avatar row asks for permission code 1 and then offers
 * the presenter's photo source options. The cropped image that comes back to getImage goes to
 * AccountPresenterImpl for upload. The presenter then calls uploadAvatarSuccess and sends an event
 * that redraws the fields. Tapping the introduction row opens IntroductionActivity with request
 * code 32000, and the text it returns goes to the presenter's updateIntroduction.
 */
package com.za.education.page.Account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.TakePhotoActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.Size;
import com.za.education.bean.User;
import com.za.education.page.Account.AccountContract.AccountPresenter;
import com.za.education.page.Account.AccountContract.AccountView;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ImageLoader;
import com.za.education.widget.CardItem;

@Route(path = "/service/account")
public class AccountActivity extends TakePhotoActivity<AccountView, AccountPresenter> implements AccountView {
    public static final String TAG = "AccountActivity";
    @AnnotationsUtil.ViewInject(viewId = R.id.iv_avatar)
    private ImageView avatarView;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_phone)
    private CardItem phoneItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_company)
    private CardItem companyItem;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_position)
    private CardItem positionItem;

    /**
     * Set only by getPresenter, which creates it lazily; initialize and the click handlers
     * dereference it, so getPresenter must have run before them or they throw
     * NullPointerException.
     */
    private AccountPresenterImpl presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("用户详情");
        requestToolBar();

        // Fills presenter.photoSourceOptions and its user snapshot. The avatar
        // picker in showPhotoSourcePicker reads photoSourceOptions, so this must run first.
        presenter.loadData();
        showUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes nothing here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Must match the request code passed to openActivity for the introduction row, and the
            // extra key must match the one IntroductionActivity puts.
            case 32000:
                presenter.updateIntroduction(data.getStringExtra("Introduction"));
                break;
        }
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        switch (event.getAction()) {
            // Event UPDATE_ENTERPRISE_PROFILE is sent by the presenter after an avatar upload. Both actions redraw the
            // fields from the stored user.
            case BaseEvent.Action.UPDATE_ENTERPRISE_PROFILE:
            case BaseEvent.Action.UPDATE_EXPERT_PROFILE:
                showUserInfo();
                break;
        }
    }

    /**
     * Reads the store on every call rather than the presenter's user snapshot, so it reflects
     * writes the presenter made. When the avatar is empty the image view keeps whatever it already
     * showed.
     */
    private void showUserInfo() {
        User user = AppDataStore.getInstance().getUser();
        String avatar = user.getAvatar();
        if (!StringUtils.isEmpty(avatar)) {
            ImageLoader.loadImage(user.getAvatar(), avatarView, new CircleCrop(), new Size(0, 0));
        }
        phoneItem.setVisibility(View.VISIBLE);
        phoneItem.setText(user.getPhone());
        companyItem.setText(user.getDepartment());
        positionItem.setText(user.getPosition());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Enlarges the avatar currently in the store, so a just-uploaded one is shown.
                showBigImage(v, AppDataStore.getInstance().getUser().getAvatar());
                break;
            case R.id.rl_avatar:
                // Code 1 is matched in handlePermissionResult; a denial there does nothing, so no
                // picker opens.
                requestPermission(1);
                break;
            case R.id.edt_introduction:
                openActivity("/service/introduction", 32000, false);
                break;
        }
    }

    @Override
    public void handlePermissionResult(int code, boolean isGrant) {
        switch (code) {
            case 1:
                if (isGrant) {
                    showPhotoSourcePicker();
                }
                break;
        }
    }

    private void showPhotoSourcePicker() {
        DialogHelper.showListPicker(this, presenter.photoSourceOptions, (SimpleItem) null, (position, view) -> onAvatarOptionSelected(position, view));
    }

    /**
     * The tapped row's tag carries its SimpleItem, and its value text is compared against the two
     * option labels. Any other value does nothing. Both crop size arguments get the screen size.
     */
    private void onAvatarOptionSelected(int position, View view) {
        SimpleItem item = (SimpleItem) view.getTag();
        String value = item.getValue();
        if (value.equals("拍照")) {
            takePhotoWithCrop(ScreenUtils.getScreenSize(this), ScreenUtils.getScreenSize(this));
        } else if (value.equals("从相册选取")) {
            selectPhotoWithCrop(ScreenUtils.getScreenSize(this), ScreenUtils.getScreenSize(this));
        }
    }

    /**
     * Lazily creates one AccountPresenterImpl and returns that same instance on every later call.
     */
    @Override
    public AccountPresenter getPresenter() {
        if (presenter == null) {
            presenter = new AccountPresenterImpl();
        }
        return presenter;
    }

    public void initSuccess() {

    }

    @Override
    public void getImage(String path, String id) {
        // The list is cleared first so it holds exactly this one path. The presenter's
        // onImagesUploaded uploads imagePaths.get(0).
        presenter.imagePaths.clear();
        presenter.imagePaths.add(path);
        presenter.uploadImages("avatar");
    }

    @Override
    public void uploadAvatarSuccess() {
        // onImagesUploaded wrote the new path into the stored user before the request, so reloading
        // from the store shows it.
        User user = AppDataStore.getInstance().getUser();
        String avatar = user.getAvatar();
        if (!StringUtils.isEmpty(avatar)) {
            ImageLoader.loadImage(user.getAvatar(), avatarView, new CircleCrop(), new Size(0, 0));
        }
    }

    @Override
    public void updateUserInfoSuccess() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_enterprise_account;
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
