/*
 * Describes one risk point of a template, with its status and the hazard items under it, as
 * fastjson maps them from JSON.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespTemplateFactor extends BasicResp {

    /**
     * risk_point : 风险点名称
     */

    @JSONField(name = "risk_point")
    private String riskPoint;
    @JSONField(name = "status")
    private int status;
    /**
     * The JSON key is "factors", yet the list holds RespTemplateDanger items, and getDangers
     * returns null when the key is missing.
     */
    @JSONField(name = "factors")
    private List<RespTemplateDanger> dangers;

    public String getRiskPoint() {
        return riskPoint;
    }

    public void setRiskPoint(String riskPoint) {
        this.riskPoint = riskPoint;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<RespTemplateDanger> getDangers() {
        return dangers;
    }

    public void setDangers(List<RespTemplateDanger> dangers) {
        this.dangers = dangers;
    }
}
