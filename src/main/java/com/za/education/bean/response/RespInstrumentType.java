/*
 * Pairs an int key with a display name, as fastjson decodes it from the key and name keys.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An instrument type code and its name.
 */
public class RespInstrumentType extends BasicResp {
    /**
     * A primitive int, so an entry without a key decodes as 0.
     */
    @JSONField(name = "key")
    private int key;
    @JSONField(name = "name")
    private String name;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
