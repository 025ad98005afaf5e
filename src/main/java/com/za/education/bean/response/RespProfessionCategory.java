/*
 * Carries only a name, decoded by fastjson from the name key; nothing else about the category is
 * kept.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A field of expertise.
 */
public class RespProfessionCategory extends BasicResp {
    @JSONField(name = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
