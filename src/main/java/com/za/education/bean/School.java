/*
 * Holds one school or place that a task can cover, copied field by field from a RespSchool, and
 * carries it between Android components as a Parcelable. The selected flag is not part of the
 * response, so a newly built School is unselected until setSelected is called. The flag is written
 * to and read back from the parcel, so a pick made on one screen survives the trip to another.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespSchool;

/**
 * A school (place) a task can cover; the pick is kept on the object.
 */
public class School implements Parcelable {
    private int placeId;
    private String placeName;
    private String secondCategory;
    private String enterpriseType;
    private String businessAddress;
    private boolean selected;

    public School(RespSchool school) {
        placeId = school.getPlaceId();
        placeName = school.getPlaceName();
        secondCategory = school.getSecondCategory();
        enterpriseType = school.getEnterpriseType();
        businessAddress = school.getBusinessAddress();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: an int, four strings, then
     * one byte. Changing either side alone scrambles every field after the change.
     */
    protected School(Parcel in) {
        placeId = in.readInt();
        placeName = in.readString();
        secondCategory = in.readString();
        enterpriseType = in.readString();
        businessAddress = in.readString();
        // Any nonzero byte counts as selected; writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    public int getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(placeId);
        dest.writeString(placeName);
        dest.writeString(secondCategory);
        dest.writeString(enterpriseType);
        dest.writeString(businessAddress);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<School> CREATOR = new Creator<School>() {
        @Override
        public School createFromParcel(Parcel in) {
            return new School(in);
        }

        @Override
        public School[] newArray(int size) {
            return new School[size];
        }
    };
}
