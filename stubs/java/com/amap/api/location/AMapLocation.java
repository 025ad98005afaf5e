// Stand-in for AMap's AMapLocation (location SDK kept out with the map SDK): a Location with address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String address;
    String city;
    String district;
    String street;
    String streetNum;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }
}
