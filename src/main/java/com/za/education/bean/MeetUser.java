/*
 * Parcelable record of one meeting participant, filled from a RespMeetUser response or rebuilt
 * from a Parcel. writeToParcel and the Parcel constructor share a fixed order of eleven fields,
 * and CREATOR lets Android rebuild instances. Everything else is plain get and set access with no
 * checks.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespMeetUser;

public class MeetUser implements Parcelable {
    private String accId;
    private int center;
    private int id;
    private String joinTime;
    private String leaveTime;
    private int meetingId;
    private String orgName;
    private int systemId;
    private int userId;
    private String userJobNames;
    private String userName;

    /**
     * Copies all eleven fields through the setters without conversion. A null argument throws
     * NullPointerException.
     */
    public MeetUser(RespMeetUser respMeetUser) {
        this.setAccId(respMeetUser.getAccId());
        this.setCenter(respMeetUser.getCenter());
        this.setId(respMeetUser.getId());
        this.setJoinTime(respMeetUser.getJoinTime());
        this.setLeaveTime(respMeetUser.getLeaveTime());
        this.setMeetingId(respMeetUser.getMeetingId());
        this.setOrgName(respMeetUser.getOrgName());
        this.setSystemId(respMeetUser.getSystemId());
        this.setUserId(respMeetUser.getUserId());
        this.setUserJobNames(respMeetUser.getUserJobNames());
        this.setUserName(respMeetUser.getUserName());
    }

    /**
     * Reads in the exact order writeToParcel writes: accId, center, id, joinTime, leaveTime,
     * meetingId, orgName, systemId, userId, userJobNames, userName. Strings and ints are
     * interleaved, so a mismatch on either side misreads every later field instead of failing.
     */
    protected MeetUser(Parcel in) {
        accId = in.readString();
        center = in.readInt();
        id = in.readInt();
        joinTime = in.readString();
        leaveTime = in.readString();
        meetingId = in.readInt();
        orgName = in.readString();
        systemId = in.readInt();
        userId = in.readInt();
        userJobNames = in.readString();
        userName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild MeetUser objects from a Parcel.
     */
    public static final Creator<MeetUser> CREATOR = new Creator<MeetUser>() {
        @Override
        public MeetUser createFromParcel(Parcel in) {
            return new MeetUser(in);
        }

        @Override
        public MeetUser[] newArray(int size) {
            return new MeetUser[size];
        }
    };

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public int getCenter() {
        return center;
    }

    public void setCenter(int center) {
        this.center = center;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserJobNames() {
        return userJobNames;
    }

    public void setUserJobNames(String userJobNames) {
        this.userJobNames = userJobNames;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String fields may be null; Parcel carries null strings, and readString returns null for
        // them.
        dest.writeString(accId);
        dest.writeInt(center);
        dest.writeInt(id);
        dest.writeString(joinTime);
        dest.writeString(leaveTime);
        dest.writeInt(meetingId);
        dest.writeString(orgName);
        dest.writeInt(systemId);
        dest.writeInt(userId);
        dest.writeString(userJobNames);
        dest.writeString(userName);
    }
}
