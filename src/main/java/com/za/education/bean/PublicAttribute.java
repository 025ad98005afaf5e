/*
 * Pairs an attribute name with its value, copied from a response attribute. It serves both as a
 * LitePal model that can be stored locally and as a Parcelable passed between components. The two
 * non-empty constructors fill the same two fields from different sources.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespListAttribute;

import org.litepal.crud.LitePalSupport;

/**
 * A named attribute of a public facility.
 */
public class PublicAttribute extends LitePalSupport implements Parcelable {
    private String attributeName;
    private String value;

    public PublicAttribute() {
    }

    public PublicAttribute(RespListAttribute attribute) {
        setAttributeName(attribute.getAttributeName());
        setValue(attribute.getValue());
    }

    protected PublicAttribute(Parcel in) {
        // Reads the name and then the value, matching the order in writeToParcel; swapping the
        // order on one side alone would exchange the two strings.
        attributeName = in.readString();
        value = in.readString();
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeName);
        dest.writeString(value);
    }

    public static final Creator<PublicAttribute> CREATOR = new Creator<PublicAttribute>() {
        @Override
        public PublicAttribute createFromParcel(Parcel in) {
            return new PublicAttribute(in);
        }

        @Override
        public PublicAttribute[] newArray(int size) {
            return new PublicAttribute[size];
        }
    };
}
