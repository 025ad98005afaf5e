/*
 * Models one emergency-equipment row that fastjson decodes from snake_case keys into typed fields.
 * Plain values have getter and setter pairs. The three timestamps are write-only Dates that
 * callers read back only as strings through the getFormat methods at the end. Each of those
 * methods falls back to an empty string when its Date is null.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;

/**
 * Emergency equipment (admin/emergency/listEquipment).
 */
public class RespEmergencyEquipment extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "company")
    private String company;
    /**
     * A primitive int, so a row without an amount decodes as 0 rather than failing or being null.
     */
    @JSONField(name = "amount")
    private int amount;
    @JSONField(name = "manager")
    private String manager;
    @JSONField(name = "unit")
    private String unit;
    @JSONField(name = "model")
    private String model;
    @JSONField(name = "purpose")
    private String purpose;
    /**
     * The purchase time is rendered with DATE_PATTERN, while the create and update times use
     * DATE_TIME_PATTERN. Changing one pattern does not affect the others.
     */
    @JSONField(name = "purchase_time")
    private Date purchaseTime;
    @JSONField(name = "create_time")
    private Date createTime;
    @JSONField(name = "update_time")
    private Date updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * The Date fields have setters but no raw getters. The formatted getters below are the only
     * way to read them back.
     */
    public void setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The method name is used as it stands. A null purchaseTime gives "". Any other value is
     * formatted from its epoch milliseconds with the date-only pattern.
     */
    public String getFormatPurchaseTimeTime() {
        return purchaseTime == null ? "" : DateUtil.format(purchaseTime.getTime(), DateUtil.DATE_PATTERN);
    }

    /**
     * Both this method and the next one guard null the same way, so a row missing either timestamp
     * still renders as an empty string.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    public String getFormatUpdateTime() {
        return updateTime == null ? "" : DateUtil.format(updateTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
