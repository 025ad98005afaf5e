/*
 * Converts a public facility response into a product with its categories and its custom fields,
 * turning each response field into a PublicField while keeping the category list as the response
 * gives it. The empty constructor lets it be built through setters alone.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespListField;
import com.za.education.bean.response.RespPublicFacility;

import java.util.ArrayList;
import java.util.List;

/**
 * A public facility product kept in the stored Config.
 */
public class PublicFacility {
    private int id;
    private String product;
    private List<PublicCategory> publicCategories;
    private List<PublicField> publicFields;

    public PublicFacility() {
    }

    public PublicFacility(RespPublicFacility facility) {
        setId(facility.getId());
        setProduct(facility.getProduct());
        setPublicCategories(facility.getPublicCategories());
        List<PublicField> fields = new ArrayList<>();
        // A null field list in the response gives an empty list here, so getPublicFields is not
        // null right after this constructor.
        if (facility.getPublicFields() != null) {
            for (RespListField field : facility.getPublicFields()) {
                // Fields keep the order in which the response lists them.
                fields.add(new PublicField(field));
            }
        }
        setPublicFields(fields);
    }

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

    public List<PublicField> getPublicFields() {
        return publicFields;
    }

    public void setPublicFields(List<PublicField> publicFields) {
        this.publicFields = publicFields;
    }
}
