/*
 * Describes a risk-danger entry for one place: a numeric riskDanger alongside a free-text
 * description and a level. Each value is bound from the JSON key named in its annotation. The
 * level is held as a String, so ordering or comparing levels is a string comparison, not a numeric
 * one. Absent keys leave fields null.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

public class EqPlaceRisk extends BasicResp {

    @JSONField(name = "place_id")
    private Integer placeId;
    @JSONField(name = "risk_danger")
    private Integer riskDanger;
    @JSONField(name = "risk_danger_description")
    private String riskDangerDescription;
    @JSONField(name = "risk_danger_level")
    private String riskDangerLevel;

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getRiskDanger() {
        return riskDanger;
    }

    public void setRiskDanger(Integer riskDanger) {
        this.riskDanger = riskDanger;
    }

    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }

    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }

    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }

    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
    }
}
