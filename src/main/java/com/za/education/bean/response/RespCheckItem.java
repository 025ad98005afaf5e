/*
 * Describes one check item as a fastjson-bound bean, and @JSONField names the JSON key of every
 * field explicitly. Beyond plain accessors it offers two derived getters that turn the Date
 * timestamps into display strings through DateUtil, returning an empty string when a date is
 * unset. Image data appears both as a list (correct_images) and as single strings
 * (pictures_before, pictures_after), and the state flags are held as ints.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

public class RespCheckItem extends BasicResp {

    @JSONField(name = "id")
    private int id;
    @JSONField(name = "according_to")
    private String accordingTo;
    @JSONField(name = "according_to_item")
    private String accordingToItem;
    @JSONField(name = "according_to_no")
    private String accordingToNo;
    @JSONField(name = "check_content")
    private String checkContent;
    /**
     * have_risk, have_emend and status are primitive ints, so an absent key reads back as 0.
     */
    @JSONField(name = "have_risk")
    private int haveRisk;
    @JSONField(name = "check_id")
    private int checkId;
    @JSONField(name = "check_template_id")
    private int checkTemplateId;
    @JSONField(name = "correct_id")
    private int correctId;
    /**
     * correct_images is a List of strings, while pictures_before and pictures_after below are
     * single strings. All three accessors hand back the stored objects unchanged.
     */
    @JSONField(name = "correct_images")
    private List<String> correctImages;
    @JSONField(name = "correct_result")
    private String correctResult;
    @JSONField(name = "correct_type")
    private String correctType;
    /**
     * Timestamps are held as java.util.Date, so fastjson parses the JSON value while binding. The
     * format getters below render them back to text.
     */
    @JSONField(name = "create_time")
    private Date createTime;
    /**
     * The JSON keys carry a ref_ prefix but the Java fields and accessors don't: ref_category_id
     * binds to categoryId and ref_place_id to placeId.
     */
    @JSONField(name = "ref_category_id")
    private int categoryId;
    @JSONField(name = "ref_place_id")
    private int placeId;
    @JSONField(name = "plan_id")
    private int planId;
    @JSONField(name = "risk_factor")
    private String riskFactor;
    @JSONField(name = "risk_part")
    private String riskPart;
    @JSONField(name = "risk_point")
    private String riskPoint;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "update_time")
    private Date updateTime;
    @JSONField(name = "emend")
    private String emend;
    @JSONField(name = "have_emend")
    private int haveEmend;
    @JSONField(name = "pictures_before")
    private String picturesBefore;
    @JSONField(name = "pictures_after")
    private String picturesAfter;
    @JSONField(name = "remark")
    private String remark;
    /**
     * This is the only boxed number in the class. Unlike the int fields it stays null when
     * template_type is absent, so code that unboxes it into an int must check for null first.
     */
    @JSONField(name = "template_type")
    private Integer templateType;

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public String getEmend() {
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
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

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getCheckTemplateId() {
        return checkTemplateId;
    }

    public void setCheckTemplateId(int checkTemplateId) {
        this.checkTemplateId = checkTemplateId;
    }

    public int getCorrectId() {
        return correctId;
    }

    public void setCorrectId(int correctId) {
        this.correctId = correctId;
    }

    public String getCorrectResult() {
        return correctResult;
    }

    public void setCorrectResult(String correctResult) {
        this.correctResult = correctResult;
    }

    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes reach this object.
     */
    public List<String> getCorrectImages() {
        return correctImages;
    }

    public void setCorrectImages(List<String> correctImages) {
        this.correctImages = correctImages;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * This derived value has no field of its own. A null createTime gives "", otherwise its epoch
     * milliseconds are formatted with DateUtil.DATE_TIME_PATTERN. The string is computed on each
     * call, so it always follows the current createTime.
     */
    public String getFormatCreateTime() {
        // The guard is needed because createTime.getTime() would throw a NullPointerException on
        // an unset date.
        if (createTime == null) {
            return "";
        } else {
            return DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
        }
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Uses the same scheme as getFormatCreateTime, applied to updateTime: "" when null, else
     * DateUtil.format with the date-and-time pattern.
     */
    public String getFormatUpdateTime() {
        if (updateTime == null) {
            return "";
        } else {
            return DateUtil.format(updateTime.getTime(), DateUtil.DATE_TIME_PATTERN);
        }
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public int getHaveRisk() {
        return haveRisk;
    }

    public void setHaveRisk(int haveRisk) {
        this.haveRisk = haveRisk;
    }

    public String getPicturesBefore() {
        return picturesBefore;
    }

    public void setPicturesBefore(String picturesBefore) {
        this.picturesBefore = picturesBefore;
    }

    public String getPicturesAfter() {
        return picturesAfter;
    }

    public void setPicturesAfter(String picturesAfter) {
        this.picturesAfter = picturesAfter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
