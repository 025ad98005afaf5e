/*
 * Holds one supervise record from a response as a data bean, with fastjson @JSONField annotations
 * mapping snake_case JSON keys onto its fields. Besides plain accessors, it offers three read-only
 * text views: the correction deadline, the supervise time and the supervise update time. Each
 * turns a Date into a string with DateUtil under DEFAULT_PATTERN and gives an empty string for
 * null. RespSuperviseDetail carries an instance of this class in its supervise field.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class RespSuperviseItem extends BasicResp {
    @JSONField(name = "check_id")
    private int checkId;
    @JSONField(name = "danger_id")
    private int dangerId;
    /**
     * delay and id have no annotation and are matched by their own names. Like every int field
     * here, they stay at 0 when the key is missing.
     */
    private int delay;
    private int id;
    @JSONField(name = "plan_id")
    private int planId;
    /**
     * superviseCreateTime stays a raw string and is passed through unformatted. In contrast,
     * superviseTime, superviseUpdateTime and correctDeadline are Dates with formatted getters.
     */
    @JSONField(name = "supervise_create_time")
    private String superviseCreateTime;
    @JSONField(name = "supervise_remark")
    private String superviseRemark;
    @JSONField(name = "supervise_status")
    private String superviseStatus;
    @JSONField(name = "supervise_time")
    private Date superviseTime;
    @JSONField(name = "supervise_update_time")
    private Date superviseUpdateTime;
    /**
     * superviseImages is one string, not a list as in RespSuperviseDanger, and this class does not
     * split or parse it.
     */
    @JSONField(name = "supervise_images")
    private String superviseImages;
    @JSONField(name = "supervise_method")
    private String superviseMethod;
    @JSONField(name = "supervise_result")
    private String superviseResult;
    /**
     * approvedUserId is a String while reportUserId is an int, so the two user ids cannot be
     * compared directly without conversion.
     */
    @JSONField(name = "approved_user_id")
    private String approvedUserId;
    @JSONField(name = "approved_user_name")
    private String approvedUserName;
    @JSONField(name = "template_id")
    private int templateId;
    @JSONField(name = "correct_deadline")
    private Date correctDeadline;
    @JSONField(name = "report_user_id")
    private int reportUserId;
    @JSONField(name = "report_user_name")
    private String reportUserName;
    @JSONField(name = "parent_supervise_status")
    private String parentSuperviseStatus;

    public String getParentSuperviseStatus() {
        return parentSuperviseStatus;
    }

    public void setParentSuperviseStatus(String parentSuperviseStatus) {
        this.parentSuperviseStatus = parentSuperviseStatus;
    }

    public int getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(int reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getReportUserName() {
        return reportUserName;
    }

    public void setReportUserName(String reportUserName) {
        this.reportUserName = reportUserName;
    }

    public Date getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(Date correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    /**
     * Same logic as RespSuperviseDanger.getFormatCorrectDeadline: null gives "", otherwise the
     * Date's epoch milliseconds go to DateUtil.formatTime with DEFAULT_PATTERN. The null check
     * guards getTime(), which would throw on null.
     */
    public String getFormatCorrectDeadline() {
        if (correctDeadline == null){
            return "";
        }
        return DateUtil.formatTime(correctDeadline.getTime(),DateUtil.DEFAULT_PATTERN);
    }

    public String getApprovedUserId() {
        return approvedUserId;
    }

    public void setApprovedUserId(String approvedUserId) {
        this.approvedUserId = approvedUserId;
    }

    public String getApprovedUserName() {
        return approvedUserName;
    }

    public void setApprovedUserName(String approvedUserName) {
        this.approvedUserName = approvedUserName;
    }

    public Date getSuperviseTime() {
        return superviseTime;
    }

    public void setSuperviseTime(Date superviseTime) {
        this.superviseTime = superviseTime;
    }

    /**
     * Computed on every call from superviseTime with no cached value, so it reflects
     * setSuperviseTime immediately. A null time gives an empty string instead of throwing.
     */
    public String getFormatSuperviseTime() {
        if (superviseTime == null){
            return "";
        }
        return DateUtil.formatTime(superviseTime.getTime(),DateUtil.DEFAULT_PATTERN);
    }

    public String getSuperviseImages() {
        return superviseImages;
    }

    public void setSuperviseImages(String superviseImages) {
        this.superviseImages = superviseImages;
    }

    public String getSuperviseMethod() {
        return superviseMethod;
    }

    public void setSuperviseMethod(String superviseMethod) {
        this.superviseMethod = superviseMethod;
    }

    public String getSuperviseResult() {
        return superviseResult;
    }

    public void setSuperviseResult(String superviseResult) {
        this.superviseResult = superviseResult;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getDangerId() {
        return dangerId;
    }

    public void setDangerId(int dangerId) {
        this.dangerId = dangerId;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getSuperviseCreateTime() {
        return superviseCreateTime;
    }

    public void setSuperviseCreateTime(String superviseCreateTime) {
        this.superviseCreateTime = superviseCreateTime;
    }

    public String getSuperviseRemark() {
        return superviseRemark;
    }

    public void setSuperviseRemark(String superviseRemark) {
        this.superviseRemark = superviseRemark;
    }

    public String getSuperviseStatus() {
        return superviseStatus;
    }

    public void setSuperviseStatus(String superviseStatus) {
        this.superviseStatus = superviseStatus;
    }

    public Date getSuperviseUpdateTime() {
        return superviseUpdateTime;
    }

    public void setSuperviseUpdateTime(Date superviseUpdateTime) {
        this.superviseUpdateTime = superviseUpdateTime;
    }

    /**
     * Same pattern for the update time. All three format getters share one pattern, so a change to
     * DEFAULT_PATTERN changes their text and the danger's deadline text together.
     */
    public String getFormatSuperviseUpdateTime() {
        if (superviseUpdateTime == null){
            return "";
        }
        return DateUtil.formatTime(superviseUpdateTime.getTime(),DateUtil.DEFAULT_PATTERN);
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
