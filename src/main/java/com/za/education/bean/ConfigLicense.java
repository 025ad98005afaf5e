/*
 * Maps a configured licence type from JSON. fastjson binds the id and name keys through their
 * JSONField names.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A configured type of special equipment licence.
 */
public class ConfigLicense {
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
