/*
 * Extends Area with a list of CommunityArea entries and a RespSystem object, which fastjson maps
 * from the JSON keys "items" and "system".
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.RespSystem;

import java.util.List;

/**
 * 区县级行政区划信息
 */
public class DistrictArea extends Area {

    /**
     * JSONField binds this field to the "items" key whatever the Java field is named.
     */
    @JSONField(name = "items")
    private List<CommunityArea> items;
    @JSONField(name = "system")
    private RespSystem system;

    public List<CommunityArea> getItems() {
        return items;
    }

    public void setItems(List<CommunityArea> items) {
        this.items = items;
    }

    public RespSystem getSystem() {
        return system;
    }

    public void setSystem(RespSystem system) {
        this.system = system;
    }
}
