/*
 * Holds one public facility product with its category list and its custom field list. Its fields
 * have no JSONField annotations, so fastjson binds them by their Java property names such as
 * publicCategories.
 */
package com.za.education.bean.response;

import com.za.education.bean.PublicCategory;

import java.util.List;

/**
 * A public facility product from the config: its categories and custom fields.
 */
public class RespPublicFacility extends BasicResp {
    private int id;
    private String product;
    private List<PublicCategory> publicCategories;
    /**
     * The custom fields reuse RespListField rather than a type of their own.
     */
    private List<RespListField> publicFields;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public List<PublicCategory> getPublicCategories() {
        return publicCategories;
    }

    public void setPublicCategories(List<PublicCategory> publicCategories) {
        this.publicCategories = publicCategories;
    }

    public List<RespListField> getPublicFields() {
        return publicFields;
    }

    public void setPublicFields(List<RespListField> publicFields) {
        this.publicFields = publicFields;
    }
}
