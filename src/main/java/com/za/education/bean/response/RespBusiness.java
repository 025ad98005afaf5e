/*
 * Receives the fields read from a business licence picture, mapped by fastjson from snake_case
 * keys. Text fields are strings that stay null when a key is missing. The two dates are primitive
 * longs, so an absent date comes through as 0 rather than null.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Business licence fields read from a picture by api/file/ocr/license.
 */
public class RespBusiness extends BasicResp {
    @JSONField(name = "license_type")
    private String licenseType;
    @JSONField(name = "name")
    private String name;
    /**
     * Held as a string, so leading zeros and letters survive unchanged.
     */
    @JSONField(name = "credit_code")
    private String creditCode;
    @JSONField(name = "enterprise_type")
    private String enterpriseType;
    @JSONField(name = "legal_person")
    private String legalPerson;
    /**
     * Kept as a bare long with no unit fixed by this class; callers convert it themselves, and a
     * value of 0 can mean the key was missing.
     */
    @JSONField(name = "register_date")
    private long registerDate;
    @JSONField(name = "register_address")
    private String registerAddress;
    @JSONField(name = "business_address")
    private String businessAddress;
    /**
     * Follows the same rule as registerDate: a plain long, 0 when absent.
     */
    @JSONField(name = "due_date")
    private long dueDate;

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(long registerDate) {
        this.registerDate = registerDate;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }
}
