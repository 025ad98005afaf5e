/*
 * Holds one system node with its int id and a name decoded from the enterprise_name key; children,
 * if any, are not part of this type.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A system (district or street) node from system/children.
 */
public class RespSystem extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "enterprise_name")
    private String enterpriseName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
