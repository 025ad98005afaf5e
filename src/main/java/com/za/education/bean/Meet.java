/*
 * Builds a meeting view from a RespMeet. It takes the formatted create and end times and turns
 * each RespMeetUser into a MeetUser. There are no setters, so the fields keep the values given at
 * construction.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespMeet;
import com.za.education.bean.response.RespMeetUser;

import java.util.ArrayList;
import java.util.List;

/**
 * A meeting with its members, for the meeting detail.
 */
public class Meet {
    private String roomName;
    private String systemName;
    private String createUserName;
    private String createTime;
    private String endTime;
    private List<MeetUser> userList;

    public Meet(RespMeet meet) {
        roomName = meet.getRoomName();
        systemName = meet.getSystemName();
        createUserName = meet.getCreateUserName();
        createTime = meet.getFormatCreateTime();
        endTime = meet.getFormatEndTime();
        // The list is always created, so getUserList returns an empty list rather than null when
        // the response has no users.
        userList = new ArrayList<>();
        if (meet.getUserList() != null) {
            for (RespMeetUser user : meet.getUserList()) {
                userList.add(new MeetUser(user));
            }
        }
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

    public String getEndTime() {
        return endTime;
    }

    public List<MeetUser> getUserList() {
        return userList;
    }
}
