/*
 * Holds one contact's position, name and phone, mapped to JSON keys by fastjson annotations, plus
 * a selection flag. The flag is left out of JSON output but still travels with the object when it
 * is written to an Android Parcel and rebuilt through CREATOR.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ContactUser implements Parcelable {

    @JSONField(name = "connect_field")
    private String position;
    @JSONField(name = "connect_name")
    private String name;
    @JSONField(name = "connect_mobile")
    private String phone;

    /**
     * Excluded from fastjson serialization only; writeToParcel still carries it as a single byte.
     */
    @JSONField(serialize = false)
    private boolean isSelected;

    public ContactUser() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods together; any non-zero byte reads back as selected.
     */
    protected ContactUser(Parcel in) {
        position = in.readString();
        name = in.readString();
        phone = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<ContactUser> CREATOR = new Creator<ContactUser>() {
        @Override
        public ContactUser createFromParcel(Parcel in) {
            return new ContactUser(in);
        }

        @Override
        public ContactUser[] newArray(int size) {
            return new ContactUser[size];
        }
    };

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(position);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
