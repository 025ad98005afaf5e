/*
 * Maps one check condition of a place from snake_case JSON keys through fastjson annotations. It
 * holds ids, risk and legal-basis text, likelihood, severity and risk scores, images, status and
 * correction data. The class has only accessors and no logic. Any key missing from the JSON leaves
 * its field at the Java default: 0 for ints, null for Strings and lists.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespCheckCondition extends BasicResp {

    /**
     * placeId and refPlaceId are separate ids; both read 0 when their keys are absent.
     */
    @JSONField(name = "place_id")
    private int placeId;
    @JSONField(name = "ref_place_id")
    private int refPlaceId;
    @JSONField(name = "ref_category_id")
    private int refCategoryId;
    @JSONField(name = "accident_type")
    private String accidentType;
    @JSONField(name = "risk_danger_level")
    private String riskDangerLevel;
    @JSONField(name = "risk_danger_description")
    private String riskDangerDescription;
    @JSONField(name = "check_content")
    private String checkContent;
    @JSONField(name = "risk_point")
    private String riskPoint;
    /**
     * The key "likelihood" maps to likeLiHood, whose accessors keep that unusual casing.
     */
    @JSONField(name = "likelihood")
    private int likeLiHood;
    /**
     * severity has no JSONField, so it binds by its own property name; status, remark, system and
     * emend do the same.
     */
    private int severity;
    @JSONField(name = "risk_danger")
    private int riskDanger;
    @JSONField(name = "according_to")
    private String accordingTo;
    @JSONField(name = "according_to_item")
    private String accordingToItem;
    @JSONField(name = "according_to_no")
    private String accordingToNo;
    /**
     * picturesBefore is a single String from "pictures_before", while beforeImages below is a list
     * from "before_images". The two are stored and read independently.
     */
    @JSONField(name = "pictures_before")
    private String picturesBefore;
    //已整改后图片
    @JSONField(name = "after_images")
    private List<String> afterImages;
    //整改前图片
    @JSONField(name = "before_images")
    private List<String> beforeImages;
    private int status;
    private String remark;
    /**
     * haveRisk and haveEmend are ints rather than booleans, and each has both a get- and an
     * is-prefixed accessor.
     */
    @JSONField(name = "have_risk")
    private int haveRisk;
    /**
     * dangerLevel is an int, unlike the String riskDangerLevel.
     */
    @JSONField(name = "danger_level")
    private int dangerLevel;
    @JSONField(name = "plan_id")
    private int planId;
    @JSONField(name = "template_id")
    private int templateId;
    private int system;
    @JSONField(name = "risk_part")
    private String riskPart;
    @JSONField(name = "risk_factor")
    private String riskFactor;
    private String emend;
    @JSONField(name = "have_emend")
    private int haveEmend;

    public int getDangerLevel() {
        return dangerLevel;
    }

    public void setDangerLevel(int dangerLevel) {
        this.dangerLevel = dangerLevel;
    }

    /**
     * Returns the same field as isHaveEmend.
     */
    public int getHaveEmend() {
        return haveEmend;
    }

    /**
     * Returns the same field as isHaveRisk.
     */
    public int getHaveRisk() {
        return haveRisk;
    }

    /**
     * The list is returned as stored, so callers that change it also change this object.
     */
    public List<String> getAfterImages() {
        return afterImages;
    }

    public void setAfterImages(List<String> afterImages) {
        this.afterImages = afterImages;
    }

    public String getEmend() {
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
    }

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

    /**
     * Although is-prefixed, this returns the int haveEmend unchanged.
     */
    public int isHaveEmend() {
        return haveEmend;
    }

    public void setHaveEmend(int haveEmend) {
        this.haveEmend = haveEmend;
    }

    /**
     * Although is-prefixed, this returns the int haveRisk unchanged.
     */
    public int isHaveRisk() {
        return haveRisk;
    }

    public void setHaveRisk(int haveRisk) {
        this.haveRisk = haveRisk;
    }

    /**
     * Returns the value read from the "likelihood" key.
     */
    public int getLikeLiHood() {
        return likeLiHood;
    }

    public void setLikeLiHood(int likeLiHood) {
        this.likeLiHood = likeLiHood;
    }

    public String getPicturesBefore() {
        return picturesBefore;
    }

    public void setPicturesBefore(String picturesBefore) {
        this.picturesBefore = picturesBefore;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getRefCategoryId() {
        return refCategoryId;
    }

    public void setRefCategoryId(int refCategoryId) {
        this.refCategoryId = refCategoryId;
    }

    public int getRefPlaceId() {
        return refPlaceId;
    }

    public void setRefPlaceId(int refPlaceId) {
        this.refPlaceId = refPlaceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * riskDanger is the int under "risk_danger"; the related level and description are Strings
     * under their own keys.
     */
    public int getRiskDanger() {
        return riskDanger;
    }

    public void setRiskDanger(int riskDanger) {
        this.riskDanger = riskDanger;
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

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    /**
     * status binds by name and is 0 when the key is absent.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * system binds by name and is 0 when the key is absent.
     */
    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /**
     * Returns the list from "before_images", which is separate from the picturesBefore String.
     */
    public List<String> getBeforeImages() {
        return beforeImages;
    }

    public void setBeforeImages(List<String> beforeImages) {
        this.beforeImages = beforeImages;
    }
}
