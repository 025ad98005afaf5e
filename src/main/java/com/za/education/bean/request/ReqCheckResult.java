/*
 * Inspection result submission. It holds place and plan ids, corrections, checkers, checker
 * images, a deadline, the responsible person's name and mobile, and a signature image.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.CheckCondition;

import java.util.List;

/**
 * Extends BasicReq directly rather than ReqBasicCheck, so it has no scope field and builds no
 * scope from the user type. Only the inherited token is filled at construction, and every other
 * field is set through setters.
 */
public class ReqCheckResult extends BasicReq {
    /**
     * Primitive ints, so placeId and planId are sent as 0 when they are never set.
     */
    @JSONField(name = "place_id")
    private int placeId;

    @JSONField(name = "plan_id")
    private int planId;

    @JSONField(name = "corrects")
    private List<CheckCondition> corrects;

    @JSONField(name = "checkers")
    private List<String> checkers;

    @JSONField(name = "checkers_image")
    private List<String> checkersImage;

    /**
     * Held as a String here, whereas ReqCheckPreview keeps the same JSON key as a Long.
     */
    @JSONField(name = "correct_deadline")
    private String correctDeadline;

    @JSONField(name = "master_mobile")
    private String masterMobile;

    @JSONField(name = "master_name")
    private String masterName;

    @JSONField(name = "sign_image")
    private String signImage;

    public List<CheckCondition> getCorrects() {
        return corrects;
    }

    public void setCorrects(List<CheckCondition> corrects) {
        this.corrects = corrects;
    }

    public List<String> getCheckers() {
        return checkers;
    }

    public void setCheckers(List<String> checkers) {
        this.checkers = checkers;
    }

    public List<String> getCheckersImage() {
        return checkersImage;
    }

    public void setCheckersImage(List<String> checkersImage) {
        this.checkersImage = checkersImage;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getMasterMobile() {
        return masterMobile;
    }

    public void setMasterMobile(String masterMobile) {
        this.masterMobile = masterMobile;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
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

    public String getSignImage() {
        return signImage;
    }

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }
}
