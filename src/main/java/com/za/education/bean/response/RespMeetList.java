/*
 * Holds one meeting record decoded by fastjson, each field bound to the snake_case JSON key in its
 * annotation. The creation time is kept as a Date but read only as text through
 * getFormatCreateTime, which turns null into an empty string so callers can show it without a
 * check.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;

import java.util.Date;

/**
 * A meeting in the user's meeting history.
 */
public class RespMeetList extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "room_name")
    private String roomName;
    @JSONField(name = "system_name")
    private String systemName;
    @JSONField(name = "create_user_name")
    private String createUserName;
    @JSONField(name = "create_time")
    private Date createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Converts the Date to epoch milliseconds for DateUtil.format with DATE_TIME_PATTERN; a null
     * time, for example a record sent without create_time, gives "" rather than throwing.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
