/*
 * Runs login as one RxJava Single chain: credentials, user profile, IM registration, a settings
 * save, banners and finally the auth menu. Each request is issued only after the previous response
 * reports success, and each stage caches its result in AppDataStore. An unsuccessful response
 * becomes Single.error with a NetException naming the endpoint path, which ends the chain before
 * any later request. user and imUser are public fields that LoginActivity reads after
 * loginSuccess. loginIm is the separate IM SDK step that the activity calls afterwards.
 */
package com.za.education.page.Login;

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
import com.za.education.bean.BaseEvent;
import com.za.education.bean.ImUser;
import com.za.education.bean.NetException;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqLogin;
import com.za.education.bean.request.ReqSetting;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespAuthMenu;
import com.za.education.bean.response.RespImUser;
import com.za.education.bean.response.RespLogin;
import com.za.education.bean.response.RespUser;
import com.za.education.page.Login.LoginContract.LoginPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class LoginPresenterImpl extends LoginPresenter {

    private ReqLogin loginRequest;

    private UserApi userApi;
    private ConfigOptions configApi;
    private BannerApi settingApi;

    /**
     * Set in onUserResponse and read by LoginActivity for routing; it stays null until that step
     * succeeds.
     */
    public User user;
    /**
     * Set in onImUserResponse. LoginActivity reads its open flag and IM credentials in
     * loginSuccess.
     */
    public ImUser imUser;

    public LoginPresenterImpl() {
        this.userApi = new UserApi();
        this.configApi = new ConfigOptions();
        this.settingApi = new BannerApi();
    }

    public void login(String phone, String password) {
        // The loading dialog goes up before any request. It is later dismissed by
        // LoginActivity.loginImSuccess or by loginIm's failure callbacks.
        view.showLoadingDialog();
        // 1.声明表单
        loginRequest = new ReqLogin(phone, password);
        // 2.拉取用户信息
        userApi.login(loginRequest)
                .flatMap(this::onLoginResponse)
                .flatMap(this::onUserResponse)
                .flatMap(this::onImUserResponse)
                .flatMap(this::onSettingResponse)
                .flatMap(this::onBannerResponse)
                .doOnSuccess((Consumer<RespAuthMenu>) this::onAuthMenuResponse)
                .subscribe(createObserver());
    }

    /**
     * 处理登录请求返回
     * @return API被调用后返回的可观察对象
     */
    private SingleSource<RespUser> onLoginResponse(RespLogin response)
            throws Exception {

        // A User built from the bare login response is cached before the profile request.
        // onUserResponse then replaces it with the full profile marked as logged in.
        if (response.isSuccess()) {
            // 缓存Token
            User user = new User(response);
            AppDataStore.getInstance().setUser(user);
            // 获取用户信息
            return userApi.getUser();
        }
        return Single.error(
                NetException.serverException(
                        "api/auth/login", response.getMessage()
                )
        );
    }

    /**
     * 处理用户信息请求返回
     * @return API被调用后返回的可观察对象
     */
    private SingleSource<RespImUser> onUserResponse(RespUser response)
            throws Exception {

        if (response.isSuccess()) {
            // 数据加入缓存
            user = new User(response);
            user.setLogin(true);
            AppDataStore.getInstance().setUser(user);
            // 发送数据
            view.sendEvent(new BaseEvent(BaseEvent.Action.UPDATE_USER_PROFILE));
            // 注册IM
            return userApi.registerIm();
        }
        return Single.error(
                NetException.serverException(
                        "api/user", response.getMessage()
                )
        );
    }

    private SingleSource<BasicResp> onImUserResponse(RespImUser response) throws Exception {
        if (response.isSuccess()) {
            // 数据加入缓存
            imUser = new ImUser(response);
            AppDataStore.getInstance().setImUser(imUser);
            // 保存用户设置
            ReqSetting setting = new ReqSetting();
            return userApi.saveSetting(setting);
        }
        return Single.error(
                NetException.serverException(
                        "api/part/im/register", response.getMessage()
                )
        );
    }

    /**
     * 处理用户设置请求返回
     * @return API被调用后返回的可观察对象
     */
    private SingleSource<BasicResp> onSettingResponse(BasicResp response)
            throws Exception {

        if (response.isSuccess()) {
            return settingApi.getBanners();
        }
        return Single.error(
                NetException.serverException(
                        "api/user/setting", response.getMessage()
                )
        );
    }

    /**
     * 处理广告的返回
     * @return API被调用后返回的可观察对象
     */
    private SingleSource<RespAuthMenu> onBannerResponse(BasicResp response)
            throws Exception {

        // Banner data is cached before the auth menu is fetched, so adverts stay stored even if
        // the menu request later fails.
        if (response.isSuccess()) {
            // 缓存广告
            AppDataStore.getInstance().setAdverts(response.getData());
            return configApi.fetchAuthMenu();
        }
        return Single.error(
                NetException.serverException(
                        "api/config/banner", response.getMessage()
                )
        );
    }

    /**
     * 处理权限菜单的返回
     */
    private void onAuthMenuResponse(RespAuthMenu response)
            throws Exception {

        // Only a successful menu is cached and reported through loginSuccess. An unsuccessful one
        // returns quietly and raises no error in the chain.
        if (response.isSuccess()) {
            AuthMenu menu = new AuthMenu(response);
            // 缓存权限菜单
            AppDataStore.getInstance().setAuthMenu(menu);
            // 权限菜单加载完毕，通知View登录成功
            view.loginSuccess();
        }
    }

    /**
     * Logs into the NetEase IM SDK with the account and token from imUser. The outcome arrives on
     * the callback, not as a return value.
     */
    public void loginIm(String account, String token) {
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>(){
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // 保存帐号
                        AppContext.setUserAccount(account);
                        handleLoginSuccess(param);

                    }


                    // Applies the stored notification switch and status-bar config to the SDK,
                    // then hands control back to the view, which routes to the next screen.
                    public void handleLoginSuccess(LoginInfo param) {
                        // 设置通知提醒总开关
                        NIMClient.toggleNotification(
                                AppDataStore.getInstance().isStatusBarNotifyEnabled()
                        );
                        // 更新通知栏设置
                        NIMClient.updateStatusBarNotificationConfig(
                                AppDataStore.getInstance().getStatusBarNotificationConfig()
                        );
                        view.loginImSuccess();
                    }

                    @Override
                    public void onFailed(int code) {
                        view.dismissLoadingDialog();
                        // Codes 302 and 404 show the plain failure text; any other code is
                        // appended, so code 500 shows the message followed by 500.
                        if (code == 302 || code == 404) {
                            Toast.makeText(view.getContext(), "登录失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(view.getContext(), "登录失败: " + code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Exceptions only dismiss the dialog and show a toast; the user stays on
                        // the login screen.
                        view.dismissLoadingDialog();
                        Toast.makeText(view.getContext(), "登录失败:", Toast.LENGTH_SHORT).show();
                    }
                };
        // 调用IM SDK登录接口并设置请求回调
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }
}
