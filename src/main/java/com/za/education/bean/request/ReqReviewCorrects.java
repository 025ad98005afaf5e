/*
 * Describes one correction entry: its type, danger id, description, emend text, image list,
 * remark, save status and template id. Each field goes out under the snake_case JSON key named in
 * its annotation. ReqReviewPreview sends a list of these entries in its corrects field.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqReviewCorrects extends BasicReq implements Parcelable {

    @JSONField(name = "correct_type")
    private String correctType;

    /**
     * A primitive int, so an unset id is 0 rather than null, and fastjson always writes it.
     */
    @JSONField(name = "danger_id")
    private int dangerId;

    @JSONField(name = "description")
    private String description;

    @JSONField(name = "emend")
    private String emend;

    /**
     * Written under images as a list. It stays null unless setImages is called; unlike
     * ReqPublicPlaceInfo.getListImages, no empty list is substituted.
     */
    @JSONField(name = "images")
    private List<String> images;

    @JSONField(name = "remark")
    private String remark;

    @JSONField(name = "save_status")
    private String saveStatus;

    /**
     * Like dangerId, this defaults to 0 when it is never set.
     */
    @JSONField(name = "template_id")
    private int templateId;

    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    public int getDangerId() {
        return dangerId;
    }

    public void setDangerId(int dangerId) {
        this.dangerId = dangerId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmend() {
        return emend;
    }

    public void setEmend(String emend) {
        this.emend = emend;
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

    public String getSaveStatus() {
        return saveStatus;
    }

    public void setSaveStatus(String saveStatus) {
        this.saveStatus = saveStatus;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
