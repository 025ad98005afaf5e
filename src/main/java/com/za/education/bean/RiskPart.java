/*
 * Carries one risk part name and its hazard count, filled by fastjson from the risk_part and
 * danger_num JSON keys.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RiskPart {

    @JSONField(name = "danger_num")
    private int dangerNum;
    @JSONField(name = "risk_part")
    private String riskPart;

    public int getDangerNum() {
        return dangerNum;
    }

    public void setDangerNum(int dangerNum) {
        this.dangerNum = dangerNum;
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }
}
