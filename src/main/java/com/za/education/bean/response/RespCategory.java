/*
 * Holds one id and name pair from a fastjson-mapped answer; a missing "id" leaves the primitive at
 * 0, so 0 cannot be told apart from an absent id.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An id/name option from the config lists.
 */
public class RespCategory extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
