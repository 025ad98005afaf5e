/*
 * Represents one meeting decoded by fastjson: room and system names, the creator's name, start and
 * end times, and the member list as RespMeetUser objects. Both times are write-only Dates that are
 * read back only as formatted strings. Each getter returns an empty string when its Date is null.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * A meeting with its members (emergency/meeting/show).
 */
public class RespMeet extends BasicResp {
    @JSONField(name = "room_name")
    private String roomName;
    @JSONField(name = "system_name")
    private String systemName;
    @JSONField(name = "create_user_name")
    private String createUserName;
    @JSONField(name = "create_time")
    private Date createTime;
    /**
     * The end time can be absent, in which case getFormatEndTime yields an empty string.
     */
    @JSONField(name = "end_time")
    private Date endTime;
    /**
     * Members are nested RespMeetUser objects. The setter keeps the caller's list reference.
     */
    @JSONField(name = "user_list")
    private List<RespMeetUser> userList;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * Neither Date has a raw getter. Readers use the two formatting methods below.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public List<RespMeetUser> getUserList() {
        return userList;
    }

    public void setUserList(List<RespMeetUser> userList) {
        this.userList = userList;
    }

    /**
     * This method and the next one share the same null rule, returning "" instead of a formatted
     * date-time when no value was sent.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }

    public String getFormatEndTime() {
        return endTime == null ? "" : DateUtil.format(endTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
