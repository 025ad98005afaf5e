/*
 * Approval form base holding nickname, name and userType, which is passed between screens as a
 * Parcelable. There are no setters, so the values are fixed once constructed.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the company and expert approval forms: the names and the user type they register with.
 */
public class ApproveInfo implements Parcelable {
    private String nickname;
    private String name;
    private String userType;

    /**
     * nickname and name stay null.
     */
    public ApproveInfo(String userType) {
        this.userType = userType;
    }

    public ApproveInfo(String nickname, String name, String userType) {
        this.nickname = nickname;
        this.name = name;
        this.userType = userType;
    }

    /**
     * The read order nickname, name, userType must match writeToParcel.
     */
    protected ApproveInfo(Parcel in) {
        nickname = in.readString();
        name = in.readString();
        userType = in.readString();
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getUserType() {
        return userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(name);
        dest.writeString(userType);
    }

    public static final Creator<ApproveInfo> CREATOR = new Creator<ApproveInfo>() {
        @Override
        public ApproveInfo createFromParcel(Parcel in) {
            return new ApproveInfo(in);
        }

        @Override
        public ApproveInfo[] newArray(int size) {
            return new ApproveInfo[size];
        }
    };
}
