/*
 * Preview of an inspection record. On top of ReqBasicCheck's place, plan and scope it holds the
 * responsible person's name and mobile, the checkers, a deadline, the instrument type, the
 * correction list and signature images, plus a local instrumentStatus flag.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.CheckCondition;

import java.util.List;

/**
 * 检查记录预览
 */

public class ReqCheckPreview extends ReqBasicCheck {
    @JSONField(name = "master_name") private String name;
    @JSONField(name = "master_mobile") private String phone;
    @JSONField(name = "checkers") private List<String> checkers;
    /**
     * A boxed Long, so it can be null when no deadline is given.
     */
    @JSONField(name = "correct_deadline") private Long correctDeadline;
    /**
     * Expected to hold one of the InstrumentType values declared below.
     */
    @JSONField(name = "instrument_type") private String instrumentType;
    @JSONField(name = "corrects") private List<CheckCondition> corrects;
    @JSONField(name = "checkers_image") private List<String> checkersImages;
    @JSONField(name = "sign_image") private String signImage;
    private boolean instrumentStatus = false;

    /**
     * Still runs ReqBasicCheck's no-argument constructor, so placeId and planId are null while
     * scope is set from the user type. A stored user is therefore required even here.
     */
    public ReqCheckPreview() {
    }

    /**
     * Stores every argument as given, and instrumentStatus stays false. For example, placeId 5 and
     * planId 2 built by a "PARENT_CHECK" user give place_id 5, plan_id 2 and scope 1.
     */
    public ReqCheckPreview(Integer placeId, Integer planId, String name, String phone, List<String> checkers
            , Long correctDeadline, String instrumentType, List<CheckCondition> corrects, List<String> checkersImages
            , String signImage) {
        super(placeId, planId);
        this.name = name;
        this.phone = phone;
        this.checkers = checkers;
        this.correctDeadline = correctDeadline;
        this.instrumentType = instrumentType;
        this.corrects = corrects;
        this.checkersImages = checkersImages;
        this.signImage = signImage;
    }

    /**
     * Same as the constructor above, except the caller also sets instrumentStatus.
     */
    public ReqCheckPreview(Integer placeId, Integer planId, String name, String phone, List<String> checkers
            , Long correctDeadline, String instrumentType, List<CheckCondition> corrects, List<String> checkersImages
            , String signImage, boolean instrumentStatus) {
        super(placeId, planId);
        this.name = name;
        this.phone = phone;
        this.checkers = checkers;
        this.correctDeadline = correctDeadline;
        this.instrumentType = instrumentType;
        this.corrects = corrects;
        this.checkersImages = checkersImages;
        this.signImage = signImage;
        this.instrumentStatus = instrumentStatus;
    }

    public boolean isInstrumentStatus() {
        return instrumentStatus;
    }

    public void setInstrumentStatus(boolean instrumentStatus) {
        this.instrumentStatus = instrumentStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getCheckers() {
        return checkers;
    }

    public void setCheckers(List<String> checkers) {
        this.checkers = checkers;
    }

    public Long getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(Long correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getSignImage() {
        return signImage;
    }

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }

    public List<String> getCheckersImages() {
        return checkersImages;
    }

    public void setCheckersImages(List<String> checkersImages) {
        this.checkersImages = checkersImages;
    }

    public List<CheckCondition> getCorrects() {
        return corrects;
    }

    public void setCorrects(List<CheckCondition> corrects) {
        this.corrects = corrects;
    }

    /**
     * String values meant for instrumentType.
     */
    public interface InstrumentType {
        String CORRECT = "correct";// 限期整改
        String RESULT = "result";// 整改结果
        String RECHECK = "recheck";// 复查
    }
}
