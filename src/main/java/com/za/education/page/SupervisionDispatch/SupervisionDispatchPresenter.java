/*
 * Loads the users who can receive a dispatch and keeps them as SimpleItem entries for the
 * activity's picker. init must run first: it reads type and systemId from the view's bundle and
 * then starts the request. The success callback of that request refills users and notifies the
 * view.
 */
package com.za.education.page.SupervisionDispatch;

import com.za.education.api.UserApi;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqSuperviseUser;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespSuperviseUser;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SupervisionDispatchPresenter extends SupervisionDispatchContract.BaseSupervisionDispatchPresenter {

    //服务repository
    private UserApi userRepository = new UserApi();

    protected int type;
    protected int systemId;
    public List<SimpleItem> users = new ArrayList<>();

    public void init() {
        // Missing keys fall back to type 1 and systemId 0.
        type = view.getBundle().getInt("type", 1);
        systemId = view.getBundle().getInt("systemId", 0);
        loadUsers();
    }


    private void loadUsers() {
        view.showLoadingDialog();
        ReqSuperviseUser user = new ReqSuperviseUser(0, 4, systemId);
        // users is refilled in doOnSuccess, and subscribing with the observer from createObserver
        // is what starts the request.
        userRepository.getSuperviseUsers(user).doOnSuccess(this::onUsersLoaded).subscribe(createObserver());

    }

    private void onUsersLoaded(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        // On an unsuccessful response, users is left unchanged and initSuccess is not called, but
        // the loading dialog is still dismissed.
        if (resp.isSuccess()) {
            users.clear();
            List<RespSuperviseUser> data = JsonUtils.parseArray(resp.getData(), RespSuperviseUser.class);
            for (RespSuperviseUser detail : data) {
                users.add(new SimpleItem(detail.getId(), detail.getName()));
            }
            // The 取消 entry is appended after the parsed users on each success.
            users.add(new SimpleItem("取消", 2));
            view.initSuccess();
        }
    }
}
