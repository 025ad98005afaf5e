/*
 * Paged document query with a keyword, an optional category filter and a mandatory flag; paging
 * and keyword go to ReqBasicList.
 */
package com.za.education.bean.request;

import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqDocuments extends ReqBasicList implements Parcelable {

    @JSONField(name = "category_id")
    private Integer categoryId;

    /**
     * A primitive, so it is always written, including when it is false.
     */
    @JSONField(name = "mandatory")
    private boolean mandatory;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public ReqDocuments(int pageNum, int pageSize, String keyword, Integer categoryId,  boolean mandatory) {
        super(pageNum, pageSize, keyword);
        // only a positive category id is sent
        if (categoryId != null && categoryId > 0) {
            this.categoryId = categoryId;
        }
        this.mandatory = mandatory;
    }
}
