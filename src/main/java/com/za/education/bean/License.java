/*
 * Holds one licence entry. It is mapped from JSON through fastjson annotations, stored through
 * LitePalSupport, and passed between screens as a Parcelable. The edit flag is left out of JSON
 * output but is carried in the Parcel as a single byte. clone makes a shallow copy, which shares
 * nothing mutable because every declared field is a String or a primitive.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.crud.LitePalSupport;

/**
 * A special equipment operation licence (特种设备操作证) of a place, one per configured type.
 */
public class License extends LitePalSupport implements Parcelable, Cloneable {
    @JSONField(name = "license_id")
    private int licenseId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "license_url")
    private String licenseUrl;
    @JSONField(name = "due_date")
    private long dueDate;
    // Whether the row can be edited on screen; not sent.
    @JSONField(serialize = false)
    private boolean edit;

    public License() {
    }

    public License(int licenseId, String name) {
        // Sets only the id and name. licenseUrl stays null, dueDate stays 0 and edit stays false
        // until they are set.
        this.licenseId = licenseId;
        this.name = name;
    }

    protected License(Parcel in) {
        licenseId = in.readInt();
        name = in.readString();
        licenseUrl = in.readString();
        dueDate = in.readLong();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        edit = in.readByte() != 0;
    }

    public int getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(int licenseId) {
        this.licenseId = licenseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public License clone() {
        try {
            // Object.clone cannot fail here because the class implements Cloneable; the catch only
            // wraps the checked exception.
            return (License) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(licenseId);
        dest.writeString(name);
        dest.writeString(licenseUrl);
        dest.writeLong(dueDate);
        // The boolean is written as one byte because the Parcel constructor reads it back with
        // readByte.
        dest.writeByte(edit ? (byte) 1 : (byte) 0);
    }

    public static final Creator<License> CREATOR = new Creator<License>() {
        @Override
        public License createFromParcel(Parcel in) {
            return new License(in);
        }

        @Override
        public License[] newArray(int size) {
            return new License[size];
        }
    };
}
