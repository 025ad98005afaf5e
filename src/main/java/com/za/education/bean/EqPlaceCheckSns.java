/*
 * Holds check counts for one place, parsed from JSON by fastjson: a total plus month, quarter and
 * year figures, with place_id linking them to a place. Each field binds to its snake_case key
 * through @JSONField. Every value is a boxed Integer that stays null when its key is missing.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

public class EqPlaceCheckSns extends BasicResp {

    /**
     * Null both when "check_num" is absent and when the JSON value is null, so check for null
     * before arithmetic on it.
     */
    @JSONField(name = "check_num")
    private Integer checkNum;
    @JSONField(name = "month_check_num")
    private Integer monthCheckNum;
    /**
     * Matches the id of a place record, in the same way as the place_id field of the area and
     * correction count beans.
     */
    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "quarter_check_num")
    private Integer quarterCheckNum;
    @JSONField(name = "year_check_num")
    private Integer yearCheckNum;

    public Integer getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(Integer checkNum) {
        this.checkNum = checkNum;
    }

    public Integer getMonthCheckNum() {
        return monthCheckNum;
    }

    public void setMonthCheckNum(Integer monthCheckNum) {
        this.monthCheckNum = monthCheckNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterCheckNum() {
        return quarterCheckNum;
    }

    public void setQuarterCheckNum(Integer quarterCheckNum) {
        this.quarterCheckNum = quarterCheckNum;
    }

    public Integer getYearCheckNum() {
        return yearCheckNum;
    }

    public void setYearCheckNum(Integer yearCheckNum) {
        this.yearCheckNum = yearCheckNum;
    }
}
