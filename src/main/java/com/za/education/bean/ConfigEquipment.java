/*
 * Maps one configured special equipment entry from JSON. fastjson binds the id, type, category and
 * breed keys by their JSONField names, and the setters let it fill each field after no-argument
 * construction.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A configured special equipment kind: type, category and breed.
 */
public class ConfigEquipment {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "category")
    private String category;
    @JSONField(name = "breed")
    private String breed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }
}
