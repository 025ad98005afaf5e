/*
 * Holds the same per-place danger counts as EqPlaceDanger, field for field and with identical JSON
 * keys, so one payload shape can bind to either type. The two classes are independent, so a key or
 * field changed in one must be changed in the other by hand. Every count is a boxed Integer, which
 * stays null when its key is absent. Callers must null-check before unboxing.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

public class EqPlaceDangerNotSns extends BasicResp {

    @JSONField(name = "check_num")
    private Integer checkNum;
    @JSONField(name = "danger_num")
    private Integer dangerNum;
    @JSONField(name = "month_danger_num")
    private Integer monthDangerNum;
    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "quarter_danger_num")
    private Integer quarterDangerNum;
    @JSONField(name = "year_danger_num")
    private Integer yearDangerNum;

    public Integer getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(Integer checkNum) {
        this.checkNum = checkNum;
    }

    public Integer getDangerNum() {
        return dangerNum;
    }

    public void setDangerNum(Integer dangerNum) {
        this.dangerNum = dangerNum;
    }

    public Integer getMonthDangerNum() {
        return monthDangerNum;
    }

    public void setMonthDangerNum(Integer monthDangerNum) {
        this.monthDangerNum = monthDangerNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterDangerNum() {
        return quarterDangerNum;
    }

    public void setQuarterDangerNum(Integer quarterDangerNum) {
        this.quarterDangerNum = quarterDangerNum;
    }

    public Integer getYearDangerNum() {
        return yearDangerNum;
    }

    public void setYearDangerNum(Integer yearDangerNum) {
        this.yearDangerNum = yearDangerNum;
    }
}
