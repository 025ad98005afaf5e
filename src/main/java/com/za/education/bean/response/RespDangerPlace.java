/*
 * Holds one place record as fastjson reads and writes it, each field bound by @JSONField to a
 * snake_case key such as business_name or top_category_name. It is a mutable bean with no
 * superclass and no logic: every accessor just returns or replaces its field, so callers fill it
 * through the setters or fastjson and read it back through the getters. The id and status fields
 * are Integer and stay null when their key is absent, while the coordinates are primitive doubles
 * that fall back to 0.0. Counts, flags and contact numbers are all carried as strings.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Does not extend BasicResp, unlike the other response beans in this package, so it carries none
 * of that class's members.
 */
public class RespDangerPlace {

    /**
     * Boxed Integer, so a payload without an id key leaves null here rather than 0; callers that
     * unbox it must check first.
     */
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "business_name")
    private String businessName;
    @JSONField(name = "business_address")
    private String businessAddress;
    @JSONField(name = "company_name")
    private String companyName;
    /**
     * Kept as a String, so whatever text the payload sends, numeric or not, passes through
     * unparsed; callers needing a number must parse it themselves.
     */
    @JSONField(name = "employees_count")
    private String employeesCount;
    @JSONField(name = "safety_production")
    private String safetyProduction;
    @JSONField(name = "main_mobile")
    private String mainMobile;
    @JSONField(name = "main_name")
    private String mainName;
    @JSONField(name = "security_mobile")
    private String securityMobile;
    @JSONField(name = "security_name")
    private String securityName;
    @JSONField(name = "culture_demonstration_enterprise")
    private String cultureDemonstrationEnterprise;
    @JSONField(name = "uniq_code")
    private String uniqCode;
    @JSONField(name = "sized_enterprise")
    private String sizedEnterprise;
    /**
     * Boxed like id, so an absent status key reads back as null instead of 0.
     */
    @JSONField(name = "status")
    private Integer status;
    /**
     * Primitive double: when the key is missing the field keeps 0.0, so a location of 0.0, 0.0 may
     * mean no coordinates were sent.
     */
    @JSONField(name = "longitude")
    private double longitude;
    @JSONField(name = "latitude")
    private double latitude;
    /**
     * Carried alongside top_category_name as plain text; no category ids are kept in this bean.
     */
    @JSONField(name = "sec_category_name")
    private String secCategoryName;
    @JSONField(name = "top_category_name")
    private String topCategoryName;
    @JSONField(name = "place_name")
    private String placeName;
    @JSONField(name = "community_name")
    private String communityName;
    /**
     * A String held apart from the Integer status above, so the two keys can carry different
     * values and neither is derived from the other.
     */
    @JSONField(name = "business_status")
    private String businessStatus;

    /**
     * Accessors follow alphabetical order, not field order; each pair reads or writes exactly one
     * field with no checks.
     */
    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCultureDemonstrationEnterprise() {
        return cultureDemonstrationEnterprise;
    }

    public void setCultureDemonstrationEnterprise(String cultureDemonstrationEnterprise) {
        this.cultureDemonstrationEnterprise = cultureDemonstrationEnterprise;
    }

    public String getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(String employeesCount) {
        this.employeesCount = employeesCount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the primitive value, so it never yields null; a missing latitude shows up as 0.0.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMainMobile() {
        return mainMobile;
    }

    public void setMainMobile(String mainMobile) {
        this.mainMobile = mainMobile;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getSafetyProduction() {
        return safetyProduction;
    }

    public void setSafetyProduction(String safetyProduction) {
        this.safetyProduction = safetyProduction;
    }

    public String getSecCategoryName() {
        return secCategoryName;
    }

    public void setSecCategoryName(String secCategoryName) {
        this.secCategoryName = secCategoryName;
    }

    public String getSecurityMobile() {
        return securityMobile;
    }

    public void setSecurityMobile(String securityMobile) {
        this.securityMobile = securityMobile;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getSizedEnterprise() {
        return sizedEnterprise;
    }

    public void setSizedEnterprise(String sizedEnterprise) {
        this.sizedEnterprise = sizedEnterprise;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTopCategoryName() {
        return topCategoryName;
    }

    public void setTopCategoryName(String topCategoryName) {
        this.topCategoryName = topCategoryName;
    }

    public String getUniqCode() {
        return uniqCode;
    }

    public void setUniqCode(String uniqCode) {
        this.uniqCode = uniqCode;
    }
}
