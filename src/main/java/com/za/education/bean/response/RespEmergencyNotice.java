/*
 * Represents an emergency notice decoded by fastjson: text content, a place description with
 * latitude and longitude, the receiving users and a creation time. The creation Date can only be
 * set, and it is read back as text through getFormatCreateTime.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.util.DateUtil;
import com.za.education.bean.User;

import java.util.Date;
import java.util.List;

/**
 * An emergency notice.
 */
public class RespEmergencyNotice extends BasicResp {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "location")
    private String location;
    /**
     * Coordinates are primitive doubles, so a notice without them decodes as 0.0, 0.0 rather than
     * null. That pair is a real position, so absence cannot be told apart from it here.
     */
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "longitude")
    private double longitude;
    /**
     * Receivers are full User beans, not just names. The list is stored by reference.
     */
    @JSONField(name = "receive_users")
    private List<User> receiveUsers;
    @JSONField(name = "create_time")
    private Date createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<User> getReceiveUsers() {
        return receiveUsers;
    }

    public void setReceiveUsers(List<User> receiveUsers) {
        this.receiveUsers = receiveUsers;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Null-safe: with no creation time set, this returns an empty string instead of a formatted
     * value.
     */
    public String getFormatCreateTime() {
        return createTime == null ? "" : DateUtil.format(createTime.getTime(), DateUtil.DATE_TIME_PATTERN);
    }
}
