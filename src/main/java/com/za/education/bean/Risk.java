/*
 * Holds three text values, left, middle and right, and carries them between Android components as
 * a Parcelable. The values are set through the setters, or rebuilt from a parcel by CREATOR.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Risk implements Parcelable {
    private String left;
    private String middle;
    private String right;

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public Risk() {
    }

    /**
     * Reads the three strings in the same order that writeToParcel writes them. Changing the order
     * on only one side would swap the values when the object is rebuilt.
     */
    protected Risk(Parcel in) {
        left = in.readString();
        middle = in.readString();
        right = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(left);
        dest.writeString(middle);
        dest.writeString(right);
    }

    public static final Creator<Risk> CREATOR = new Creator<Risk>() {
        @Override
        public Risk createFromParcel(Parcel in) {
            return new Risk(in);
        }

        @Override
        public Risk[] newArray(int size) {
            return new Risk[size];
        }
    };
}
