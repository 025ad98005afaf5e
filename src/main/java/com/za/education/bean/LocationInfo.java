/*
 * Holds a position as latitude and longitude plus a full address, a short address and a city. The
 * values are set all at once through the five-argument constructor or one by one through setters.
 * The no-argument constructor and the getter and setter pairs let a JSON library rebuild an
 * instance. An empty instance has both coordinates at 0.0 and every string null.
 */
package com.za.education.bean;

/**
 * The last known position: coordinates, full address, short address and city. Stored as JSON.
 */
public class LocationInfo {
    private double latitude;
    private double longitude;
    private String location;
    private String simpleLocation;
    private String city;

    public LocationInfo() {
    }

    /**
     * The arguments come in the order latitude, longitude, full address, short address, city.
     * Swapping the two doubles, or any two of the strings, still compiles without a warning.
     */
    public LocationInfo(double latitude, double longitude, String location, String simpleLocation, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.simpleLocation = simpleLocation;
        this.city = city;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSimpleLocation() {
        return simpleLocation;
    }

    public void setSimpleLocation(String simpleLocation) {
        this.simpleLocation = simpleLocation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
