/*
 * Groups danger entries under one risk point as a fastjson-bound bean. Its list_danger key carries
 * RespCheckDangerPart objects, beside the risk_part, risk_point and template_type keys that label
 * the group. The accessors only read or write fields.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespCheckDangerPoint extends BasicResp {

    @JSONField(name = "risk_part")
    private String riskPart;
    @JSONField(name = "risk_point")
    private String riskPoint;
    @JSONField(name = "template_type")
    private int templateType;
    /**
     * Bound from a JSON array. It stays null, not empty, when the key is missing, so code
     * iterating it must check for null first.
     */
    @JSONField(name = "list_danger")
    private List<RespCheckDangerPart> listDanger;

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

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public List<RespCheckDangerPart> getListDanger() {
        return listDanger;
    }

    public void setListDanger(List<RespCheckDangerPart> listDanger) {
        this.listDanger = listDanger;
    }
}
