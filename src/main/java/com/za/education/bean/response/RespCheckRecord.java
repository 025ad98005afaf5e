/*
 * Aggregates one place's check record: the check and place objects, linked entries under
 * list_connect, and four separately keyed lists of RespCheckCondition. Dates are stored as
 * java.util.Date and exposed two ways: raw through their getters, and as strings through format
 * getters that yield an empty string when the date is unset.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

public class RespCheckRecord extends BasicResp {

    /**
     * This flag is a boolean, unlike the int have_risk flags in the other beans, so its getter
     * follows the boolean form isHaveRisk.
     */
    @JSONField(name = "have_risk")
    private boolean haveRisk;
    /**
     * The JSON key is lately_check_time, while the field and its accessors use the name checkTime.
     */
    @JSONField(name = "lately_check_time")
    private Date checkTime;//上次检查的时间
    @JSONField(name = "schedule")
    private int schedule;//整改进度
    @JSONField(name = "check")
    private RespDangerCheck check;
    @JSONField(name = "place")
    private RespDangerCheckPlace place;
    @JSONField(name = "list_connect")
    private List<RespDangerConnect> listConnect;
    /**
     * The four condition lists share an element type but have distinct keys, so each condition
     * lands in whichever list its key names. Each list stays null when its key is missing.
     */
    @JSONField(name = "standard_category_check")
    private List<RespCheckCondition> standardCategoryCheck;
    @JSONField(name = "standard_special_check")
    private List<RespCheckCondition> standardSpecialCheck;
    @JSONField(name = "other_check")
    private List<RespCheckCondition> otherCheck;
    @JSONField(name = "custom_check")
    private List<RespCheckCondition> customCheck;
    @JSONField(name = "correct_deadline")
    private Date correctDeadline;

    /**
     * Formats correctDeadline with DATE_TIME_PATTERN after a null check, so an unset deadline
     * yields "" instead of a NullPointerException from getTime().
     */
    public String getFormatCorrectDeadline() {
        if (correctDeadline == null) {
            return "";
        } else {
            return DateUtil.format(correctDeadline.getTime(), DateUtil.DATE_TIME_PATTERN);
        }
    }

    public List<RespCheckCondition> getStandardSpecialCheck() {
        return standardSpecialCheck;
    }

    public void setStandardSpecialCheck(List<RespCheckCondition> standardSpecialCheck) {
        this.standardSpecialCheck = standardSpecialCheck;
    }

    public Date getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(Date correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public List<RespCheckCondition> getCustomCheck() {
        return customCheck;
    }

    public void setCustomCheck(List<RespCheckCondition> customCheck) {
        this.customCheck = customCheck;
    }

    public List<RespCheckCondition> getOtherCheck() {
        return otherCheck;
    }

    public void setOtherCheck(List<RespCheckCondition> otherCheck) {
        this.otherCheck = otherCheck;
    }

    public List<RespCheckCondition> getStandardCategoryCheck() {
        return standardCategoryCheck;
    }

    public void setStandardCategoryCheck(List<RespCheckCondition> standardCategoryCheck) {
        this.standardCategoryCheck = standardCategoryCheck;
    }

    public List<RespDangerConnect> getListConnect() {
        return listConnect;
    }

    public void setListConnect(List<RespDangerConnect> listConnect) {
        this.listConnect = listConnect;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    /**
     * Unlike the deadline, the check time is rendered with DateUtil.DATE_PATTERN rather than
     * DATE_TIME_PATTERN, after the same null check.
     */
    public String getFormatCheckTime() {
        if (checkTime == null) {
            return "";
        } else {
            return DateUtil.format(checkTime.getTime(), DateUtil.DATE_PATTERN);
        }
    }

    public boolean isHaveRisk() {
        return haveRisk;
    }

    public void setHaveRisk(boolean haveRisk) {
        this.haveRisk = haveRisk;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public RespDangerCheckPlace getPlace() {
        return place;
    }

    public void setPlace(RespDangerCheckPlace place) {
        this.place = place;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public RespDangerCheck getCheck() {
        return check;
    }

    public void setCheck(RespDangerCheck check) {
        this.check = check;
    }
}
