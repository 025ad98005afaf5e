/*
 * Archive row read by fastjson through its setters. Each snake_case key, such as top_category,
 * maps to a camelCase field, and the status code and message come from BasicResp.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One collected place in the archive list.
 */
public class RespArchives extends BasicResp {
    /**
     * Primitive int, so a missing id reads as 0, not null; categoryId behaves the same.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "category_id")
    private int categoryId;
    /**
     * topCategory and secondCategory are category names as text, read alongside the numeric
     * categoryId.
     */
    @JSONField(name = "top_category")
    private String topCategory;
    @JSONField(name = "second_category")
    private String secondCategory;
    /**
     * businessAddress and registAddress come from two separate keys, so one row can hold two
     * different addresses.
     */
    @JSONField(name = "business_address")
    private String businessAddress;
    /**
     * The key is regist_address, so renaming it to match the field would stop this value from
     * being read.
     */
    @JSONField(name = "regist_address")
    private String registAddress;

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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }
}
