/*
 * Request body for saving a review of a correction record. It names the review action, the
 * correction record id, a deadline, the correction items, the reviewer's signature, a remark with
 * its images and the selected operator id. The full constructor routes every argument through its
 * setter and turns CheckCondition objects into ReqCheckCondition objects. The no-arg constructor
 * leaves all fields null.
 */
package com.za.education.bean.request;

import com.common.util.CollectionUtil;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.CheckCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * 复核
 */

public class ReqSaveReview extends BasicReq {
    /**
     * 复核操作
     */
    @JSONField(name = "action")
    private String action;
    /**
     * 整改截止日期
     */
    @JSONField(name = "correct_deadline")
    private Long correctDeadline;
    /**
     * 整改记录id
     */
    @JSONField(name = "correct_id")
    private Integer correctId;
    /**
     * 整改事项
     */
    private List<ReqCheckCondition> corrects;
    /**
     * 复核人签名
     */
    @JSONField(name = "image")
    private String image;
    /**
     * 复核说明
     */
    @JSONField(name = "remark")
    private String remark;
    /**
     * 复核说明图片
     */
    @JSONField(name = "remark_images")
    private List<String> images;
    /**
     * 复核时所选操作人ID
     */
    @JSONField(name = "report_operator_id")
    private Integer reportOperatorId;

    public ReqSaveReview() {
        super();
    }

    /**
     * Unlike ReqSaveCheckCorrect, the deadline arrives already as a Long and is stored unchanged.
     * No ids go to a superclass, because this class extends BasicReq directly.
     */
    public ReqSaveReview(String action, Long correctDeadline, Integer correctId,
                         List<CheckCondition> conditions, String image, String remark, List<String> images,
                         Integer reportOperatorId) {
        setAction(action);
        setCorrectDeadline(correctDeadline);
        setCorrectId(correctId);
        // When CollectionUtil reports conditions empty, corrects stays null instead of being sent
        // as an empty array; otherwise the conditions are wrapped one-to-one in order. corrects
        // has no @JSONField, so fastjson writes it under its property name, corrects.
        if (!CollectionUtil.isEmpty(conditions)) {
            List<ReqCheckCondition> reqConditions = new ArrayList<>();
            for (CheckCondition condition : conditions) {
                reqConditions.add(new ReqCheckCondition(condition));
            }
            setCorrects(reqConditions);
        }
        setImage(image);
        setRemark(remark);
        setImages(images);
        setReportOperatorId(reportOperatorId);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Long getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(Long correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public Integer getCorrectId() {
        return correctId;
    }

    public void setCorrectId(Integer correctId) {
        this.correctId = correctId;
    }

    public List<ReqCheckCondition> getCorrects() {
        return corrects;
    }

    public void setCorrects(List<ReqCheckCondition> corrects) {
        this.corrects = corrects;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Integer getReportOperatorId() {
        return reportOperatorId;
    }

    public void setReportOperatorId(Integer reportOperatorId) {
        this.reportOperatorId = reportOperatorId;
    }
}
