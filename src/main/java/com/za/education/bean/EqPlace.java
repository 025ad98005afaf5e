/*
 * Holds one place record parsed from JSON with fastjson. Each field is tied to a snake_case key
 * through @JSONField, so the Java names can differ from the wire names. The class holds no logic
 * beyond getters and setters, and it inherits whatever BasicResp declares. Integer fields are
 * boxed and remain null when their key is missing. Latitude and longitude are primitive doubles,
 * so a missing coordinate reads as 0.0 and cannot be told apart from a real zero.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.response.BasicResp;

/**
 * Description: 场所
 */
public class EqPlace extends BasicResp {

    /**
     * The JSON key comes from the annotation name, so renaming the Java field does not change
     * which key it binds to.
     */
    @JSONField(name = "business_address")
    private String businessAddress;
    @JSONField(name = "business_name")
    private String businessName;
    @JSONField(name = "business_status")
    private String businessStatus;
    @JSONField(name = "company_name")
    private String companyName;
    /**
     * Kept as Integer, so a missing key gives null; unboxing it into an int would throw
     * NullPointerException.
     */
    @JSONField(name = "culture_demonstration_enterprise")
    private Integer cultureDemonstrationEnterprise;
    @JSONField(name = "employees_count")
    private Integer employeesCount;
    /**
     * Unlike the int ids in the Emergency beans, this id can be null when the JSON lacks "id".
     */
    @JSONField(name = "id")
    private Integer id;
    /**
     * A primitive double, so it stays 0.0 when the key is absent; the same applies to longitude.
     */
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "longitude")
    private double longitude;
    @JSONField(name = "main_mobile")
    private String mainMobile;
    @JSONField(name = "main_name")
    private String mainName;
    @JSONField(name = "place_name")
    private String placeName;
    @JSONField(name = "safety_production")
    private Integer safetyProduction;
    @JSONField(name = "sec_category_name")
    private String secCategoryName;
    @JSONField(name = "security_mobile")
    private String securityMobile;
    @JSONField(name = "security_name")
    private String securityName;
    @JSONField(name = "sized_enterprise")
    private Integer sizedEnterprise;
    /**
     * Boxed like the other numeric flags, so a null check is needed before comparing it with an
     * int.
     */
    @JSONField(name = "status")
    private Integer status;
    @JSONField(name = "top_category_name")
    private String topCategoryName;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getCultureDemonstrationEnterprise() {
        return cultureDemonstrationEnterprise;
    }

    public void setCultureDemonstrationEnterprise(Integer cultureDemonstrationEnterprise) {
        this.cultureDemonstrationEnterprise = cultureDemonstrationEnterprise;
    }

    public Integer getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(Integer employeesCount) {
        this.employeesCount = employeesCount;
    }

    /**
     * Returns null if the record had no id; comparing the result with == against another Integer
     * compares references, not values.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns 0.0 both for a real zero and for a missing key.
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

    public Integer getSafetyProduction() {
        return safetyProduction;
    }

    public void setSafetyProduction(Integer safetyProduction) {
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

    public Integer getSizedEnterprise() {
        return sizedEnterprise;
    }

    public void setSizedEnterprise(Integer sizedEnterprise) {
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

    /**
     * Returns the value bound to the "uniq_code" key, or null when that key is absent.
     */
    public String getUniqCode() {
        return uniqCode;
    }

    public void setUniqCode(String uniqCode) {
        this.uniqCode = uniqCode;
    }
}
