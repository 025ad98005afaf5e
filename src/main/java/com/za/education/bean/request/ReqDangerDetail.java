/*
 * Carries the body of a hazard-detail request: the hazard id, the next correction deadline, image
 * and attachment lists, a target user id, and free-text remark, emend and status values. Fastjson
 * writes the annotated fields under their snake_case names and the rest under their own property
 * names.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ReqDangerDetail extends BasicReq {

    @JSONField(name = "danger_id")
    private Integer dangerId;
    /**
     * Held as a string and sent as next_correct_deadline; nothing here parses or checks its
     * format.
     */
    @JSONField(name = "next_correct_deadline")
    private String nextDeadline;
    /**
     * The list is kept by reference, so changes the caller makes after setting it still show up in
     * the serialized body.
     */
    @JSONField(name = "after_images")
    private ArrayList<String> afterImages;
    @JSONField(name = "list_annex")
    private ArrayList<String> listAnnex;

    @JSONField(name = "to_user_id")
    private Integer toUserId;

    /**
     * remark, emend and status have no JSONField name, so they go out under these same names.
     */
    private String remark;
    private String emend;

    private String status;

    public Integer getToUserId() {
        return toUserId;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }

    public Integer getDangerId() {
        return dangerId;
    }

    public void setDangerId(Integer dangerId) {
        this.dangerId = dangerId;
    }

    public String getNextDeadline() {
        return nextDeadline;
    }

    public void setNextDeadline(String nextDeadline) {
        this.nextDeadline = nextDeadline;
    }

    public ArrayList<String> getAfterImages() {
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

    public ArrayList<String> getListAnnex() {
        return listAnnex;
    }

    public void setListAnnex(ArrayList<String> listAnnex) {
        this.listAnnex = listAnnex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
