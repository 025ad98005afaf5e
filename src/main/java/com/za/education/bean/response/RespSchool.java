/*
 * Holds one place record, with its business address, type, name and category, as decoded by
 * fastjson.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Each annotation names a camelCase key equal to its field name. This pins the wire key, so
 * renaming the field later does not change the JSON.
 */
public class RespSchool extends BasicResp {
    @JSONField(name = "businessAddress")
    private String businessAddress;
    @JSONField(name = "enterpriseType")
    private String enterpriseType;
    /**
     * placeId is an int, so a missing key gives 0 rather than null, and callers cannot tell an
     * absent id from an id of 0.
     */
    @JSONField(name = "placeId")
    private int placeId;
    @JSONField(name = "placeName")
    private String placeName;
    @JSONField(name = "secondCategory")
    private String secondCategory;

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }
}
