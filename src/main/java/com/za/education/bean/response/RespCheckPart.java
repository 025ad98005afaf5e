/*
 * Minimal fastjson-bound bean pairing a risk part's name (risk_part) with its integer id; the
 * accessors only read or write the two fields.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespCheckPart extends BasicResp {

    @JSONField(name = "id")
    private int id;
    @JSONField(name = "risk_part")
    private String riskPart;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRiskPart() {
        return riskPart;
    }

    public void setRiskPart(String riskPart) {
        this.riskPart = riskPart;
    }
}
