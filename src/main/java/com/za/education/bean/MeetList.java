/*
 * Copies the history-list fields of a RespMeetList and passes them between screens as a
 * Parcelable. There are no setters, so an instance only gets its values from a response or from a
 * Parcel.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespMeetList;

/**
 * A meeting in the history list, opened as a Parcelable.
 */
public class MeetList implements Parcelable {
    private int id;
    private String roomName;
    private String systemName;
    private String createUserName;
    private String createTime;

    public MeetList(RespMeetList meet) {
        id = meet.getId();
        roomName = meet.getRoomName();
        systemName = meet.getSystemName();
        createUserName = meet.getCreateUserName();
        // Stores the already formatted string from getFormatCreateTime, so the raw time value is
        // not kept.
        createTime = meet.getFormatCreateTime();
    }

    protected MeetList(Parcel in) {
        // Reads one int and then four strings, in the order writeToParcel writes them. Any change
        // to one method must be made to the other as well.
        id = in.readInt();
        roomName = in.readString();
        systemName = in.readString();
        createUserName = in.readString();
        createTime = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(roomName);
        dest.writeString(systemName);
        dest.writeString(createUserName);
        dest.writeString(createTime);
    }

    /**
     * Rebuilds a MeetList from a Parcel through the protected constructor, which is the only way
     * to create one other than from a response.
     */
    public static final Creator<MeetList> CREATOR = new Creator<MeetList>() {
        @Override
        public MeetList createFromParcel(Parcel in) {
            return new MeetList(in);
        }

        @Override
        public MeetList[] newArray(int size) {
            return new MeetList[size];
        }
    };
}
