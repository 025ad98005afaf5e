/*
 * Holds one configuration category mapped by fastjson, pairing an id with its top-level and
 * second-level category names. Config.getCategory looks entries up by this id, and a missing id
 * key leaves it at 0.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ConfigCategory {
    @JSONField(name = "id")
    private int    id;
    @JSONField(name = "second_category")
    private String secondCategory;
    @JSONField(name = "top_category")
    private String topCategory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }
}
