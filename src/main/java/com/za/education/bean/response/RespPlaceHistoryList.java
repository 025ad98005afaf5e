/*
 * Carries one record of a place's inspection history as a fastjson bean extending BasicResp. Each
 * snake_case JSON key named in a @JSONField annotation maps to a camelCase field, and each field
 * is reached only through its getter and setter pair. Fields without an annotation, id and
 * checkers, keep their Java names as JSON keys. Times are held as strings, so no date parsing or
 * formatting happens here.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespPlaceHistoryList extends BasicResp {


    /**
     * Unannotated, so it is read and written under the JSON key "id"; as a primitive it stays 0
     * when the key is absent.
     */
    private int id;

    @JSONField(name = "update_time")
    private String updateTime;

    @JSONField(name = "create_time")
    private String createTime;

    /**
     * checkId and planId are primitive ints, so a missing or null key leaves them at 0, and 0 then
     * stands both for an absent value and for a stored zero.
     */
    @JSONField(name = "check_id")
    private int checkId;

    @JSONField(name = "check_source")
    private String checkSource;

    @JSONField(name = "plan_id")
    private int planId;

    /**
     * The check window bounds are kept as raw strings in whatever form the source supplies; the
     * class does not compare the start with the end.
     */
    @JSONField(name = "check_time_start")
    private String checkTimeStart;

    @JSONField(name = "check_time_end")
    private String checkTimeEnd;

    /**
     * The correction and result documents each have a number and a link, and each is set
     * independently, so one may be filled while the other stays null.
     */
    @JSONField(name = "correct_instrument_no")
    private String correctInstrumentNo;

    @JSONField(name = "correct_instrument_url")
    private String correctInstrumentUrl;

    @JSONField(name = "result_instrument_no")
    private String resultInstrumentNo;

    @JSONField(name = "result_instrument_url")
    private String resultInstrumentUrl;

    /***
     * 检查人
     */
    @JSONField(name = "checker_names")
    private List<String> checkerNames;

    /***
     * 检查人ID
     */
    private List<Integer> checkers;

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public String getCheckSource() {
        return checkSource;
    }

    public void setCheckSource(String checkSource) {
        this.checkSource = checkSource;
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

    public String getCorrectInstrumentNo() {
        return correctInstrumentNo;
    }

    public void setCorrectInstrumentNo(String correctInstrumentNo) {
        this.correctInstrumentNo = correctInstrumentNo;
    }

    public String getCorrectInstrumentUrl() {
        return correctInstrumentUrl;
    }

    public void setCorrectInstrumentUrl(String correctInstrumentUrl) {
        this.correctInstrumentUrl = correctInstrumentUrl;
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

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * checkerNames and checkers are separate lists, and no code here ties their sizes or order
     * together; the setters store the given list references and the getters return those same
     * references.
     */
    public List<String> getCheckerNames() {
        return checkerNames;
    }

    public void setCheckerNames(List<String> checkerNames) {
        this.checkerNames = checkerNames;
    }

    public List<Integer> getCheckers() {
        return checkers;
    }

    public void setCheckers(List<Integer> checkers) {
        this.checkers = checkers;
    }
}
