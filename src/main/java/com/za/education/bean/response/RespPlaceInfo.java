/*
 * Describes one place for responses: identity codes, names, address, category names, map
 * coordinates, two contacts, several flag-like ints and a status. Each annotated field maps to a
 * snake_case JSON key through fastjson @JSONField. The class extends BasicResp and holds no logic
 * beyond getters and setters, so it is a plain data carrier that other responses can nest;
 * RespReviewDetail embeds it under the key place_info. Fields without annotations (id, longitude,
 * latitude, status) use their Java names as JSON keys.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/***
 * 场所信息
 */
public class RespPlaceInfo extends BasicResp {

    /**
     * Primitive int, serialized as "id", so an absent key yields 0.
     */
    private int id;

    /***
     * 场所统一编码
     */
    @JSONField(name = "uniq_code")
    private String uniqCode;

    /***
     * 电子系统ID
     */
    @JSONField(name = "system_id")
    private int systemId;

    /***
     * 场所名称
     */
    @JSONField(name = "place_name")
    private String placeName;

    /**
     * companyName and businessName are distinct JSON keys, and neither is filled from the other by
     * this class.
     */
    @JSONField(name = "company_name")
    private String companyName;

    @JSONField(name = "business_name")
    private String businessName;

    @JSONField(name = "business_address")
    private String businessAddress;

    /**
     * Both category levels arrive as display names rather than ids, so no lookup is needed to show
     * them.
     */
    @JSONField(name = "top_category_name")
    private String topCategoryName;

    @JSONField(name = "sec_category_name")
    private String secCategoryName;

    /**
     * longitude and latitude are unannotated doubles under the keys "longitude" and "latitude".
     * They default to 0.0 when absent, so a place with no position reads as the point 0,0.
     */
    private double longitude;

    private double latitude;

    /**
     * The main contact and the security contact each carry a name and a mobile string. Mobiles are
     * kept as text, not numbers, so leading zeros and formatting characters survive exactly as
     * received.
     */
    @JSONField(name = "main_name")
    private String mainName;

    @JSONField(name = "main_mobile")
    private String mainMobile;

    @JSONField(name = "security_name")
    private String securityName;

    @JSONField(name = "security_mobile")
    private String securityMobile;

    /***
     * 是否“四配一化一护”场所
     */
    @JSONField(name = "safety_production")
    private int safetyProduction;

    /***
     * 是否文化示范企业
     */
    @JSONField(name = "culture_demonstration_enterprise")
    private int cultureDemonstrationEnterprise;

    /**
     * employeesCount is a String rather than an int, so values that are not plain numbers pass
     * through unchanged.
     */
    @JSONField(name = "employees_count")
    private String employeesCount;


    /***
     * 是否规上企业
     */
    @JSONField(name = "sized_enterprise")
    private int sizedEnterprise;

    /***
     * 社区名称
     */
    @JSONField(name = "community_name")
    private String communityName;

    /**
     * businessStatus is text and sits beside the separate int status; nothing in this class
     * derives one from the other.
     */
    @JSONField(name = "business_status")
    private String businessStatus;

    /**
     * Unannotated int serialized under "status", defaulting to 0 when the key is absent.
     */
    private int status;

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

    /**
     * The flag-style markers safetyProduction, cultureDemonstrationEnterprise and sizedEnterprise
     * are ints rather than booleans. Any integer is stored unchanged, and a missing key also reads
     * as 0.
     */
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
