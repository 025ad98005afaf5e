/*
 * Holds one category row as fastjson fills it from the id, category_name and count keys, with
 * plain accessors and no logic.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A category of laws and standards with its document count.
 */
public class RespDocumentCategory extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "category_name")
    private String categoryName;
    /**
     * A primitive int, so a response that omits count leaves it at 0, which looks the same as an
     * empty category.
     */
    @JSONField(name = "count")
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
