/*
 * Holds a category's id, the id of the product it belongs to, its name and its icon string; the
 * numbers are boxed Integers and can be null.
 */
package com.za.education.bean;

/**
 * A category of a public facility product, with its map icon.
 */
public class PublicCategory {
    private Integer id;
    /**
     * Links the category back to its product by id; an unset value stays null rather than 0.
     */
    private Integer productId;
    private String categoryName;
    private String icon;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
