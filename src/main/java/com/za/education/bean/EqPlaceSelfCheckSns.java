/*
 * Carries self-check counts for one place: a total plus monthly and quarterly figures, bound from
 * the annotated snake_case JSON keys. Unlike the other per-place count beans here, it has no
 * yearly field. The fields are boxed Integers that stay null when their key is missing, so callers
 * must null-check before unboxing.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

public class EqPlaceSelfCheckSns extends BasicResp {

    @JSONField(name = "month_self_check_num")
    private Integer monthSelfCheckNum;
    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "quarter_self_check_num")
    private Integer quarterSelfCheckNum;
    @JSONField(name = "self_check_num")
    private Integer selfCheckNum;

    public Integer getMonthSelfCheckNum() {
        return monthSelfCheckNum;
    }

    public void setMonthSelfCheckNum(Integer monthSelfCheckNum) {
        this.monthSelfCheckNum = monthSelfCheckNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterSelfCheckNum() {
        return quarterSelfCheckNum;
    }

    public void setQuarterSelfCheckNum(Integer quarterSelfCheckNum) {
        this.quarterSelfCheckNum = quarterSelfCheckNum;
    }

    public Integer getSelfCheckNum() {
        return selfCheckNum;
    }

    public void setSelfCheckNum(Integer selfCheckNum) {
        this.selfCheckNum = selfCheckNum;
    }
}
