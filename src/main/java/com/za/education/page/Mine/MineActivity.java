/*
 * Shows the signed-in user's avatar, nickname and position, taken from the cached user in
 * AppDataStore, and routes taps on its rows to other screens by path. initialize fills the header,
 * and a profile-update event refreshes it. Logging out is confirmed in a dialog. The presenter
 * then sends the logout request while the login screen opens and the other activities are
 * finished.
 */
package com.za.education.page.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.za.education.ActivityStack;
import com.za.education.R;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Size;
import com.za.education.bean.User;
import com.za.education.page.Login.LoginActivity;
import com.za.education.util.AnnotationsUtil;
import com.za.education.util.DialogHelper;
import com.za.education.util.ImageLoader;

@Route(path = "/home/mine")
public class MineActivity extends BaseActivity<MineContract.MineView, MineContract.MinePresenterBase> implements MineContract.MineView {

    /**
     * getPresenter creates this field lazily, but the logout handler in onClick reads the field
     * directly instead of calling getPresenter.
     */
    private MinePresenter presenter;
    public static final String TAG = "MineActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.iv_avatar)
    private ImageView avatarImage;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_nickname)
    private TextView nicknameText;
    @AnnotationsUtil.ViewInject(viewId = R.id.tv_tag)
    private TextView tagText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.white);
        super.onCreate(savedInstanceState);
    }

    @Override
    public MineContract.MinePresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new MinePresenter();
        }
        return presenter;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        super.handleEvent(event);
        // An enterprise, expert or user profile-update action re-reads the cached user. Every
        // other action is handled only by the base class.
        if (event.getAction() == BaseEvent.Action.UPDATE_ENTERPRISE_PROFILE
                || event.getAction() == BaseEvent.Action.UPDATE_EXPERT_PROFILE
                || event.getAction() == BaseEvent.Action.UPDATE_USER_PROFILE) {
            updateProfile();
        }
    }

    @Override
    public void initialize() {
        mToolBarData.setNavigationLeftIcon(0);
        mToolBarData.setNavigationRightIcon(R.mipmap.icon_mine_close);
        hideBottomLineNav();
        updateProfile();
    }

    public void updateProfile() {
        User user = AppDataStore.getInstance().getUser();
        // The avatar is loaded with a circle crop only when its URL is non-empty, so a user
        // without an avatar keeps whatever image the layout shows.
        if (!StringUtils.isEmpty(user.getAvatar())) {
            ImageLoader.loadImage(user.getAvatar(), avatarImage, new CircleCrop(), new Size(0, 0));
        }
        // Both text fields are set on every call, so a refresh after an event overwrites the
        // previous values.
        nicknameText.setText(user.getFormatNickname(false));
        tagText.setText(user.getFormatPosition());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_account:
                openActivity("/service/account");
                break;
            case R.id.edt_password:
                openActivity("/user/password", false, "Action", 2);
                break;
            case R.id.edt_setting:
                openActivity("/service/setting");
                break;
            case R.id.edt_feedback:
                openActivity("/service/feedBack");
                break;
            case R.id.edt_out:
                // The dialog asks the user to confirm logging out, and the callback below runs
                // from its confirm button.
                DialogHelper.showAlert(this, "退出登录", "确定要退出登录吗？", "确定", (dialog, which) -> {
                    // logout only subscribes to the request, so the navigation below goes ahead
                    // without waiting for the server's reply.
                    presenter.logout();
                    openActivity("/user/login");
                    // The login screen is opened first and LoginActivity is excluded here, so it
                    // is not finished along with the remaining activities.
                    ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
                });
                break;
            case R.id.edt_contacts:
                openActivity("/home/contacts");
                break;
            case R.id.iv_avatar:
                // The enlarged image uses the avatar read fresh from AppDataStore, not the image
                // currently in the view.
                showBigImage(view, AppDataStore.getInstance().getUser().getAvatar());
                break;
            case R.id.iv_rightNav:
                // iv_rightNav is tapped to close this screen.
                destoryActivity();
                break;
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
