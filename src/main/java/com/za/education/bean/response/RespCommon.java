/*
 * Holds one collected public facility as a plain bean. With no @JSONField names, fastjson binds
 * JSON keys to the camelCase property names, so "categoryName" fills categoryName, and renaming a
 * field or accessor changes its key. Numbers are boxed Integers that stay null when absent, and
 * the creation time is a Date with a formatted view. Two lists and a PublicWaterPlaceInfo object
 * carry the nested detail.
 */
package com.za.education.bean.response;

import com.common.util.DateUtil;
import com.za.education.bean.PublicWaterPlaceInfo;

import java.util.Date;
import java.util.List;

/**
 * A collected public facility (api/infopf/show), with its attributes, fields and basic info.
 */
public class RespCommon extends BasicResp {
    /**
     * Boxed Integer fields keep null for a missing key, so unboxing one, e.g. int id = getId(),
     * throws NullPointerException when the answer left it out.
     */
    private Integer id;
    private String name;
    private String address;
    private Integer categoryId;
    private String categoryIcon;
    private String categoryName;
    /**
     * collectType and status are integer codes that this class does not interpret.
     */
    private Integer collectType;
    private String collectionUserName;
    private Integer communityId;
    private String communityName;
    private String coverImg;
    /**
     * A Date with a formatted getter, while updateTime is a String passed through exactly as
     * received.
     */
    private Date createTime;
    private String placeNumber;
    private String product;
    private String productIcon;
    private Integer productId;
    private Integer status;
    private String systemName;
    /**
     * Kept as text, so no parsing or formatting happens for it.
     */
    private String updateTime;
    /**
     * listAttribute and listField stay null when their keys are absent and become empty lists for
     * empty JSON arrays.
     */
    private List<RespListAttribute> listAttribute;
    private List<RespListField> listField;
    /**
     * Always typed as PublicWaterPlaceInfo; fastjson fills it from a "placeInfo" object when
     * present, and otherwise it stays null.
     */
    private PublicWaterPlaceInfo placeInfo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getCollectType() {
        return collectType;
    }

    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }

    public String getCollectionUserName() {
        return collectionUserName;
    }

    public void setCollectionUserName(String collectionUserName) {
        this.collectionUserName = collectionUserName;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(String placeNumber) {
        this.placeNumber = placeNumber;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<RespListAttribute> getListAttribute() {
        return listAttribute;
    }

    public void setListAttribute(List<RespListAttribute> listAttribute) {
        this.listAttribute = listAttribute;
    }

    public List<RespListField> getListField() {
        return listField;
    }

    public void setListField(List<RespListField> listField) {
        this.listField = listField;
    }

    public PublicWaterPlaceInfo getPlaceInfo() {
        return placeInfo;
    }

    public void setPlaceInfo(PublicWaterPlaceInfo placeInfo) {
        this.placeInfo = placeInfo;
    }

    /**
     * Formats createTime's epoch milliseconds with DATE_TIME_PATTERN and returns "" for a null
     * createTime; updateTime has no such view.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
