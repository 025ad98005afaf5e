/*
 * Holds one row of a list result for the client, with fastjson mapping fields to snake_case keys
 * such as check_type and place_id. checkType and placeId are boxed Integers, so an absent key
 * stays null rather than 0. The other response classes here use primitive int ids, which default
 * to 0 instead.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespDangerList extends BasicResp {

    /**
     * 检查类型
     */
    @JSONField(name = "check_type")
    private Integer checkType;

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    /**
     * The riskFactor accessors are declared before the field itself, which Java permits.
     */
    public String getRiskFactor() {
        return riskFactor;
    }

    public void setRiskFactor(String riskFactor) {
        this.riskFactor = riskFactor;
    }

    /**
     * 风险因素
     */
    @JSONField(name = "risk_factor")
    private String riskFactor;

    /**
     * 检查日期
     */
    @JSONField(name = "check_date")
    private String checkDate;

    /**
     * The place id is boxed, so check it for null before unboxing; unboxing null throws a
     * NullPointerException.
     */
    @JSONField(name = "place_id")
    private Integer placeId;

    @JSONField(name = "risk_part")
    private String riskPart;

    @JSONField(name = "risk_point")
    private String riskPoint;

    /**
     * Source and status are kept as text, exactly as received, with no mapping to codes.
     */
    @JSONField(name = "source")
    private String source;

    @JSONField(name = "status")
    private String status;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public String getRiskPoint() {
        return riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
