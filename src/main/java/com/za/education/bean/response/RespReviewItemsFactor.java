/*
 * Describes one danger item inside a review detail, as fastjson decodes it, with snake_case keys
 * for most fields. Before and after photos, rectification advice and remarks arrive as lists of
 * strings. The risk fields and the rectification deadline are single strings, held exactly as
 * sent. Nothing here parses, validates or links the fields; the class only stores and returns
 * them.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Used as the element type of the three danger lists in RespReviewItemsDetail, so changing a key
 * here changes how every one of those lists is decoded.
 */
public class RespReviewItemsFactor extends BasicResp {

    /**
     * Not annotated, like emends, description and remarks, so these fields keep fastjson's default
     * key taken from the bean name.
     */
    private int id;
    /**整改意见**/
    private List<String> emends;
    /**现场图片**/
    @JSONField(name = "images_before")
    private List<String> imagesBefore;
    /**整改后图片**/
    @JSONField(name = "images_after")
    private List<String> imagesAfter;
    /**备注**/
    private List<String> remarks;
    /**事故类型**/
    @JSONField(name = "accident_type")
    private String  accidentType;
    /**整改时间**/
    @JSONField(name = "correct_deadline")
    private String correctDeadline;
    /**描述**/
    private String description;
    /**风险描述**/
    @JSONField(name = "risk_danger_description")
    private String riskDangerDescription;
    /**隐患等级**/
    @JSONField(name = "risk_danger_level")
    private String riskDangerLevel;
    /**风险因素**/
    @JSONField(name = "risk_factor")
    private String    riskFactor;
    /**风险部位**/
    @JSONField(name = "risk_part")
    private String riskPart;
    /**风险点**/
    @JSONField(name = "risk_point")
    private String riskPoint;

    /**
     * The list getters return the stored list itself, so a caller that changes it changes this
     * object. A missing key leaves the list null rather than empty.
     */
    public List<String> getImagesAfter() {
        return imagesAfter;
    }

    public void setImagesAfter(List<String> imagesAfter) {
        this.imagesAfter = imagesAfter;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    /**
     * The deadline is a raw string and is not turned into a date here.
     */
    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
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

    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }

    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }

    /**
     * The level is text exactly as received; this class maps it to no fixed set of values.
     */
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

    public List<String> getEmends() {
        return emends;
    }

    public void setEmends(List<String> emends) {
        this.emends = emends;
    }

    public List<String> getImagesBefore() {
        return imagesBefore;
    }

    public void setImagesBefore(List<String> imagesBefore) {
        this.imagesBefore = imagesBefore;
    }

    public List<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<String> remarks) {
        this.remarks = remarks;
    }
}
