/*
 * Request body for saving a correction order on a check. It carries the responsible person's name
 * and mobile, the correction deadline, the checkers and their signature images, a signature image
 * and the list of correction items, and fastjson writes each field under the snake_case key in its
 * annotation. The full constructor turns the caller's values into this form: the deadline string
 * becomes a Long and each CheckCondition becomes a ReqCheckCondition. The place and record ids are
 * handed to ReqBasicCheck.
 */
package com.za.education.bean.request;

import com.common.util.CollectionUtil;
import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.CheckCondition;

import java.util.ArrayList;
import java.util.List;

public class ReqSaveCheckCorrect extends ReqBasicCheck {

    /**
     * name/phone and masterName/masterMobile carry the same keys, master_name and master_mobile;
     * the full constructor fills both pairs from the same arguments, so the two pairs hold equal
     * values.
     */
    @JSONField(name = "master_name")
    private String name;
    @JSONField(name = "master_mobile")
    private String phone;
    @JSONField(name = "correct_deadline")
    private Long correctDeadLine;
    @JSONField(name = "checkers")
    private List<String> checkers;
    @JSONField(name = "sign_image")
    private String image;
    @JSONField(name = "checkers_image")
    private List<String> checkersImage;
    @JSONField(name = "master_name")
    private String masterName;
    @JSONField(name = "master_mobile")
    private String masterMobile;
    @JSONField(name = "corrects")
    private List<ReqCheckCondition> corrects;

    public ReqSaveCheckCorrect() {
        super();
    }

    /**
     * Builds a request ready to send; placeId and recordId go to ReqBasicCheck before any field
     * here is set.
     */
    public ReqSaveCheckCorrect(Integer placeId, Integer recordId, List<String> checkers, String image, String correctDeadLine,
                               List<CheckCondition> conditions, List<String> checkersImage, String phone, String name) {
        super(placeId, recordId);
        setPhone(phone);
        setName(name);
        setMasterMobile(phone);
        setMasterName(name);
        // The deadline string is parsed with the pattern of DateUtil.DATE_FORMAT, so it must
        // follow that format; the parsed Long is what goes out as correct_deadline.
        setCorrectDeadLine(DateUtil.parse(correctDeadLine, DateUtil.DATE_FORMAT.toPattern()));
        setCheckers(checkers);
        setImage(image);
        setCheckersImage(checkersImage);
        // When CollectionUtil reports conditions empty, corrects is left unset (null) rather than
        // becoming an empty list. Otherwise each condition is wrapped one-to-one in its original
        // order, so three conditions give three ReqCheckCondition entries.
        if (!CollectionUtil.isEmpty(conditions)) {
            List<ReqCheckCondition> reqConditions = new ArrayList<>();
            for (CheckCondition condition : conditions) {
                reqConditions.add(new ReqCheckCondition(condition));
            }
            setCorrects(reqConditions);
        }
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getCheckersImage() {
        return checkersImage;
    }

    public void setCheckersImage(List<String> checkersImage) {
        this.checkersImage = checkersImage;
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

    public Long getCorrectDeadLine() {
        return correctDeadLine;
    }

    public void setCorrectDeadLine(Long correctDeadLine) {
        this.correctDeadLine = correctDeadLine;
    }

    public List<ReqCheckCondition> getCorrects() {
        return corrects;
    }

    public void setCorrects(List<ReqCheckCondition> corrects) {
        this.corrects = corrects;
    }
}
