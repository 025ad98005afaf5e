/*
 * Carries one meeting member as decoded by fastjson, with each field tied to the snake_case key
 * named in its annotation. It is a plain holder: every getter returns the stored value unchanged
 * and every setter only assigns, so no field is checked or converted. Join and leave times arrive
 * and stay as strings, so any formatting is left to whoever shows them.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A member of a meeting.
 */
public class RespMeetUser extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "meeting_id")
    private int meetingId;
    /**
     * Kept apart from id and meetingId; the three come from separate JSON keys and none is derived
     * from another.
     */
    @JSONField(name = "user_id")
    private int userId;
    @JSONField(name = "user_name")
    private String userName;
    /**
     * Held as text, unlike the integer ids around it.
     */
    @JSONField(name = "acc_id")
    private String accId;
    /**
     * As a primitive int this reads 0 when the JSON omits it, so an absent key cannot be told from
     * a sent 0; the same holds for every int field here.
     */
    @JSONField(name = "center")
    private int center;
    @JSONField(name = "org_name")
    private String orgName;
    @JSONField(name = "system_id")
    private int systemId;
    /**
     * All job names come as one string; it is not split into a list here.
     */
    @JSONField(name = "user_job_names")
    private String userJobNames;
    @JSONField(name = "join_time")
    private String joinTime;
    @JSONField(name = "leave_time")
    private String leaveTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    public String getUserJobNames() {
        return userJobNames;
    }

    public void setUserJobNames(String userJobNames) {
        this.userJobNames = userJobNames;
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
}
