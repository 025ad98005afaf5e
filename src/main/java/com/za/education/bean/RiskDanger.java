/*
 * Carries one risk point name with its hazard count, filled by fastjson from the risk_point and
 * danger_num JSON keys.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RiskDanger {

    @JSONField(name = "danger_num")
    private int dangerNum;
    @JSONField(name = "risk_point")
    private String riskPoint;

    public int getDangerNum() {
        return dangerNum;
    }

    public void setDangerNum(int dangerNum) {
        this.dangerNum = dangerNum;
    }

    public String getRiskPoint() {
        return riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }
}
