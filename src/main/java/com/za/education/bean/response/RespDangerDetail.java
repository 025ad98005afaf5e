/*
 * Holds one detail record for the client, with fastjson mapping fields to snake_case keys. Before
 * and after images arrive as ready lists of strings. The check date and handle time stay as raw
 * text, and only the correction deadline is a Date, exposed both as is and through
 * getFormatCorrectDeadline. The remaining members are plain getters and setters.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

public class RespDangerDetail extends BasicResp {

    /**
     * The image lists are returned as the same list objects held in the fields, with no
     * null-to-empty substitution, so callers must handle null.
     */
    @JSONField(name = "after_images")
    private List<String> afterImages;

    @JSONField(name = "before_images")
    private List<String> beforeImages;

    /**
     * The check date is plain text, unlike correctDeadline, and has no formatted getter.
     */
    @JSONField(name = "check_date")
    private String checkDate;

    /**
     * 检查人员名字
     */
    @JSONField(name = "check_operator")
    private String checkOperator;

    @JSONField(name = "correct_deadline")
    private Date correctDeadline;

    /**
     * These accessors for lastExecStatus and isSelf are declared above their fields, which Java
     * permits.
     */
    public String getLastExecStatus() {
        return lastExecStatus;
    }

    public void setLastExecStatus(String lastExecStatus) {
        this.lastExecStatus = lastExecStatus;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * This int flag reads 0 when is_self is absent.
     */
    @JSONField(name = "is_self")
    private int isSelf;
    @JSONField(name = "last_exec_status")
    private String lastExecStatus;
    /**
     * 整改说明
     */
    @JSONField(name = "emend")
    private String emend;

    /**
     * 处理时间
     */
    @JSONField(name = "handle_time")
    private String handleTime;

    /**
     * have_emend
     */
    @JSONField(name = "have_emend")
    private int haveEmend;

    /**
     * id
     */
    @JSONField(name = "id")
    private int id;

    @JSONField(name = "remark")
    private String remark;

    @JSONField(name = "risk_factor")
    private String riskFactor;


    @JSONField(name = "risk_part")
    private String riskPart;

    @JSONField(name = "risk_point")
    private String riskPoint;

    /**
     * status
     */
    @JSONField(name = "status")
    private String status;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckOperator() {
        return checkOperator;
    }

    public void setCheckOperator(String checkOperator) {
        this.checkOperator = checkOperator;
    }

    public Date getCorrectDeadline() {
        return correctDeadline;
    }

    /**
     * Returns "" for a null deadline; otherwise it formats the deadline's epoch milliseconds with
     * DATE_PATTERN.
     */
    public String getFormatCorrectDeadline() {
        if (correctDeadline == null) {
            return "";
        }
        return DateUtil.format(correctDeadline.getTime(), DateUtil.DATE_PATTERN);
    }

    public void setCorrectDeadline(Date correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getEmend() {
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public int getHaveEmend() {
        return haveEmend;
    }

    public void setHaveEmend(int haveEmend) {
        this.haveEmend = haveEmend;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public String getRiskPoint() {
        return riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getAfterImages() {
        return afterImages;
    }

    public void setAfterImages(List<String> afterImages) {
        this.afterImages = afterImages;
    }

    public List<String> getBeforeImages() {
        return beforeImages;
    }

    public void setBeforeImages(List<String> beforeImages) {
        this.beforeImages = beforeImages;
    }
}
