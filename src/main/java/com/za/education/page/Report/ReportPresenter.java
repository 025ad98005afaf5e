/*
 * Loads the supervising handlers for the report page and keeps the values that page reads. init
 * copies the bundle extras, falling back to an empty remark and zero ids and type, then starts the
 * request. On success the handler rebuilds users and calls initSuccess on the view.
 */
package com.za.education.page.Report;

import com.za.education.bean.SimpleItem;
import com.za.education.bean.request.ReqSuperviseUser;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespSuperviseUser;
import com.za.education.api.UserApi;
import com.za.education.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportPresenter extends ReportContract.ReportBasePresenter {

    private UserApi repository = new UserApi();


    protected List<SimpleItem> users = new ArrayList<>();
    protected String remark;
    protected int reportId;
    protected int communityId;
    protected int type;

    public void init() {
        remark = view.getBundle().getString("remark","");
        reportId = view.getBundle().getInt("reportId",0);
        communityId = view.getBundle().getInt("communityId",0);
        type = view.getBundle().getInt("type",0);
        loadSupervisors();
    }

    protected void loadSupervisors() {
        view.showLoadingDialog();
        // doOnSuccess runs onSupervisorsLoaded before the observer from createObserver receives
        // the same response.
        repository.getSuperviseUsers(new ReqSuperviseUser(communityId, type)).doOnSuccess(resp -> onSupervisorsLoaded(resp)).subscribe(createObserver());
    }

    private void onSupervisorsLoaded(BasicResp r) throws Exception {
        view.dismissLoadingDialog();
        // A failed response leaves the list and the view unchanged.
        if (r.isSuccess()) {
            // The list is cleared first so that a repeated load does not duplicate entries.
            users.clear();
            for (RespSuperviseUser item : JsonUtils.parseArray(r.getData(), RespSuperviseUser.class)) {
                // Each label joins org, job and name with dashes; for example org A, job B and
                // name C give "A-B-C".
                users.add(new SimpleItem(item.getId(), item.getOrgName() + "-" + item.getJobName() + "-" + item.getName()));
            }
            view.initSuccess();
        }
    }
}
