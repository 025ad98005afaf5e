/*
 * Describes one risk part of a template, the top of a part, point and danger nesting built from
 * RespTemplateFactor and RespTemplateDanger.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespTemplatePoints extends BasicResp {


    /**
     * risk_part : 风险部位
     */

    @JSONField(name = "risk_part")
    private String riskPart;
    @JSONField(name = "status")
    private int status;
    /**
     * The key "points" fills this field named factors, and the list is null when the key is
     * absent.
     */
    @JSONField(name = "points")
    private List<RespTemplateFactor> factors;

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public List<RespTemplateFactor> getFactors() {
        return factors;
    }

    public void setFactors(List<RespTemplateFactor> factors) {
        this.factors = factors;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
