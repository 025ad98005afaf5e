/*
 * Holds one check record as fastjson maps it to and from JSON, and extends BasicResp. Each
 * annotated field binds to a snake_case key such as check_time_start. The five unannotated fields
 * (checkers, id, latitude, longitude and operator) bind under their own Java names. Every getter
 * returns its field and every setter overwrites it, with no validation, conversion or link to
 * other fields, so the calls may come in any order.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespCheckRecordResult extends BasicResp {

    /**
     * The correct_* fields and the result_* fields form two parallel triples: image, instrument
     * number and instrument URL. They are declared with the fully qualified java.lang.String,
     * which is the same type as the plain String used below.
     */
    @JSONField(name="correct_image")
    private java.lang.String correctImage;
    @JSONField(name="correct_instrument_no")
    private java.lang.String correctInstrumentNo;
    @JSONField(name="correct_instrument_url")
    private java.lang.String correctInstrumentUrl;
    /**
     * checkId and id are separate int fields bound to check_id and id. Because they are
     * primitives, they read 0 when the key is absent, so a real 0 cannot be told apart from a
     * missing value.
     */
    @JSONField(name="check_id")
    private int checkId;

    @JSONField(name="check_status")
    private int checkStatus;

    /**
     * The time fields are kept as the raw strings from the JSON. Nothing in this class parses or
     * formats them, unlike the Date fields with getFormat getters in the other responses here.
     */
    @JSONField(name="check_time_end")
    private String checkTimeEnd;

    @JSONField(name="check_time_start")
    private String checkTimeStart;

    /**
     * This field has no annotation, so its JSON key is simply checkers. The checkers' user names
     * arrive separately as an array in checkersUserName.
     */
    private String checkers;

    @JSONField(name="checkers_image")
    private String checkersImage;

    @JSONField(name="correct_deadline")
    private String correctDeadline;

    @JSONField(name="create_time")
    private String createTime;

    private int id;

    @JSONField(name="instrument_date")
    private String instrumentDate;

    /**
     * Latitude and longitude are ints, so they hold only whole numbers, not fractional
     * coordinates.
     */
    private int latitude;

    private int longitude;

    @JSONField(name="master_mobile")
    private String masterMobile;

    @JSONField(name="master_name")
    private String masterName;

    /**
     * This field is bound under its own name, operator, and reads 0 when the key is absent.
     */
    private int operator;

    /**
     * The two plan counts are independent ints, and nothing here keeps the complete count at or
     * below the total. For example, 3 of 5 and 6 of 5 are both stored unchanged.
     */
    @JSONField(name="plan_check_all_count")
    private int planCheckAllCount;

    @JSONField(name="plan_check_complete_count")
    private int planCheckCompleteCount;

    @JSONField(name="plan_id")
    private int planId;

    @JSONField(name="result_image")
    private String resultImage;

    @JSONField(name="result_instrument_no")
    private String resultInstrumentNo;

    @JSONField(name="result_instrument_url")
    private String resultInstrumentUrl;

    @JSONField(name="task_id")
    private int taskId;

    @JSONField(name="update_time")
    private String updateTime;

    /**
     * Unlike checkers, this field maps to a JSON array, and it stays null when the key is absent.
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter.
     */
    @JSONField(name="checkers_user_name")
    private List<String> checkersUserName;

    public java.lang.String getCorrectImage() {
        return correctImage;
    }

    public void setCorrectImage(java.lang.String correctImage) {
        this.correctImage = correctImage;
    }

    public java.lang.String getCorrectInstrumentNo() {
        return correctInstrumentNo;
    }

    public void setCorrectInstrumentNo(java.lang.String correctInstrumentNo) {
        this.correctInstrumentNo = correctInstrumentNo;
    }

    public java.lang.String getCorrectInstrumentUrl() {
        return correctInstrumentUrl;
    }

    public void setCorrectInstrumentUrl(java.lang.String correctInstrumentUrl) {
        this.correctInstrumentUrl = correctInstrumentUrl;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public String getCheckTimeStart() {
        return checkTimeStart;
    }

    public void setCheckTimeStart(String checkTimeStart) {
        this.checkTimeStart = checkTimeStart;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public String getCheckersImage() {
        return checkersImage;
    }

    public void setCheckersImage(String checkersImage) {
        this.checkersImage = checkersImage;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInstrumentDate() {
        return instrumentDate;
    }

    public void setInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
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

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getPlanCheckAllCount() {
        return planCheckAllCount;
    }

    public void setPlanCheckAllCount(int planCheckAllCount) {
        this.planCheckAllCount = planCheckAllCount;
    }

    public int getPlanCheckCompleteCount() {
        return planCheckCompleteCount;
    }

    public void setPlanCheckCompleteCount(int planCheckCompleteCount) {
        this.planCheckCompleteCount = planCheckCompleteCount;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getResultImage() {
        return resultImage;
    }

    public void setResultImage(String resultImage) {
        this.resultImage = resultImage;
    }

    public String getResultInstrumentNo() {
        return resultInstrumentNo;
    }

    public void setResultInstrumentNo(String resultInstrumentNo) {
        this.resultInstrumentNo = resultInstrumentNo;
    }

    public String getResultInstrumentUrl() {
        return resultInstrumentUrl;
    }

    public void setResultInstrumentUrl(String resultInstrumentUrl) {
        this.resultInstrumentUrl = resultInstrumentUrl;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getCheckersUserName() {
        return checkersUserName;
    }

    public void setCheckersUserName(List<String> checkersUserName) {
        this.checkersUserName = checkersUserName;
    }
}
