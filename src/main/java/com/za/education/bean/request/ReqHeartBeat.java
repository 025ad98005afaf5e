/*
 * Immutable heartbeat body with a boxed position set once in the constructor.
 */
package com.za.education.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The user's position, sent with each heartbeat.
 */
public class ReqHeartBeat extends BasicReq {
    /**
     * Boxed Double, so a caller without a fix can pass null instead of a made-up 0.0.
     */
    @JSONField(name = "longitude")
    private Double longitude;
    @JSONField(name = "latitude")
    private Double latitude;

    public ReqHeartBeat(Double longitude, Double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }
}
