/*
 * Wraps a list of RespRiskLevel entries, which fastjson fills from the un_correct key.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespRiskLevelStatistic extends BasicResp {

    /**
     * The JSON key is un_correct even though the field is named riskLevels, so the list is filled
     * only from that key.
     */
    @JSONField(name = "un_correct")
    private List<RespRiskLevel> riskLevels;

    public List<RespRiskLevel> getRiskLevels() {
        return riskLevels;
    }

    public void setRiskLevels(List<RespRiskLevel> riskLevels) {
        this.riskLevels = riskLevels;
    }
}
