/*
 * Carries one rectification condition: a template id, correction type, remark, emend text and
 * image list. It can be built from a CheckCondition or from a template id and type, and the token
 * is inherited.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.CheckCondition;

import java.util.List;

/**
 * 增加整改条件
 */

public class ReqCheckCondition extends BasicReq implements Parcelable {
    @JSONField(name = "template_id")
    private int templateId;

    @JSONField(name = "correct_type")
    private String correctType;

    @JSONField(name = "remark")
    private String remark;

    @JSONField(name = "emend")
    private String emend;

    /**
     * Copies the four scalar fields from the CheckCondition. images is not copied, so it stays
     * null until setImages is called.
     */
    public ReqCheckCondition(CheckCondition value) {
        setTemplateId(value.getTemplateId());
        setCorrectType(value.getCorrectType());
        setRemark(value.getRemark());
        setEmend(value.getEmend());
    }

    public String getEmend() {
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
    }

    /**
     * Declared among the methods, but it is still a field serialized under "images".
     */
    @JSONField(name = "images")
    private List<String> images;

    public ReqCheckCondition(){}

    /**
     * remark, emend and images stay null.
     */
    public ReqCheckCondition(int templateId, String correctType){
        this.templateId = templateId;
        this.correctType = correctType;

    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
