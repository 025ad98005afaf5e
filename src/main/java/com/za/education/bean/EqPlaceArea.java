/*
 * Holds per-place area check counts parsed from JSON by fastjson: a total plus month, quarter and
 * year figures, keyed by place_id. Each @JSONField name drops the m prefix used by the Java fields
 * and their getmX accessors. All five values are boxed Integers, so a key missing from the JSON
 * leaves null, and callers must check for null before unboxing.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

/**
 * Description: 区域统计信息
 */
public class EqPlaceArea extends BasicResp {

    @JSONField(name = "area_check_num")
    private Integer mAreaCheckNum;
    @JSONField(name = "month_area_check_num")
    private Integer mMonthAreaCheckNum;
    /**
     * Links these counts to a place by id, matching the Integer id of EqPlace.
     */
    @JSONField(name = "place_id")
    private Integer mPlaceId;
    @JSONField(name = "quarter_area_check_num")
    private Integer mQuarterAreaCheckNum;
    @JSONField(name = "year_area_check_num")
    private Integer mYearAreaCheckNum;

    /**
     * The accessor name keeps the field's m prefix, so callers use getmAreaCheckNum and not
     * getAreaCheckNum.
     */
    public Integer getmAreaCheckNum() {
        return mAreaCheckNum;
    }

    public void setmAreaCheckNum(Integer mAreaCheckNum) {
        this.mAreaCheckNum = mAreaCheckNum;
    }

    public Integer getmMonthAreaCheckNum() {
        return mMonthAreaCheckNum;
    }

    public void setmMonthAreaCheckNum(Integer mMonthAreaCheckNum) {
        this.mMonthAreaCheckNum = mMonthAreaCheckNum;
    }

    public Integer getmPlaceId() {
        return mPlaceId;
    }

    public void setmPlaceId(Integer mPlaceId) {
        this.mPlaceId = mPlaceId;
    }

    public Integer getmQuarterAreaCheckNum() {
        return mQuarterAreaCheckNum;
    }

    public void setmQuarterAreaCheckNum(Integer mQuarterAreaCheckNum) {
        this.mQuarterAreaCheckNum = mQuarterAreaCheckNum;
    }

    public Integer getmYearAreaCheckNum() {
        return mYearAreaCheckNum;
    }

    public void setmYearAreaCheckNum(Integer mYearAreaCheckNum) {
        this.mYearAreaCheckNum = mYearAreaCheckNum;
    }
}
