// Stand-in for AMap's AMapLocationListener (location SDK kept out with the map SDK).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
