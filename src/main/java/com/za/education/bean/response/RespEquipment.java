/*
 * Carries the special-equipment fields that fastjson decodes from a licence-reading response,
 * mapping each snake_case key to a typed field with a plain getter and setter. Text values stay
 * Strings, the registration status is an int, and the two dates are raw longs. No conversion or
 * formatting happens in this class, so callers must interpret those numbers themselves.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Special equipment fields read from a licence picture by api/file/ocr/license.
 */
public class RespEquipment extends BasicResp {
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "category")
    private String category;
    @JSONField(name = "breed")
    private String breed;
    @JSONField(name = "address")
    private String address;
    /**
     * The identifier and registrationIdentifier are separate keys and are kept apart. Nothing here
     * links or checks one against the other.
     */
    @JSONField(name = "identifier")
    private String identifier;
    // The licence code; named apart from the envelope's code.
    @JSONField(name = "equipment_code")
    private String equipmentCode;
    @JSONField(name = "registration_identifier")
    private String registrationIdentifier;
    /**
     * A primitive int, so a missing status decodes as 0. The meaning of each value is not defined
     * in this class.
     */
    @JSONField(name = "registration_status")
    private int registrationStatus;
    /**
     * This date is kept as a raw long rather than a Date, and a missing value decodes as 0. Unlike
     * the Date-based beans, there is no formatted getter, so callers must convert it themselves.
     */
    @JSONField(name = "registration_date")
    private long registrationDate;
    /**
     * Same handling as registrationDate: a raw long, 0 when absent, with no null check needed and
     * no formatting offered.
     */
    @JSONField(name = "due_date")
    private long dueDate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getRegistrationIdentifier() {
        return registrationIdentifier;
    }

    public void setRegistrationIdentifier(String registrationIdentifier) {
        this.registrationIdentifier = registrationIdentifier;
    }

    public int getRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public long getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }
}
