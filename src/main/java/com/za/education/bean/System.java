/*
 * Holds the id and name of the system an archived place belongs to, built from a RespSystem or
 * left empty, and passed between components as a Parcelable. Inside this package the simple name
 * System refers to this class, not java.lang.System, so code here must write java.lang.System to
 * reach the platform class.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespSystem;

/**
 * The system (street) an archived place belongs to.
 */
public class System implements Parcelable, Cloneable {
    private int id;
    private String enterpriseName;

    public System() {
    }

    public System(RespSystem system) {
        this.id = system.getId();
        this.enterpriseName = system.getEnterpriseName();
    }

    protected System(Parcel in) {
        id = in.readInt();
        enterpriseName = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * Returns a field-by-field copy made by Object.clone. Because the class implements Cloneable,
     * Object.clone does not throw here and the catch branch is not reached.
     */
    @Override
    public System clone() {
        try {
            return (System) super.clone();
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
        dest.writeInt(id);
        dest.writeString(enterpriseName);
    }

    public static final Creator<System> CREATOR = new Creator<System>() {
        @Override
        public System createFromParcel(Parcel in) {
            return new System(in);
        }

        @Override
        public System[] newArray(int size) {
            return new System[size];
        }
    };
}
