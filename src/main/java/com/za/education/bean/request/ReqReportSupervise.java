/*
 * Carries a reportUserId and a report reason. Both start as null and are filled only through the
 * setters.
 */
package com.za.education.bean.request;

public class ReqReportSupervise extends BasicReq {
    private Integer reportUserId;
    private String reportReason;

    public Integer getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(Integer reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getReportReason() {
        return reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

}
