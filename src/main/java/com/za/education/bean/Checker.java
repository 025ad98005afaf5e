/*
 * Copies a RespChecker into a Parcelable carrying id, name, avatar and the selection flag.
 * writeToParcel writes those four in the same order the Parcel constructor reads them, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespChecker;

/**
 * A user picked as checker; the pick is kept on the object.
 */
public class Checker implements Parcelable {
    private int id;
    private String name;
    private String avatar;
    private boolean selected;

    /**
     * Selection is not part of the response, so a new checker starts unselected.
     */
    public Checker(RespChecker checker) {
        id = checker.getId();
        name = checker.getName();
        avatar = checker.getAvatar();
    }

    protected Checker(Parcel in) {
        id = in.readInt();
        name = in.readString();
        avatar = in.readString();
        // Reads the byte written by writeToParcel, where 1 means selected and 0 means not. Any
        // nonzero byte reads as true.
        selected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The pick is stored on the object itself, so it survives when the checker is parcelled.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Checker> CREATOR = new Creator<Checker>() {
        @Override
        public Checker createFromParcel(Parcel in) {
            return new Checker(in);
        }

        @Override
        public Checker[] newArray(int size) {
            return new Checker[size];
        }
    };
}
