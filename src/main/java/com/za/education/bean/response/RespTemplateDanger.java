/*
 * Holds one hazard check item of a template as fastjson maps it from JSON, where the snake_case
 * keys come from the @JSONField names and unannotated fields (status, severity, emend, remark)
 * bind under their own names. Every field is read and written through a plain getter and setter,
 * except the two image lists, whose getters hand back a fresh empty list instead of an empty or
 * unset stored list.
 */
package com.za.education.bean.response;

import com.common.util.CollectionUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class RespTemplateDanger extends BasicResp {

    /**
     * risk_factor : 危险因素
     * check_content : 检测内容
     * according_to : 依据
     * according_to_no : 依据编号
     * accident_type : 事故类型
     * likelihood : 可能性
     * severity : 严重性
     * risk_danger : 危险性
     */

    @JSONField(name = "risk_factor")
    private String riskFactor;
    @JSONField(name = "check_content")
    private String checkContent;
    @JSONField(name = "according_to")
    private String accordingTo;
    @JSONField(name = "according_to_item")
    private String accordingToItem;
    @JSONField(name = "according_to_no")
    private String accordingToNo;
    @JSONField(name = "accident_type")
    private String accidentType;
    /**
     * Boxed Integer, so a missing danger_level key leaves null, while the primitive int fields
     * such as status or severity default to 0 and cannot tell absent from zero.
     */
    @JSONField(name = "danger_level")
    private Integer dangerLevel;
    private int status;
    /**
     * The annotation ties the JSON key "likelihood" to this field even though its accessors are
     * named getLikeLiHood and setLikeLiHood.
     */
    @JSONField(name = "likelihood")
    private int likeLiHood;
    private int severity;
    /**
     * Numeric risk value kept as an int, while the matching description and level beside it are
     * strings.
     */
    @JSONField(name = "risk_danger")
    private int riskDanger;
    @JSONField(name = "risk_danger_description")
    private String riskDangerDescription;
    @JSONField(name = "risk_danger_level")
    private String riskDangerLevel;
    private String emend;
    @JSONField(name = "template_id")
    private int templateId;
    @JSONField(name = "ref_category_id")
    private Integer refCategoryId;
    /**
     * Boxed like haveEmend and refCategoryId, so null means the key was absent rather than a zero
     * flag.
     */
    @JSONField(name = "have_risk")
    private Integer haveRisk;

    /**
     * Declared as the concrete ArrayList type, so the setter and getter work with that class and
     * not with any List.
     */
    @JSONField(name = "before_images")
    private ArrayList<String> beforeImages;

    private String remark;
    @JSONField(name = "have_emend")
    private Integer haveEmend;

    @JSONField(name = "after_images")
    private ArrayList<String> afterImages;

    public Integer getDangerLevel() {
        return dangerLevel;
    }

    public void setDangerLevel(Integer dangerLevel) {
        this.dangerLevel = dangerLevel;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public Integer getRefCategoryId() {
        return refCategoryId;
    }

    public void setRefCategoryId(Integer refCategoryId) {
        this.refCategoryId = refCategoryId;
    }

    public Integer getHaveRisk() {
        return haveRisk;
    }

    public void setHaveRisk(Integer haveRisk) {
        this.haveRisk = haveRisk;
    }

    /**
     * When CollectionUtil.isEmpty reports the stored list empty, a new ArrayList is returned but
     * not stored back, so items a caller adds to it are lost; otherwise the stored list itself is
     * returned and can be changed through it.
     */
    public ArrayList<String> getBeforeImages() {
        if (CollectionUtil.isEmpty(beforeImages))
            return new ArrayList<>();
        return beforeImages;
    }

    public void setBeforeImages(ArrayList<String> beforeImages) {
        this.beforeImages = beforeImages;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getHaveEmend() {
        return haveEmend;
    }

    public void setHaveEmend(Integer haveEmend) {
        this.haveEmend = haveEmend;
    }

    /**
     * Works the same way as getBeforeImages: an empty or unset afterImages yields a new unstored
     * list, and a filled one is returned by reference.
     */
    public ArrayList<String> getAfterImages() {
        if (CollectionUtil.isEmpty(afterImages))
            return new ArrayList<>();
        return afterImages;
    }

    public void setAfterImages(ArrayList<String> afterImages) {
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

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
