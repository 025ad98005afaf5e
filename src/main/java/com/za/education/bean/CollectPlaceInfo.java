package com.za.education.bean;

import com.za.education.bean.response.RespCollectPlaceInfo;

/**
 * A label of the place collection form, by key, kept in the stored Config.
 */
public class CollectPlaceInfo {
    private String key;
    private String value;

    public CollectPlaceInfo() {
    }

    public CollectPlaceInfo(RespCollectPlaceInfo info) {
        this.key = info.getKey();
        this.value = info.getValue();
    }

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
