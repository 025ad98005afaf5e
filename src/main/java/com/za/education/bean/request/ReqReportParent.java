/*
 * Holds a reviewer user id, an approved user id and a reason text for a report request. Only the
 * default constructor exists, so all three fields stay null until their setters are called.
 */
package com.za.education.bean.request;

public class ReqReportParent extends BasicReq {

    private Integer reviewerUserId;
    private Integer approvedUserId;
    private String reportReason;

    public Integer getReviewerUserId() {
        return reviewerUserId;
    }

    public void setReviewerUserId(Integer reviewerUserId) {
        this.reviewerUserId = reviewerUserId;
    }

    public Integer getApprovedUserId() {
        return approvedUserId;
    }

    public void setApprovedUserId(Integer approvedUserId) {
        this.approvedUserId = approvedUserId;
    }

    public String getReportReason() {
        return reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }
}
