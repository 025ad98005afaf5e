/*
 * Maps one configured special work qualification from JSON. fastjson binds the id, category and
 * name keys to fields through their JSONField names and the setters.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A configured special work qualification, grouped by category.
 */
public class ConfigEmploymentLicense {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "category")
    private String category;
    @JSONField(name = "name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
