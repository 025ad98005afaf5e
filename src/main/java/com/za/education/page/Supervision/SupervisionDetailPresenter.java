package com.za.education.page.Supervision;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.za.education.api.CheckApi;
import com.za.education.api.ConfigOptions;
import com.za.education.api.DutyApi;
import com.za.education.api.TaskApi;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.CheckCondition;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.SuperviseDanger;
import com.za.education.bean.SuperviseDetail;
import com.za.education.bean.Supervision;
import com.za.education.bean.request.ReqApproval;
import com.za.education.bean.request.ReqSupervise;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.RespSuperviseDetail;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one supervision's detail, offers only the actions its flags allow, and submits the chosen
 * action. Bundle key "Supervision" is required, because every request reads its id.
 */
public class SupervisionDetailPresenter extends SupervisionContract.SupervisionPresenter {

    //服务repository
    private CheckApi superviseRepository = new CheckApi();
    private ConfigOptions dictRepository = new ConfigOptions();
    private TaskApi userRepository = new TaskApi();
    private DutyApi checkRepository = new DutyApi();
    private int messageId;
    public String status;
    protected List<SimpleItem> types = new ArrayList<>();
    protected List<CheckCondition> checkConditions = new ArrayList<>();
    public int mode;
    protected Supervision supervision;
    protected SuperviseDetail superviseDetail;
    protected SuperviseDanger superviseDanger;
    protected String destructionRemark;
    protected List<SimpleItem> buttons = new ArrayList<>();
    protected SimpleItem currentButton = new SimpleItem();

    public void init() {
        // Mode defaults to 2 and MessageId to 0 when the bundle lacks them.
        this.types = dictRepository.getMapAppOptions();
        supervision = view.getBundle().getParcelable("Supervision");
        mode = view.getBundle().getInt("Mode", 2);
        messageId = view.getBundle().getInt("MessageId", 0);
        status = view.getBundle().getString("status");
        // This progress bar is closed only in onDetailLoaded.
        view.showProgressBar();
        loadDetail();
    }


    public void loadDetail() {
        // Reloads the detail and then rebuilds the buttons and view from the response.
        superviseRepository.getSuperviseDetail(supervision.getId()).doOnSuccess(this::onDetailLoaded).subscribe(createObserver());

    }

    /**
     * On a failed response only the indicators close. The layout is never initialised, so the page
     * stays empty.
     */
    private void onDetailLoaded(RespSuperviseDetail resp) throws Exception {
        view.dismissProgressBar();
        view.dismissLoadingDialog();
        if (resp.isSuccess()) {
            superviseDetail = new SuperviseDetail(resp);
            superviseDanger = superviseDetail.getSuperviseDanger();
            // Buttons must exist before initLayout, which may render them.
            buildButtons();
            //初始化View
            view.initLayout();
            view.initValueToView();
        }
    }

    //Button列表
    public void buildButtons() {
        // Cleared first so a reload does not duplicate entries.
        buttons.clear();
        if (superviseDetail.isBtnReportOutside()) {
            buttons.add(new SimpleItem("上报区督办", "report_out_side"));
        }
        if (superviseDetail.isBtnReport()) {
            buttons.add(new SimpleItem("上报督办", "report"));
        }
        if (superviseDetail.isBtnTrace()) {
            buttons.add(new SimpleItem("跟踪督办", "trace"));
        }
        if (superviseDetail.isBtnRefused()) {
            buttons.add(new SimpleItem("驳回", "refused"));
        }
        if (superviseDetail.isBtnOff()) {
            buttons.add(new SimpleItem("销号处理", "off"));
        }
        if (superviseDetail.isBtnDispatch()) {
            buttons.add(new SimpleItem("督办分发", "dispatch"));
        }
        if (superviseDetail.isBtnAssign()) {
            buttons.add(new SimpleItem("确认签收", "assign"));
        }
        if (superviseDetail.isBtnAccept()) {
            buttons.add(new SimpleItem("同意", "accept"));
        }
        // Cancel is always appended last, whatever the flags allow.
        buttons.add(new SimpleItem("取消", 2));
    }


    /**
     * 提交督办操作
     */
    public void submitSupervise(ReqSupervise req) {
        view.showLoadingDialog();
        // The load progress bar is closed too, so only the submit dialog remains.
        view.dismissProgressBar();
        superviseRepository.execSupervise(req).doOnSuccess(this::onSubmitted).subscribe(createObserver());
    }

    /**
     * 操作结果回调
     */
    private void onSubmitted(BasicResp res) throws Exception {
        view.dismissLoadingDialog();
        if (res.isSuccess()) {
            // Event REFRESH_SUPERVISE_LIST is sent before closing so other screens can refresh. On failure the page
            // stays open.
            view.sendEvent(new BaseEvent(BaseEvent.Action.REFRESH_SUPERVISE_LIST));
            view.destoryActivity();
        }
    }

    /**
     * 审批同意
     */
    public void approve() {
        ReqApproval approval = new ReqApproval();
        // Approval status 1 agrees. refuse() sends 0 with the same exec type.
        approval.setApprovalStatus(1);
        ReqSupervise req = new ReqSupervise();
        req.setExecType("督办审批");
        req.setSuperviseId(supervision.getId());
        req.setApproval(approval);
        submitSupervise(req);
    }

    /**
     * 确认签收
     */
    public void confirmReceipt() {
        ReqSupervise req = new ReqSupervise();
        req.setExecType("督办签收");
        req.setSuperviseId(supervision.getId());
        submitSupervise(req);
    }

    /**
     * 审批驳回
     */
    public void refuse() {

        // The reason is optional, so an empty string is submitted as is. Inside onClick, view is
        // the dialog's EditText and shadows the presenter's view.
        DialogHelper.showEditWithDefault((Activity) view.getContext(), "驳回督办", "审批意见(非必填)", new PositionClickListener() {
            @Override
            public void onClick(int pos, View view) {
                ReqApproval approval = new ReqApproval();
                approval.setApprovalReason(((EditText) view).getText().toString());
                approval.setApprovalStatus(0);
                ReqSupervise req = new ReqSupervise();
                req.setExecType("督办审批");
                req.setSuperviseId(supervision.getId());
                req.setApproval(approval);
                submitSupervise(req);
            }
        });
    }

    /**
     * 销号处理
     */
    public void writeOff(String remark) {
        ReqSupervise req = new ReqSupervise();
        req.setExecType("督办销号");
        req.setSuperviseId(supervision.getId());
        // destructionRemark stays null unless the view set it before this call.
        req.setDestructionRemark(remark);
        submitSupervise(req);
    }

    public void onButtonClick() {
        // Both report tags share this branch. The screen opened depends on isBtnReportOutside, not
        // on which of the two was tapped.
        if (currentButton.getTag().equals("report_out_side") || currentButton.getTag().equals("report")) {
            if (superviseDetail.isBtnReportOutside()) {
                view.openActivity("/check/supervisionReport", 27000, false, "report_outside", superviseDetail.isBtnReportOutside());
            } else {
                view.openActivity("/service/report", 17000, false, "type", 1);
            }
        } else if (currentButton.getTag().equals("trace")) {
            view.openActivity("/check/supervise", 18000);
        } else if (currentButton.getTag().equals("refused")) {
            refuse();
        } else if (currentButton.getTag().equals("off")) {
            writeOff(destructionRemark);
        } else if (currentButton.getTag().equals("dispatch")) {
            view.openActivity("/check/supervisionDispatch", 26000);
        } else if (currentButton.getTag().equals("assign")) {
        } else if (currentButton.getTag().equals("accept")) {
            approve();
        }
    }
}
