/*
 * Holds one special work qualification as a LitePal row, a fastjson object and a Parcelable.
 * fastjson maps snake_case keys such as license_id and due_date onto the fields. equals and
 * hashCode use the five data fields but not edit, so a clone whose edit flag is toggled still
 * equals its source until a data field changes. writeToParcel and the Parcel constructor carry all
 * six fields, edit included, in one fixed order that both must keep.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

import org.litepal.crud.LitePalSupport;

/**
 * A special work qualification (特种从业人员从业资质): its type, holder and picture.
 */
public class EmploymentLicense extends LitePalSupport implements Parcelable, Cloneable {
    @JSONField(name = "license_id")
    private int licenseId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "name_people")
    private String namePeople;
    @JSONField(name = "license_url")
    private String licenseUrl;
    /**
     * Stored as a long taken from the JSON key due_date. This class neither formats nor compares
     * it.
     */
    @JSONField(name = "due_date")
    private long dueDate;
    // Whether the row can be edited on screen; not sent.
    @JSONField(serialize = false)
    private boolean edit;

    /**
     * No-argument constructor that LitePal and fastjson need in order to create instances before
     * filling the fields.
     */
    public EmploymentLicense() {
    }

    protected EmploymentLicense(Parcel in) {
        licenseId = in.readInt();
        name = in.readString();
        namePeople = in.readString();
        licenseUrl = in.readString();
        dueDate = in.readLong();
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

    public String getNamePeople() {
        return namePeople;
    }

    public void setNamePeople(String namePeople) {
        this.namePeople = namePeople;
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
    public EmploymentLicense clone() {
        try {
            // Object.clone makes a shallow field copy. The String fields are immutable, so
            // changing the copy through the setters here leaves the original unchanged.
            return (EmploymentLicense) super.clone();
        } catch (CloneNotSupportedException e) {
            // Wraps the checked exception as unchecked so that clone needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain EmploymentLicense.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EmploymentLicense other = (EmploymentLicense) obj;
        return licenseId == other.licenseId
                && Objects.equals(name, other.name)
                && Objects.equals(namePeople, other.namePeople)
                && Objects.equals(licenseUrl, other.licenseUrl)
                && dueDate == other.dueDate;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares and leaves out edit, so equal objects
        // always share a hash.
        return Objects.hash(licenseId, name, namePeople, licenseUrl, dueDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(licenseId);
        dest.writeString(name);
        dest.writeString(namePeople);
        dest.writeString(licenseUrl);
        dest.writeLong(dueDate);
        dest.writeByte(edit ? (byte) 1 : (byte) 0);
    }

    public static final Creator<EmploymentLicense> CREATOR = new Creator<EmploymentLicense>() {
        @Override
        public EmploymentLicense createFromParcel(Parcel in) {
            return new EmploymentLicense(in);
        }

        @Override
        public EmploymentLicense[] newArray(int size) {
            return new EmploymentLicense[size];
        }
    };
}
