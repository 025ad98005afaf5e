/*
 * Notice body with two constructors: one carries only text and recipients, and the other adds a
 * place name and coordinates.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Emergency notice to the chosen users; the position is sent only for a notice about a report.
 */
public class ReqSendNotice extends BasicReq {
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "user_ids")
    private List<Integer> userIds;
    @JSONField(name = "location")
    private String location;
    /**
     * Boxed so that the short constructor can leave the position null.
     */
    @JSONField(name = "latitude")
    private Double latitude;
    @JSONField(name = "longitude")
    private Double longitude;

    /**
     * location, latitude and longitude stay null here.
     */
    public ReqSendNotice(String content, List<Integer> userIds) {
        this.content = content;
        this.userIds = userIds;
    }

    /**
     * Delegates to the short constructor first, then sets the position. The primitive doubles are
     * boxed on assignment, so this form never leaves latitude or longitude null.
     */
    public ReqSendNotice(String content, List<Integer> userIds, String location, double latitude, double longitude) {
        this(content, userIds);
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getContent() {
        return content;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    public String getLocation() {
        return location;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
