/*
 * Sends the profile screen's logout request and clears the stored session once the call succeeds.
 * Errors go to the observer from createObserver without clearing the session.
 */
package com.za.education.page.Mine;

import com.za.education.api.UserApi;
import com.za.education.bean.response.BasicResp;

public class MinePresenter extends MineContract.MinePresenterBase {
    private UserApi userApi;

    public MinePresenter() {
        userApi = new UserApi();
    }

    public void logout() {
        userApi.logout()
                .doOnSuccess(basicResp -> onLogoutResult(basicResp))
                .subscribe(createObserver());
    }

    private void onLogoutResult(BasicResp basicResp) throws Exception {
        userApi.clearSession();
    }
}
