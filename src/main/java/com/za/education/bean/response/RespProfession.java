/*
 * Links each profession to its parent as another RespProfession, so fastjson decodes the chain of
 * parents recursively; the chain ends where the JSON gives no parent, leaving null.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A profession with the one above it.
 */
public class RespProfession extends BasicResp {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "parent")
    private RespProfession parent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RespProfession getParent() {
        return parent;
    }

    public void setParent(RespProfession parent) {
        this.parent = parent;
    }
}
