/*
 * Holds one key and value pair of label text, both plain strings mapped from the "key" and "value"
 * keys; either stays null if its key is missing.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A label of the place collection form, by key.
 */
public class RespCollectPlaceInfo extends BasicResp {
    @JSONField(name = "key")
    private String key;
    @JSONField(name = "value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
