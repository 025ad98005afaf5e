/*
 * Builds the submission for a review preview. It holds delay details (annex, deadline, remark),
 * the place, the report operator and remark, a signature image, and a list of ReqReviewCorrects
 * entries. fastjson writes each field under the snake_case key in its annotation, and each entry
 * in corrects is nested with its own keys.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqReviewPreview extends BasicReq implements Parcelable {

    @JSONField(name = "delay_annex")
    private String delayAnnex;

    /**
     * Held as a String rather than a number or a date, so whatever format the caller passes is
     * sent unchanged.
     */
    @JSONField(name = "delay_correct_deadline")
    private String delayCorrectDeadline;

    @JSONField(name = "delay_remark")
    private String delayRemark;

    /**
     * A primitive int, so it is sent as 0 if it is never set.
     */
    @JSONField(name = "place_id")
    private int placeId;

    @JSONField(name = "report_operator_id")
    private String reportOperatorId;

    @JSONField(name = "report_remark")
    private String reportRemark;

    @JSONField(name = "sign_image")
    private String signImage;

    /**
     * Null unless it is set. Each element is written with the field names of ReqReviewCorrects,
     * such as danger_id and template_id.
     */
    @JSONField(name = "corrects")
    private List<ReqReviewCorrects> corrects ;


    public String getDelayAnnex() {
        return delayAnnex;
    }

    public void setDelayAnnex(String delayAnnex) {
        this.delayAnnex = delayAnnex;
    }

    public String getDelayCorrectDeadline() {
        return delayCorrectDeadline;
    }

    public void setDelayCorrectDeadline(String delayCorrectDeadline) {
        this.delayCorrectDeadline = delayCorrectDeadline;
    }

    public String getDelayRemark() {
        return delayRemark;
    }

    public void setDelayRemark(String delayRemark) {
        this.delayRemark = delayRemark;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getReportOperatorId() {
        return reportOperatorId;
    }

    public void setReportOperatorId(String reportOperatorId) {
        this.reportOperatorId = reportOperatorId;
    }

    public String getReportRemark() {
        return reportRemark;
    }

    public void setReportRemark(String reportRemark) {
        this.reportRemark = reportRemark;
    }

    public String getSignImage() {
        return signImage;
    }

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }

    public List<ReqReviewCorrects> getCorrects() {
        return corrects;
    }

    public void setCorrects(List<ReqReviewCorrects> corrects) {
        this.corrects = corrects;
    }

}
