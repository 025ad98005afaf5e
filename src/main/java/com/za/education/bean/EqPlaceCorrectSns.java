/*
 * Holds rectification counts for one place, parsed from JSON by fastjson: a total plus month,
 * quarter and year figures, linked to a place through place_id. It has the same shape as the check
 * count bean, with correct_num keys in place of check_num. All values are boxed Integers and are
 * null when their keys are missing.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

/**
 * Description:整改统计信息
 */
public class EqPlaceCorrectSns extends BasicResp {

    /**
     * Unboxing a null value from a missing "correct_num" key throws NullPointerException, so
     * callers should check for null first.
     */
    @JSONField(name = "correct_num")
    private Integer correctNum;
    @JSONField(name = "month_correct_num")
    private Integer monthCorrectNum;
    /**
     * Links these counts to a place by id, with the same key name as in the other place count
     * beans.
     */
    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "quarter_correct_num")
    private Integer quarterCorrectNum;
    @JSONField(name = "year_correct_num")
    private Integer yearCorrectNum;

    public Integer getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(Integer correctNum) {
        this.correctNum = correctNum;
    }

    public Integer getMonthCorrectNum() {
        return monthCorrectNum;
    }

    public void setMonthCorrectNum(Integer monthCorrectNum) {
        this.monthCorrectNum = monthCorrectNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterCorrectNum() {
        return quarterCorrectNum;
    }

    public void setQuarterCorrectNum(Integer quarterCorrectNum) {
        this.quarterCorrectNum = quarterCorrectNum;
    }

    public Integer getYearCorrectNum() {
        return yearCorrectNum;
    }

    public void setYearCorrectNum(Integer yearCorrectNum) {
        this.yearCorrectNum = yearCorrectNum;
    }
}
