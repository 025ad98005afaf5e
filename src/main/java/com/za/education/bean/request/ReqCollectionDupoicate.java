/*
 * Immutable query built in one constructor call; it sends the three identifying strings under
 * snake_case keys so the server can match an existing collection.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks whether a place with this name, business name and legal person is already collected.
 */
public class ReqCollectionDupoicate extends BasicReq {
    @JSONField(name = "place_name")
    private String placeName;
    @JSONField(name = "business_name")
    private String businessName;
    @JSONField(name = "juridical_person")
    private String juridicalPerson;

    /**
     * All three parameters are Strings, so swapping arguments compiles but sends the values under
     * the wrong keys.
     */
    public ReqCollectionDupoicate(String placeName, String businessName, String juridicalPerson) {
        this.placeName = placeName;
        this.businessName = businessName;
        this.juridicalPerson = juridicalPerson;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getJuridicalPerson() {
        return juridicalPerson;
    }
}
