/*
 * Loads supervisor and approver users through the same UserApi call into two public lists that the
 * report screen reads directly. The two requests differ only in the second ReqSuperviseUser
 * argument. Each load shows the loading dialog, and its handler dismisses it. On a successful
 * response the handler clears its list, refills it with one SimpleItem per parsed user, and
 * notifies the view only if the list is non-empty. The approver list then gets a trailing "取消"
 * entry.
 */
package com.za.education.page.SupervisionReport;

import com.common.util.CollectionUtil;
import com.za.education.api.UserApi;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqSuperviseUser;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespSuperviseUser;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SupervisionReportPresenterImpl extends SupervisionReportContract.SupervisionReportPresenter{

    private UserApi repository;

    public List<SimpleItem> superviseUsers;
    public List<SimpleItem> approveUsers;

    /**
     * Both lists exist from construction, so the screen can open its dialogs on an empty list
     * before any response arrives.
     */
    public SupervisionReportPresenterImpl() {
        repository = new UserApi();
        superviseUsers = new ArrayList<>();
        approveUsers = new ArrayList<>();
    }

    public void init() {
        loadSuperviseUsers();
        loadApproveUsers();
    }

    protected void loadSuperviseUsers() {
        view.showLoadingDialog();

        // Same request as loadApproveUsers except for the second constructor argument.
        ReqSuperviseUser req = new ReqSuperviseUser(0, 3);
        repository.getSuperviseUsers(req)
                .doOnSuccess(resp -> {
                    handleSuperviseUsers(resp);
                })
                .subscribe(createObserver());
    }

    private void handleSuperviseUsers(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();

        if (resp.isSuccess()) {
            // Clearing first means a repeated load replaces the list instead of appending
            // duplicates.
            superviseUsers.clear();

            for (RespSuperviseUser u: JsonUtils.parseArray(resp.getData(), RespSuperviseUser.class)) {
                superviseUsers.add(new SimpleItem(u.getId(), u.getName()));
            }

            if (!CollectionUtil.isEmpty(superviseUsers)) {
                view.initSuperviseUsersSuccess();
            }
        }
    }

    protected void loadApproveUsers() {
        view.showLoadingDialog();

        // Uses the same endpoint as loadSuperviseUsers, with a different second argument.
        ReqSuperviseUser req = new ReqSuperviseUser(0, 2);
        repository.getSuperviseUsers(req)
                .doOnSuccess(resp -> {
                    handleApproveUsers(resp);
                })
                .subscribe(createObserver());
    }

    private void handleApproveUsers(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();

        if (resp.isSuccess()) {
            approveUsers.clear();

            for (RespSuperviseUser u: JsonUtils.parseArray(resp.getData(), RespSuperviseUser.class)) {
                approveUsers.add(new SimpleItem(u.getId(), u.getName()));
            }

            if (!CollectionUtil.isEmpty(approveUsers)) {
                view.initApproveUsersSuccess();

                // 添加 “取消” 按钮
                approveUsers.add(new SimpleItem("取消", 2));
            }
        }
    }

}
