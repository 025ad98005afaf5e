/*
 * Copies a RespEmergencyNotice into a display object. It keeps a formatted creation time and a
 * flag that tells whether the notice has coordinates.
 */
package com.za.education.bean;

import com.za.education.bean.response.RespEmergencyNotice;

import java.util.ArrayList;

/**
 * An emergency notice, for the notice lists and detail.
 */
public class EmergencyNotice {
    private int id;
    private String content;
    private String location;
    private double latitude;
    private double longitude;
    private ArrayList<User> receiveUsers;
    private String createTime;
    // Whether the notice carries a position to navigate to.
    private boolean truePosition;

    public EmergencyNotice(RespEmergencyNotice notice) {
        id = notice.getId();
        content = notice.getContent();
        location = notice.getLocation();
        latitude = notice.getLatitude();
        longitude = notice.getLongitude();
        // Copies the receivers into a new ArrayList, so adding or removing receivers here leaves
        // the response's list unchanged. A null list stays null.
        receiveUsers = notice.getReceiveUsers() == null ? null : new ArrayList<>(notice.getReceiveUsers());
        createTime = notice.getFormatCreateTime();
        // Only the point 0,0 counts as no position. For example, latitude 0 with longitude 0 gives
        // false, while latitude 0 with longitude 116.4 gives true.
        truePosition = latitude != 0 || longitude != 0;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ArrayList<User> getReceiveUsers() {
        return receiveUsers;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isTruePosition() {
        return truePosition;
    }
}
