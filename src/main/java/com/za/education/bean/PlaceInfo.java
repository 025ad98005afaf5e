/*
 * Holds a chosen latitude and longitude pair as plain doubles; both start at 0.0 until set, so an
 * unset position reads as 0, 0.
 */
package com.za.education.bean;

/**
 * The position picked for a public facility being collected.
 */
public class PlaceInfo {
    private double latitude;
    private double longitude;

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
}
