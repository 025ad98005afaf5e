/*
 * Loads candidate recipients for an emergency notice and keeps the picker's selection as parallel
 * id and name lists. It sends the notice and adds the location of an emergency report when one was
 * passed in. The activity reads and writes the public lists directly.
 */
package com.za.education.page.NewEmergencyNotice;

import com.za.education.api.EmergencyApi;
import com.za.education.api.UserApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.EmergencyReport;
import com.za.education.bean.User;
import com.za.education.bean.request.ReqRankUser;
import com.za.education.bean.request.ReqSendNotice;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespUser;
import com.za.education.page.EmergencyReportDetail.EmergencyReportDetailActivity;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class NewEmergencyNoticePresenter extends NewEmergencyNoticeContract.NewEmergencyNoticePresenterBase {

    private UserApi rankApi;
    private EmergencyApi noticeApi;

    /**
     * Candidates with their selected flags. Both the server load and the picker's returned list
     * replace it.
     */
    public List<User> users = new ArrayList<>();
    public List<Integer> userIds = new ArrayList<>();
    public List<String> userNames = new ArrayList<>();

    public EmergencyReport report;

    public NewEmergencyNoticePresenter() {
        rankApi = new UserApi();
        noticeApi = new EmergencyApi();
    }

    public void init() {
        report = (EmergencyReport) view.getBundle().getParcelable("EmergencyReport");
        loadRankUsers();
    }

    public void loadRankUsers() {
        ReqRankUser req = new ReqRankUser();
        req.setIsDown(2);
        req.setIsThis(1);
        rankApi.rankUsers(req)
                .doOnSuccess(basicResp -> onRankUsersLoaded(basicResp))
                .subscribe(createObserver());
    }

    /**
     * The list is cleared only on a successful reply, so a failed load keeps the earlier
     * candidates. Each RespUser is wrapped in a User.
     */
    private void onRankUsersLoaded(BasicResp basicResp) throws Exception {
        if (basicResp.isSuccess()) {
            users.clear();
            List<RespUser> respUsers = JsonUtils.parseArray(basicResp.getData(), RespUser.class);
            for (RespUser u : respUsers) {
                users.add(new User(u));
            }
        }
    }

    /**
     * 发送通知
     * @param content
     */
    public void sendNotice(String content) {
        view.showLoadingDialog();

        ReqSendNotice request = null;
        // With a report, its location text and coordinates are sent along with the content and
        // ids. Otherwise only the content and ids are sent.
        if (report != null) {
            request = new ReqSendNotice(content, userIds, report.getLocation(), report.getLatitude(), report.getLongitude());
        } else {
            request = new ReqSendNotice(content, userIds);
        }

        view.showLoadingDialog();
        noticeApi.sendNotice(request)
                .doOnSuccess(basicResp -> onNoticeSent(basicResp))
                .subscribe(createObserver());
    }

    private void onNoticeSent(BasicResp basicResp) throws Exception {
        // The loading dialog is dismissed once a reply arrives, whatever it reports. Only a
        // successful reply refreshes notice lists and closes both the report detail page and this
        // page.
        view.dismissLoadingDialog();
        if (basicResp.isSuccess()) {
            view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_NOTICE_LIST));
            // 关闭上报详情页
            view.destoryActivity(EmergencyReportDetailActivity.class);
            view.destoryActivity();
        }
    }

    // 处理通知对象
    public void collectSelected() {
        // Both lists are rebuilt in the order of users, so userIds and userNames share indexes. If
        // A is selected, B is not and C is selected, the lists hold A's and C's ids and names in
        // that order.
        userIds.clear();
        userNames.clear();
        for (User user : users) {
            if (user.isSelected()) {
                userIds.add(user.getId());
                userNames.add(user.getName());
            }
        }
    }

}
