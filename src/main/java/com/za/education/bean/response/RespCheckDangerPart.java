/*
 * Holds one danger entry as a flat bean that fastjson binds to and from JSON: each @JSONField name
 * gives the snake_case key of the field below it, and fields without the annotation use their Java
 * name as the key. Instances are the leaves of the tree built with RespCheckDangerPoint, whose
 * list_danger holds them. No value is derived here; every accessor reads or writes exactly one
 * field with no checks, so nulls, zeros and shared list references pass through unchanged.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class RespCheckDangerPart extends BasicResp {

    @JSONField(name = "accident_type")
    private String accidentType;
    @JSONField(name = "according_to")
    private String accordingTo;
    @JSONField(name = "according_to_item")
    private String accordingToItem;
    @JSONField(name = "according_to_no")
    private String accordingToNo;
    /**
     * after_images and before_images are declared as ArrayList rather than List, so the setters
     * accept only that concrete type. A missing key leaves the field null, not an empty list, so
     * callers must check for null before iterating.
     */
    @JSONField(name = "after_images")
    private ArrayList<String> afterImages;
    @JSONField(name = "before_images")
    private ArrayList<String> beforeImages;
    @JSONField(name = "check_content")
    private String checkContent;
    @JSONField(name = "check_institution")
    private String checkInstitution;
    /**
     * Times and the deadline (check_time_end, correct_deadline, create_time, update_time) are
     * plain Strings, so binding does no date parsing and the getters return whatever text the JSON
     * carried.
     */
    @JSONField(name = "check_time_end")
    private String checkTimeEnd;
    /**
     * Status values such as correct_check_status and status are Strings too, so any comparison
     * against them is a text comparison.
     */
    @JSONField(name = "correct_check_status")
    private String correctCheckStatus;
    @JSONField(name = "correct_deadline")
    private String correctDeadline;
    @JSONField(name = "correct_instrument_no")
    private String correctInstrumentNo;
    @JSONField(name = "correct_instrument_url")
    private String correctInstrumentUrl;
    @JSONField(name = "create_time")
    private String createTime;
    private String description;
    /**
     * The int fields (id, is_self, operator_user_id, plan_id, ref_place_id, template_id,
     * template_type) stay 0 when their key is absent, so an unset value can't be told apart from
     * an explicit 0, and none of them can hold null.
     */
    private int id;
    @JSONField(name = "is_self")
    private int isSelf;
    @JSONField(name = "operator_user_id")
    private int operatorUserId;
    @JSONField(name = "plan_id")
    private int planId;
    @JSONField(name = "ref_place_id")
    private int refPlaceId;
    @JSONField(name = "result_instrument_no")
    private String resultInstrumentNo;
    @JSONField(name = "result_instrument_url")
    private String resultInstrumentUrl;
    @JSONField(name = "risk_danger_description")
    private String riskDangerDescription;
    @JSONField(name = "risk_danger_level")
    private String riskDangerLevel;
    @JSONField(name = "risk_factor")
    private String riskFactor;
    @JSONField(name = "risk_part")
    private String riskPart;
    @JSONField(name = "risk_point")
    private String riskPoint;
    private String source;
    private String status;
    @JSONField(name = "template_id")
    private int templateId;
    @JSONField(name = "template_type")
    private int templateType;
    @JSONField(name = "update_time")
    private String updateTime;
    private ArrayList<String> remarks;
    /**
     * checkers is a single String, while remarks and emends on either side bind from JSON arrays
     * into ArrayLists.
     */
    private String checkers;
    private ArrayList<String> emends;


    /**
     * Each accessor from here on is a one-line read or write. None trims, copies or validates, so
     * callers own any checks on content.
     */
    public String getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    public String getAccordingTo() {
        return accordingTo;
    }

    public void setAccordingTo(String accordingTo) {
        this.accordingTo = accordingTo;
    }

    public String getAccordingToItem() {
        return accordingToItem;
    }

    public void setAccordingToItem(String accordingToItem) {
        this.accordingToItem = accordingToItem;
    }

    public String getAccordingToNo() {
        return accordingToNo;
    }

    public void setAccordingToNo(String accordingToNo) {
        this.accordingToNo = accordingToNo;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getCheckInstitution() {
        return checkInstitution;
    }

    public void setCheckInstitution(String checkInstitution) {
        this.checkInstitution = checkInstitution;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public String getCorrectCheckStatus() {
        return correctCheckStatus;
    }

    public void setCorrectCheckStatus(String correctCheckStatus) {
        this.correctCheckStatus = correctCheckStatus;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getCorrectInstrumentNo() {
        return correctInstrumentNo;
    }

    public void setCorrectInstrumentNo(String correctInstrumentNo) {
        this.correctInstrumentNo = correctInstrumentNo;
    }

    public String getCorrectInstrumentUrl() {
        return correctInstrumentUrl;
    }

    public void setCorrectInstrumentUrl(String correctInstrumentUrl) {
        this.correctInstrumentUrl = correctInstrumentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public int getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(int operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getRefPlaceId() {
        return refPlaceId;
    }

    public void setRefPlaceId(int refPlaceId) {
        this.refPlaceId = refPlaceId;
    }

    public String getResultInstrumentNo() {
        return resultInstrumentNo;
    }

    public void setResultInstrumentNo(String resultInstrumentNo) {
        this.resultInstrumentNo = resultInstrumentNo;
    }

    public String getResultInstrumentUrl() {
        return resultInstrumentUrl;
    }

    public void setResultInstrumentUrl(String resultInstrumentUrl) {
        this.resultInstrumentUrl = resultInstrumentUrl;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's state.
     */
    public ArrayList<String> getAfterImages() {
        return afterImages;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show through
     * this bean.
     */
    public void setAfterImages(ArrayList<String> afterImages) {
        this.afterImages = afterImages;
    }

    public ArrayList<String> getBeforeImages() {
        return beforeImages;
    }

    public void setBeforeImages(ArrayList<String> beforeImages) {
        this.beforeImages = beforeImages;
    }

    /**
     * The same sharing rule as for the image lists applies: the field and the caller's list are
     * one object.
     */
    public ArrayList<String> getEmends() {
        return emends;
    }

    public void setEmends(ArrayList<String> emends) {
        this.emends = emends;
    }

    public ArrayList<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(ArrayList<String> remarks) {
        this.remarks = remarks;
    }
}
