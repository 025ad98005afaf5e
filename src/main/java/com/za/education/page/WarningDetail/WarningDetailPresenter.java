/*
 * Loads one warning's detail and marks that warning as read. init reads the Warning from the
 * view's bundle and then sends both requests, which run independently. A successful detail
 * response is stored in the public warningDetail field, which the activity reads in initSuccess. A
 * successful read response broadcasts REFRESH_WARNING_MSG_STATUS so other screens can refresh
 * their message status.
 */
package com.za.education.page.WarningDetail;

import com.za.education.api.WarningApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.Warning;
import com.za.education.bean.WarningDetail;
import com.za.education.bean.request.ReqSetMsgRead;
import com.za.education.bean.response.BasicResp;

public class WarningDetailPresenter extends WarningDetailContract.WarningDetailPresenterBase {

    public Warning warning;
    public WarningDetail warningDetail;
    WarningApi service = new WarningApi();

    public void init() {
        // A Warning parcelable must be in the view's bundle, since both requests read its ids.
        this.warning = (Warning)view.getBundle().getParcelable("Warning");
        loadDetail();
        markMessageRead();
    }

    public void loadDetail() {
        // The progress bar is hidden in handleDetailResponse before the success check, so it
        // closes on any response that reaches that handler.
        view.showProgressBar();
        service.getWarningDetail(warning.getWarningId())
                .doOnSuccess(detail -> {
                    handleDetailResponse(detail);
                })
                .subscribe(createObserver());
    }

    private void handleDetailResponse(WarningDetail detail) throws Exception {
        view.dismissProgressBar();
        if (detail.isSuccess()) {
            // warningDetail is assigned only when the response reports success, so an unsuccessful
            // response leaves the field as it was.
            this.warningDetail = detail;
            if (null != warningDetail) {
                view.initSuccess();
            }else {
                view.showErrView("加载失败");
            }
        }
    }

    public void markMessageRead(){
        // The read request is built from the warning's place id and its own id, not from the
        // warning id used for the detail.
        ReqSetMsgRead req = new ReqSetMsgRead(warning.getPlaceId(), warning.getId());
        service.setMessageRead(req)
                .doOnSuccess(resp -> {
                    handleReadResponse(resp);
                })
                .subscribe(createObserver());
    }

    private void handleReadResponse(BasicResp resp) throws Exception {
        if (resp.isSuccess()) {
            // Event REFRESH_WARNING_MSG_STATUS is sent only when the read mark succeeds.
            view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_WARNING_MSG_STATUS));
        }
    }
}
