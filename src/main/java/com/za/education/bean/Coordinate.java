/*
 * Holds one latitude and longitude pair, mapped from the JSON keys lat and lng.
 */
package com.za.education.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One boundary point of a region.
 */
public class Coordinate {
    @JSONField(name = "lat")
    private double lat;
    @JSONField(name = "lng")
    private double lng;

    public Coordinate() {
    }

    /**
     * Takes longitude first and latitude second, the reverse of the field order. Swapping the
     * arguments moves the point.
     */
    public Coordinate(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
