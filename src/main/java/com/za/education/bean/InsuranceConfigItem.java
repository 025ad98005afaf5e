/*
 * Holds one configuration option, made up of an id, name, fee and unit. The fields are mapped from
 * JSON through fastjson annotations, and the option is passed between screens as a Parcelable,
 * with the Parcel constructor mirroring writeToParcel.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An option of the insurance configuration lists; fee and unit only for amounts.
 */
public class InsuranceConfigItem implements Parcelable {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "fee")
    private int fee;
    @JSONField(name = "unit")
    private String unit;

    public InsuranceConfigItem() {
    }

    protected InsuranceConfigItem(Parcel in) {
        // Reads int, string, int, string in the order writeToParcel writes them. Reordering only
        // one of the two methods breaks every item passed across.
        id = in.readInt();
        name = in.readString();
        fee = in.readInt();
        unit = in.readString();
    }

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

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(fee);
        dest.writeString(unit);
    }

    public static final Creator<InsuranceConfigItem> CREATOR = new Creator<InsuranceConfigItem>() {
        @Override
        public InsuranceConfigItem createFromParcel(Parcel in) {
            return new InsuranceConfigItem(in);
        }

        @Override
        public InsuranceConfigItem[] newArray(int size) {
            return new InsuranceConfigItem[size];
        }
    };
}
