/*
 * Loads the session at startup. After a 500 ms delay it reads the cached user and IM user. When
 * the cached user is logged in, one RxJava chain refreshes the user, registers IM, loads banners,
 * loads the auth menu and saves settings, storing each result in AppDataStore. A failed step
 * becomes a NetException error that skips every later step, and view.initSuccess runs only when
 * the whole chain succeeds or there is no logged-in user. loginIm signs into NIM and reports back
 * through view.loginImSuccess.
 */
package com.za.education.page.Splash;

import android.os.Handler;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.za.education.AppContext;
import com.za.education.api.AppDataStore;
import com.za.education.api.BannerApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.UserApi;
import com.za.education.bean.AuthMenu;
import com.za.education.bean.ImUser;
import com.za.education.bean.NetException;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqSetting;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespAuthMenu;
import com.za.education.bean.response.RespImUser;
import com.za.education.bean.response.RespUser;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class SplashPresenter extends SplashContract.SplashBasePresenter {
    private ConfigOptions bannerService;
    private UserApi userService;
    private BannerApi imService;
    public User user;
    public ImUser imUser;

    public SplashPresenter() {
        this.bannerService = new ConfigOptions();
        this.userService = new UserApi();
        this.imService = new BannerApi();
    }

    public void init() {
        // new Handler() posts to the calling thread's Looper, so doLogin runs on that thread 500
        // ms later.
        new Handler().postDelayed(() -> {
            doLogin();
        }, 500);
    }

    private void doLogin() {
        AppDataStore.getInstance().clearCache(67);
        loadCachedData();

        // Without a logged-in cached user no requests are made. imUser still holds its cached
        // value, so initSuccess may still log into IM.
        if (null != user && user.isLogin()) {
            userService.getUser()
                    .flatMap(this::onUserResponse)
                    .flatMap(this::onImResponse)
                    .flatMap(this::onBannerResponse)
                    .flatMap(this::onMenuResponse)
                    .doOnSuccess((Consumer<BasicResp>) this::onInitResponse)
                    .subscribe(createObserver());
        } else view.initSuccess();
    }

    /**
     * Each chain step follows one pattern. On success it stores its result and returns the next
     * request. On failure it returns Single.error tagged with the endpoint and the server message,
     * so the following flatMap steps do not run.
     */
    private SingleSource<RespImUser> onUserResponse(RespUser resp) throws Exception {
        if (resp.isSuccess()) {
            // The user is marked logged in before being stored, so a later launch takes this
            // refresh path again.
            user = new User(resp);
            user.setLogin(true);
            AppDataStore.getInstance().setUser(user);
            return userService.registerIm();
        } else {
            return Single.error(NetException.serverException("api/user", resp.getMessage()));
        }
    }

    private SingleSource<BasicResp> onImResponse(RespImUser resp) throws Exception {
        if (resp.isSuccess()) {
            this.imUser = new ImUser(resp);
            AppDataStore.getInstance().setImUser(this.imUser);
            return imService.getBanners();
        } else {
            return Single.error(NetException.serverException("api/part/im/register", resp.getMessage()));
        }
    }

    private SingleSource<RespAuthMenu> onBannerResponse(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            AppDataStore.getInstance().setAdverts(resp.getData());
            return bannerService.fetchAuthMenu();
        } else {
            return Single.error(NetException.serverException("api/config/banner", resp.getMessage()));
        }
    }

    private SingleSource<BasicResp> onMenuResponse(RespAuthMenu resp) throws Exception {
        if (resp.isSuccess()) {
            AuthMenu authMenu = new AuthMenu(resp);
            AppDataStore.getInstance().setAuthMenu(authMenu);
            return userService.saveSetting(new ReqSetting());
        } else {
            return Single.error(NetException.serverException("api/appRes", resp.getMessage()));
        }
    }

    private void onInitResponse(BasicResp resp) throws Exception {
        // The dialog is hidden whatever the outcome, but a response that is not a success leaves
        // the view without initSuccess, so no navigation follows.
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            view.initSuccess();
        }
    }

    private void loadCachedData() {
        user = AppDataStore.getInstance().getUser();
        imUser = AppDataStore.getInstance().getImUser();
    }

    public void loginIm(final String account, String token) {
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // The account and notification settings are applied before the view is
                        // told to navigate.
                        AppContext.setUserAccount(account);
                        NIMClient.toggleNotification(AppDataStore.getInstance().isStatusBarNotifyEnabled());
                        NIMClient.updateStatusBarNotificationConfig(AppDataStore.getInstance().getStatusBarNotificationConfig());
                        view.loginImSuccess();
                    }

                    @Override
                    public void onFailed(int code) {
                        view.dismissLoadingDialog();
                        // Codes 302 and 404 get a plain failure toast, and any other code is shown
                        // in the message. On failure or exception the splash stays put, because
                        // loginImSuccess is not called.
                        if (code == 302 || code == 404) {
                            Toast.makeText(view.getContext(), "登录失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(view.getContext(), "登录失败: " + code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        view.dismissLoadingDialog();
                        Toast.makeText(view.getContext(), "登录失败:", Toast.LENGTH_SHORT).show();
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }
}
