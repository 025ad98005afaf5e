/*
 * Holds the title of an early warning, filled by fastjson from the title key through the
 * no-argument constructor and the setter, and carried between components as a Parcelable.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The message of an early warning.
 */
public class WarningMessage implements Parcelable {
    @JSONField(name = "title")
    private String title;

    public WarningMessage() {
    }

    /**
     * Reads back the single string that writeToParcel writes; a null title round-trips as null.
     */
    protected WarningMessage(Parcel in) {
        title = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    public static final Creator<WarningMessage> CREATOR = new Creator<WarningMessage>() {
        @Override
        public WarningMessage createFromParcel(Parcel in) {
            return new WarningMessage(in);
        }

        @Override
        public WarningMessage[] newArray(int size) {
            return new WarningMessage[size];
        }
    };
}
