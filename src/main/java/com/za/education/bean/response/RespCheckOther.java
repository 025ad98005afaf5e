/*
 * Carries risk-assessment values for a check as a fastjson-bound bean. Integer severity,
 * likelihood, risk_danger and danger_level scores sit beside string risk level, description and
 * factor fields. Field declarations are interleaved with the accessors, but each accessor still
 * just reads or writes its own field.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespCheckOther extends BasicResp {
    private int severity;//严重度
    @JSONField(name = "likelihood")
    private int likeLiHood;//发生的可能性
    @JSONField(name = "risk_danger")
    private int riskDanger;
    /**
     * dangerLevel is an int under danger_level. It is separate from the String riskDangerLevel
     * under risk_danger_level further down, and setting one does not touch the other.
     */
    @JSONField(name = "danger_level")
    private int dangerLevel;
    @JSONField(name = "have_risk")
    private int haveRisk;

    public int getDangerLevel() {
        return dangerLevel;
    }

    public void setDangerLevel(int dangerLevel) {
        this.dangerLevel = dangerLevel;
    }


    @JSONField(name = "ref_category_id")
    private int refCategoryId;

    @JSONField(name = "accident_type")
    private String accidentType;
    @JSONField(name = "have_emend")
    private int haveEmend;

    public String getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    public int getHaveEmend() {
        return haveEmend;
    }

    public void setHaveEmend(int haveEmend) {
        this.haveEmend = haveEmend;
    }

    public int getHaveRisk() {
        return haveRisk;
    }

    public void setHaveRisk(int haveRisk) {
        this.haveRisk = haveRisk;
    }

    @JSONField(name = "template_id")
    private int templateId;//模板ID
    @JSONField(name = "risk_danger_description")
    private String riskDangerDescription;
    @JSONField(name = "risk_danger_level")
    private String riskDangerLevel;
    @JSONField(name = "risk_factor")
    private String riskFactor;
    /**
     * status has no annotation, so its key is the field name. As an int it reads 0 when the key is
     * absent.
     */
    private int status;

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public int getLikeLiHood() {
        return likeLiHood;
    }

    public void setLikeLiHood(int likeLiHood) {
        this.likeLiHood = likeLiHood;
    }

    public int getRiskDanger() {
        return riskDanger;
    }

    public void setRiskDanger(int riskDanger) {
        this.riskDanger = riskDanger;
    }

    public int getRefCategoryId() {
        return refCategoryId;
    }

    public void setRefCategoryId(int refCategoryId) {
        this.refCategoryId = refCategoryId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }

    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }

    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }

    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
    }

    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
