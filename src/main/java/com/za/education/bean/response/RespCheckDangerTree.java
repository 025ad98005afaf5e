/*
 * Forms the top level of a three-tier tree: each instance names a risk part and template type and
 * holds, under list_point, RespCheckDangerPoint objects, which in turn hold RespCheckDangerPart
 * entries. Only key mapping and plain accessors are here.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RespCheckDangerTree extends BasicResp {

    @JSONField(name = "risk_part")
    private String riskPart;
    @JSONField(name = "template_type")
    private int templateType;
    @JSONField(name = "list_point")
    private List<RespCheckDangerPoint> listPoint;

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public List<RespCheckDangerPoint> getListPoint() {
        return listPoint;
    }

    /**
     * Keeps the given list by reference; it is null until set.
     */
    public void setListPoint(List<RespCheckDangerPoint> listPoint) {
        this.listPoint = listPoint;
    }
}
