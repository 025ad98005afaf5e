/*
 * Backs the supervision detail page: it loads one supervision's detail, builds the list of
 * operations that detail allows, and turns the chosen operation into a new page, a reject dialog
 * or a direct submit. init must run first, because it reads the supervision and mode from the
 * view's bundle, and every later request takes its id from that supervision. Each load or submit
 * goes through an Rx single whose success step updates the view. Every submit funnels through
 * submitSupervise, whose result handler sends a list refresh event and closes the page.
 * superviseDetail is rebuilt on each successful load and decides both which operations are shown
 * and where the report actions lead.
 */
package com.za.education.page.DistrictSuperviseDetail;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.SuperviseApi;
import com.za.education.api.UserApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.SuperviseDetail;
import com.za.education.bean.Supervision;
import com.za.education.bean.request.ReqApproval;
import com.za.education.bean.request.ReqSupervise;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespSuperviseDetail;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.DialogHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SuperviseDetailPresenter extends DistrictSuperviseDetailContract.DistrictSuperviseDetailPresenter {

    SuperviseApi dataRepository = new SuperviseApi();
    CheckApi superviseRepository = new CheckApi();
    /**
     * Supplies the two option lists that init reads into dispatchItems and traceItems.
     */
    ConfigOptions itemProvider = new ConfigOptions();
    UserApi userRepository = new UserApi();
    public SuperviseDetail superviseDetail;
    public Supervision supervision;
    public List<SimpleItem> dispatchItems;
    public List<SimpleItem> traceItems;

    protected List<SimpleItem> selectedItems = new ArrayList<>();
    protected List<SimpleItem> operationItems = new ArrayList<>();
    /**
     * Holds the operation the user picked; onOperationClick compares its tag, so it must hold one
     * of the entries from operationItems before that call.
     */
    protected SimpleItem selectedItem = new SimpleItem();
    /**
     * Passed as the remark to destroySupervise when the off operation runs.
     */
    protected String destructionRemark;
    /**
     * Defaults to 1 when the bundle has no "Mode" entry; onSubmitResult picks which refresh event
     * to send from it.
     */
    public int mode;

    public void init() {
        // Later requests call supervision.getId(), so a bundle without this parcelable makes
        // loadDetail throw on the null.
        supervision = view.getBundle().getParcelable("DistrictSupervision");
        mode = view.getBundle().getInt("Mode", 1);
        dispatchItems = itemProvider.getNegotiationOptions();
        traceItems = itemProvider.getAdministrativePenaltyOptions();
        // Passes false because the first load is not the result of an action and should not tell
        // other lists to refresh.
        loadDetail(false);
    }

    /**
     * Pass isFromAction true when reloading after an action, so event REFRESH_DISTRICT_SUPERVISE_LIST also goes out and open
     * lists refresh.
     */
    public void loadDetail(final boolean isFromAction){
        // onDetailLoaded hides the spinner again whether or not the response reports success.
        view.showProgressBar();
        superviseRepository.getSuperviseDetail(supervision.getId())
                .doOnSuccess((Consumer<? super RespSuperviseDetail>) detail -> onDetailLoaded(isFromAction, detail))
                .subscribe(createObserver());
    }

    /**
     * Order matters: superviseDetail is replaced before buildOperationItems and the view calls
     * read it; a response that is not successful leaves the previous detail, operations and layout
     * as they were.
     */
    private void onDetailLoaded(final boolean isFromAction, RespSuperviseDetail detail) throws Exception {
        view.dismissProgressBar();
        if (detail.isSuccess()) {
            superviseDetail = new SuperviseDetail(detail);
            if(isFromAction) view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_DISTRICT_SUPERVISE_LIST));
            buildOperationItems();
            view.initLayout();
            view.initValueToView();
        }
    }

    /**
     * Shows the loading dialog that onSubmitResult dismisses, then sends the request through the
     * check service; every operation that changes the supervision ends here.
     */
    public void submitSupervise(ReqSupervise request) {
        view.showLoadingDialog();
        view.dismissProgressBar();
        superviseRepository.execSupervise(request)
                .doOnSuccess((Consumer<? super BasicResp>) this::onSubmitResult)
                .subscribe(createObserver());
    }

    /**
     * Mode 1 sends event REFRESH_DISTRICT_SUPERVISE_LIST, the one the supervisions list reacts to by reloading, and other
     * modes send 296. The activity closes only on success, so a failure leaves the page open.
     */
    private void onSubmitResult(BasicResp resp) throws Exception {
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            if(mode == 1) {
                view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_DISTRICT_SUPERVISE_LIST));
            } else {
                view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_SUPERVISE_LIST));
            }
            view.destoryActivity();
        }
    }

    /**
     * Clears first so a reload after an action does not duplicate entries; each flag set on the
     * detail adds one tagged entry in a fixed order, and the cancel entry is always appended last,
     * so a detail with no flags set still yields a one-item list.
     */
    public void buildOperationItems() {
        operationItems.clear();
        if(superviseDetail.isBtnReportOutside()) operationItems.add(new SimpleItem("上报区督办", "report_out_side"));
        if(superviseDetail.isBtnReport()) operationItems.add(new SimpleItem("上报督办", "report"));
        if(superviseDetail.isBtnTrace()) operationItems.add(new SimpleItem("跟踪督办", "trace"));
        if(superviseDetail.isBtnRefused()) operationItems.add(new SimpleItem("驳回", "refused"));
        if(superviseDetail.isBtnOff()) operationItems.add(new SimpleItem("销号处理", "off"));
        if(superviseDetail.isBtnDispatch()) operationItems.add(new SimpleItem("督办分发", "dispatch"));
        if(superviseDetail.isBtnDownDispatch()) operationItems.add(new SimpleItem("督办下发", "down_dispatch"));
        if(superviseDetail.isBtnAssign()) operationItems.add(new SimpleItem("确认签收", "assign"));
        if(superviseDetail.isBtnAccept()) operationItems.add(new SimpleItem("同意", "accept"));
        operationItems.add(new SimpleItem("取消", 2));
    }

    /**
     * Accept and reject share the same exec type and are told apart by the approval status, 1 here
     * and 0 in showRefuseDialog; accept sends no reason.
     */
    public void approveSupervise(){
        ReqApproval reqApproval = new ReqApproval();
        reqApproval.setApprovalStatus(1);
        ReqSupervise superviseRequest = new ReqSupervise();
        superviseRequest.setExecType("督办审批");
        superviseRequest.setSuperviseId(supervision.getId());
        superviseRequest.setApproval(reqApproval);
        submitSupervise(superviseRequest);
    }

    public void showRefuseDialog(){
        // The listener casts its target to EditText, so the dialog helper must hand back the edit
        // field; the typed text, possibly empty, becomes the rejection reason.
        DialogHelper.showEditWithDefault((Activity) view.getContext(), "驳回督办", "审批意见(非必填)", new PositionClickListener() {
            @Override
            public void onClick(int position, View target) {
                ReqApproval reqApproval = new ReqApproval();
                reqApproval.setApprovalReason(((EditText) target).getText().toString());
                reqApproval.setApprovalStatus(0);
                ReqSupervise superviseRequest = new ReqSupervise();
                superviseRequest.setExecType("督办审批");
                superviseRequest.setSuperviseId(supervision.getId());
                superviseRequest.setApproval(reqApproval);
                submitSupervise(superviseRequest);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name; onOperationClick passes the field in as
     * the remark.
     */
    public void destroySupervise(String destructionRemark) {
        ReqSupervise superviseRequest = new ReqSupervise();
        superviseRequest.setExecType("督办销号");
        superviseRequest.setSuperviseId(supervision.getId());
        superviseRequest.setDestructionRemark(destructionRemark);
        submitSupervise(superviseRequest);
    }

    /**
     * Signing for receipt sends only the exec type and the supervision id.
     */
    public void signSupervise() {
        ReqSupervise superviseRequest = new ReqSupervise();
        superviseRequest.setExecType("督办签收");
        superviseRequest.setSuperviseId(supervision.getId());
        submitSupervise(superviseRequest);
    }

    public void onOperationClick() {
        // Dispatch is by the tag string of selectedItem, so tags here must match those set in
        // buildOperationItems.
        if(selectedItem.getTag().equals("report_out_side") || selectedItem.getTag().equals("report")) {
            // Both report actions use the supervision report page when reporting outside is allowed
            if(superviseDetail.isBtnReportOutside()){
                // This branch is reached only when isBtnReportOutside is true, so the
                // report_outside extra is always true here.
                view.openActivity("/check/supervisionReport", 27000, false, "report_outside", superviseDetail.isBtnReportOutside());
            } else {
                // Without outside reporting, both report tags go to the general report page with
                // type 1.
                view.openActivity("/service/report", 17000, false, "type", 1);
            }
        } else if(selectedItem.getTag().equals("trace")) {
            view.openActivity("/check/supervise", 18000);
        } else if(selectedItem.getTag().equals("refused")) {
            showRefuseDialog();
        } else if(selectedItem.getTag().equals("off")) {
            destroySupervise(destructionRemark);
        } else if(selectedItem.getTag().equals("dispatch")) {
            // Dispatch and down-dispatch open the same page, told apart by type 1 or 2 and by
            // their own request codes; only down-dispatch also passes the supervision's systemId.
            view.openActivity("/check/supervisionDispatch", 26000, false, "type", 1);
        } else if(selectedItem.getTag().equals("down_dispatch")) {
            view.openActivity("/check/supervisionDispatch", 33000, false, "type", 2, "systemId", supervision.getSystemId());
        } else if(selectedItem.getTag().equals("assign")) {
            signSupervise();
        } else if(selectedItem.getTag().equals("accept")) {
            approveSupervise();
        }
    }

}
