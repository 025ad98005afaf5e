/*
 * A titled option with a selected flag, parcelled as a string followed by one byte.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DangerType implements Parcelable {
    private String title;
    private boolean selected;

    public DangerType() {
    }

    /**
     * Without a selected argument, the flag starts out false.
     */
    public DangerType(String title) {
        this.title = title;
    }

    public DangerType(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    protected DangerType(Parcel in) {
        title = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 for true and 0 for false.
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * The platform uses this to rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<DangerType> CREATOR = new Creator<DangerType>() {
        @Override
        public DangerType createFromParcel(Parcel source) {
            return new DangerType(source);
        }

        @Override
        public DangerType[] newArray(int size) {
            return new DangerType[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
