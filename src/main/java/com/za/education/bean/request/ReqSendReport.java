/*
 * Immutable report body with a title, text, a list of string attachments, a place with its
 * coordinates and the recipient ids, all fixed by one constructor.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Emergency (disaster) report sent to the chosen users.
 */
public class ReqSendReport extends BasicReq {
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;
    /**
     * Attachments as plain strings; the list object passed in is stored as is.
     */
    @JSONField(name = "annex")
    private List<String> annex;
    @JSONField(name = "location")
    private String location;
    /**
     * Primitive, so the coordinates are always sent, even when the caller passes 0.0.
     */
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "longitude")
    private double longitude;
    @JSONField(name = "user_ids")
    private List<Integer> userIds;

    /**
     * Seven parameters, with title, content and location all Strings; latitude comes before
     * longitude, so swapping them compiles and misplaces the point.
     */
    public ReqSendReport(String title, String content, List<String> annex, String location, double latitude, double longitude, List<Integer> userIds) {
        this.title = title;
        this.content = content;
        this.annex = annex;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userIds = userIds;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getAnnex() {
        return annex;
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

    public List<Integer> getUserIds() {
        return userIds;
    }
}
