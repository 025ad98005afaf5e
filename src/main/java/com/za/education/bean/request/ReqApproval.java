package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Approval part of a supervise request: the decision and, for a refusal, its reason.
 */
public class ReqApproval extends BasicReq {
    @JSONField(name = "approval_status")
    private int approvalStatus;
    @JSONField(name = "approval_reason")
    private String approvalReason;

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalReason() {
        return approvalReason;
    }

    public void setApprovalReason(String approvalReason) {
        this.approvalReason = approvalReason;
    }
}
