/*
 * Holds one place record sent to the client. fastjson maps each annotated field to its snake_case
 * JSON key. The class has no logic beyond plain getters and setters. id, latitude, longitude and
 * status carry no annotation, so they keep their Java names as keys. Flags such as
 * safety_production and sized_enterprise are primitive ints, so an absent key reads as 0, while
 * absent text fields read as null.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

public class RespDangerCheckPlace extends BasicResp {

    @JSONField(name = "business_address")
    private String businessAddress;

    @JSONField(name = "business_name")
    private String businessName;

    /**
     * The business status is text, unlike the integer status field further down, and the two are
     * stored independently.
     */
    @JSONField(name = "business_status")
    private String businessStatus;

    /**
     * The category is held as a numeric id alongside the names in topCategoryName and
     * secCategoryName; no code here keeps the id and the names consistent.
     */
    @JSONField(name = "category_id")
    private int categoryId;

    @JSONField(name = "community_name")
    private String communityName;

    @JSONField(name = "company_name")
    private String companyName;

    /**
     * This is stored as an int rather than a boolean, so the setter accepts any integer the
     * payload carries.
     */
    @JSONField(name = "culture_demonstration_enterprise")
    private int cultureDemonstrationEnterprise;

    /**
     * The employee count arrives as a string, not a number, and is passed through without parsing.
     */
    @JSONField(name = "employees_count")
    private String employeesCount;

    /**
     * This field has no annotation, so it is serialized under its Java name, id.
     */
    private int id;

    /**
     * The coordinates are primitive doubles and default to 0.0 when the payload omits them.
     */
    private double latitude;

    private double longitude;

    /**
     * mainName and mainMobile form one contact pair, and securityName and securityMobile form a
     * second, separate pair.
     */
    @JSONField(name = "main_mobile")
    private String mainMobile;

    @JSONField(name = "main_name")
    private String mainName;

    @JSONField(name = "place_name")
    private String placeName;

    @JSONField(name = "safety_production")
    private int safetyProduction;

    @JSONField(name = "sec_category_name")
    private String secCategoryName;

    @JSONField(name = "security_mobile")
    private String securityMobile;

    @JSONField(name = "security_name")
    private String securityName;

    @JSONField(name = "sized_enterprise")
    private int sizedEnterprise;

    /**
     * This integer status has no annotation and is keyed as status. It is separate from the
     * textual businessStatus.
     */
    private int status;

    /**
     * The system id defaults to 0 when system_id is absent.
     */
    @JSONField(name = "system_id")
    private int systemId;

    @JSONField(name = "top_category_name")
    private String topCategoryName;

    /**
     * The code is kept as text, exactly as received, with no format check.
     */
    @JSONField(name = "uniq_code")
    private String uniqCode;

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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCultureDemonstrationEnterprise() {
        return cultureDemonstrationEnterprise;
    }

    public void setCultureDemonstrationEnterprise(int cultureDemonstrationEnterprise) {
        this.cultureDemonstrationEnterprise = cultureDemonstrationEnterprise;
    }

    public String getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(String employeesCount) {
        this.employeesCount = employeesCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getSafetyProduction() {
        return safetyProduction;
    }

    public void setSafetyProduction(int safetyProduction) {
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

    public int getSizedEnterprise() {
        return sizedEnterprise;
    }

    public void setSizedEnterprise(int sizedEnterprise) {
        this.sizedEnterprise = sizedEnterprise;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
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
