/*
 * Holds one sub item's description and its assigned users, passed between components as a
 * Parcelable; the users are written and read as a typed list through User.CREATOR, so User must be
 * Parcelable.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sub item of a new work: its description and the users who carry it out.
 */
public class SaveWorkItem implements Parcelable {
    private String content;
    private List<User> users;

    public SaveWorkItem() {
    }

    /**
     * Reads the content string and then the user list, the same order writeToParcel uses; a null
     * user list written there comes back as null.
     */
    protected SaveWorkItem(Parcel in) {
        content = in.readString();
        users = in.createTypedArrayList(User.CREATOR);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeTypedList(users);
    }

    public static final Creator<SaveWorkItem> CREATOR = new Creator<SaveWorkItem>() {
        @Override
        public SaveWorkItem createFromParcel(Parcel in) {
            return new SaveWorkItem(in);
        }

        @Override
        public SaveWorkItem[] newArray(int size) {
            return new SaveWorkItem[size];
        }
    };
}
