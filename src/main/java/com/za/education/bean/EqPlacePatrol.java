/*
 * Carries patrol counts for one place, as a total and per month, quarter and year, bound from the
 * snake_case JSON keys named in each annotation. All values are boxed Integers, so any key absent
 * from the response leaves its field null. Callers must null-check before unboxing into int
 * arithmetic. The accessors only get and set the fields, with nothing computed or checked.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

public class EqPlacePatrol extends BasicResp {

    @JSONField(name = "month_patrol_num")
    private Integer monthPatrolNum;
    @JSONField(name = "patrol_num")
    private Integer patrolNum;
    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "quarter_patrol_num")
    private Integer quarterPatrolNum;
    @JSONField(name = "year_patrol_num")
    private Integer yearPatrolNum;

    public Integer getMonthPatrolNum() {
        return monthPatrolNum;
    }

    public void setMonthPatrolNum(Integer monthPatrolNum) {
        this.monthPatrolNum = monthPatrolNum;
    }

    public Integer getPatrolNum() {
        return patrolNum;
    }

    public void setPatrolNum(Integer patrolNum) {
        this.patrolNum = patrolNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterPatrolNum() {
        return quarterPatrolNum;
    }

    public void setQuarterPatrolNum(Integer quarterPatrolNum) {
        this.quarterPatrolNum = quarterPatrolNum;
    }

    public Integer getYearPatrolNum() {
        return yearPatrolNum;
    }

    public void setYearPatrolNum(Integer yearPatrolNum) {
        this.yearPatrolNum = yearPatrolNum;
    }
}
