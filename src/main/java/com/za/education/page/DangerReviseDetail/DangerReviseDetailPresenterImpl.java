/*
 * Holds the state of the rectification detail page and makes its requests. init reads the
 * distribute flag and the Item parcel from the view's bundle, then starts the user-list and detail
 * loads. Their results land in fields the activity reads directly, and initSuccess fires once the
 * detail exists. submit sends whatever ReqDangerDetail the activity built; on success it closes
 * the page and posts a WAIT_RECHECK_LIST event.
 */
package com.za.education.page.DangerReviseDetail;

import com.za.education.bean.BaseEvent;
import com.za.education.bean.CorrectDangers;
import com.za.education.bean.DangerDetail;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqDangerDetail;
import com.za.education.bean.request.ReqRankUser;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespDangerDetail;
import com.za.education.bean.response.RespUser;
import com.za.education.api.CheckApi;
import com.za.education.api.UserApi;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DangerReviseDetailPresenterImpl extends DangerReviseDetailContract.DangerReviseDetailPresenter {

    /*******************************数据定义区域***********************************/
    private CheckApi dangerModel;
    private UserApi rankModel;
    /**
     * False unless the launch bundle sets it.
     */
    protected boolean distribute;
    protected DangerDetail dangerDetail;
    protected CorrectDangers correctDangers;
    /**
     * Never reassigned here, only cleared and refilled in onUsersLoaded.
     */
    public List<User> userList;//迁移处理人员
    public User selectedUser;//当前选择迁移处理人员

    public DangerReviseDetailPresenterImpl() {
        //初始化数据
        dangerModel = new CheckApi();
        rankModel = new UserApi();
        userList = new ArrayList<>();
    }

    public void init() {
        distribute = view.getBundle().getBoolean("distribute", false);
        correctDangers = view.getBundle().getParcelable("Item");
        // Both requests start without waiting for each other, so the user list may still be empty
        // when the detail appears.
        loadUsers();
        loadDangerDetail();
    }

    public void loadUsers() {
        ReqRankUser rankUser = new ReqRankUser();
        rankUser.setIsThis(1);
        rankUser.setIsDown(2);
        rankModel.rankUsers(rankUser)
                .doOnSuccess(this::onUsersLoaded)
                .subscribe(createObserver());
    }

    /**
     * A failed response leaves the current list untouched. Clearing before the refill keeps
     * repeated loads from duplicating users.
     */
    private void onUsersLoaded(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            userList.clear();
            for (RespUser item : JsonUtils.parseArray(resp.getData(), RespUser.class)) {
                userList.add(new User(item));
            }
        }
    }

    private void loadDangerDetail() {
        view.showProgressBar();
        dangerModel.getHandledDangerDetail(correctDangers.getId())
                .doOnSuccess(this::onDangerDetailLoaded)
                .subscribe(createObserver());
    }

    private void onDangerDetailLoaded(RespDangerDetail resp) throws Exception {
        // The progress bar is dismissed whether or not the response succeeded. On failure
        // dangerDetail stays unset and initSuccess is not called.
        view.dismissProgressBar();
        if (resp.isSuccess()) {
            dangerDetail = new DangerDetail(resp);
            view.initSuccess();
        }
    }

    @Override
    public void onRequestFailed(String tag, String message) {
        super.onRequestFailed(tag, message);
        // Only failures tagged with this path replace the page with the error view. Any other
        // failure gets just the base handling.
        if ("api/danger/handle/showHandDanger".equals(tag)) {
            view.showErrView(message);
        }
    }

    /**
     * 提交数据至服务器
     */
    public void submit(ReqDangerDetail req) {
        view.showLoadingDialog();
        // The same endpoint serves distribute, confirm and reject requests; only the fields of req
        // differ.
        dangerModel.handleDanger(req)
                .doOnSuccess(resp -> {
                    onSubmitResult(resp);
                })
                .subscribe(createObserver());
    }

    /**
     * On success the activity closes and event WAIT_RECHECK_LIST is sent. On failure only the dialog closes, so
     * the user can retry.
     */
    private void onSubmitResult(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            view.showToast("提交成功");
            view.destoryActivity();
            view.sendEvent(new BaseEvent(BaseEvent.Action.WAIT_RECHECK_LIST));
        }
    }
}
