/*
 * Holds one piece of emergency equipment for display and for passing between Android components as
 * a Parcelable. An instance is built in one of two ways: from a RespEmergencyEquipment by copying
 * its fields, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must
 * handle the twelve fields in the same order and with the same types. The getFormat getters put
 * "-" in place of empty values for display, while the plain getters return the stored value
 * unchanged.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.utils.StringUtils;
import com.za.education.bean.response.RespEmergencyEquipment;

/**
 * Description: 应急装备
 */
public class EmergencyEquipment implements Parcelable {

    private int id;
    private String name;
    private String phone;
    private String company;
    private int amount;
    private String manager;
    private String unit;
    private String model;
    private String purpose;
    private String purchaseTime;
    private String createTime;
    private String updateTime;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with ints in the first and
     * fifth positions (id, amount). A field added to one method but not the other, or at a
     * different position, shifts every later value into the wrong field.
     */
    protected EmergencyEquipment(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        company = in.readString();
        amount = in.readInt();
        manager = in.readString();
        unit = in.readString();
        model = in.readString();
        purpose = in.readString();
        purchaseTime = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    public EmergencyEquipment() {
    }

    /**
     * Dereferences resp, so it must be non-null. The three time fields take the response's
     * formatted variants, so the stored strings are already display text rather than the raw
     * response values.
     */
    public EmergencyEquipment(RespEmergencyEquipment resp) {
        setId(resp.getId());
        setName(resp.getName());
        setPhone(resp.getPhone());
        setCompany(resp.getCompany());
        setAmount(resp.getAmount());
        setManager(resp.getManager());
        setUnit(resp.getUnit());
        setModel(resp.getModel());
        setPurpose(resp.getPurpose());
        setPurchaseTime(resp.getFormatPurchaseTimeTime());
        setCreateTime(resp.getFormatCreateTime());
        setUpdateTime(resp.getFormatUpdateTime());
    }

    /**
     * Used by Android to rebuild instances from a Parcel. newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<EmergencyEquipment> CREATOR = new Creator<EmergencyEquipment>() {
        @Override
        public EmergencyEquipment createFromParcel(Parcel in) {
            return new EmergencyEquipment(in);
        }

        @Override
        public EmergencyEquipment[] newArray(int size) {
            return new EmergencyEquipment[size];
        }
    };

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

    /**
     * Returns "-" when StringUtils.isEmpty reports the model as empty, so a view shows a dash
     * instead of a blank. getModel still returns the stored value.
     */
    public String getFormatModel() {
        return StringUtils.isEmpty(model) ? "-" : model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPurpose() {
        return purpose;
    }

    /**
     * Same "-" substitution as getFormatModel, applied to purpose.
     */
    public String getFormatPurpose() {
        return StringUtils.isEmpty(purpose) ? "-" : purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    /**
     * Same "-" substitution, applied to the already formatted purchase time.
     */
    public String getFormatPurchaseTime() {
        return StringUtils.isEmpty(purchaseTime) ? "-" : purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written to the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(company);
        parcel.writeInt(amount);
        parcel.writeString(manager);
        parcel.writeString(unit);
        parcel.writeString(model);
        parcel.writeString(purpose);
        parcel.writeString(purchaseTime);
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
    }
}
