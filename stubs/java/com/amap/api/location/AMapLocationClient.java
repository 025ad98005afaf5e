// Stand-in for AMap's AMapLocationClient (location SDK kept out with the map SDK): reports the location the host sets.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Host hook: AMapLocationClient.setHostLocation(lat, lon, address, city, district, street, streetNum)
 * sets the device's location; every started client reports it on the main looper, and a client
 * started later reports it on start. Until the host sets one, nothing is reported.
 */
public class AMapLocationClient {

    private static final List<AMapLocationClient> started = new ArrayList<>();
    private static AMapLocation hostLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The host decides when a location comes, so the options have no effect.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        if (!started.contains(this)) started.add(this);
        report();
    }

    public void stopLocation() {
        started.remove(this);
    }

    private void report() {
        final AMapLocation location = hostLocation;
        if (location == null) return;
        handler.post(() -> {
            if (started.contains(this) && listener != null) listener.onLocationChanged(location);
        });
    }

    // ---- host hooks ----

    public static void setHostLocation(double latitude, double longitude, String address, String city,
                                       String district, String street, String streetNum) {
        AMapLocation location = new AMapLocation("host");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.address = address;
        location.city = city;
        location.district = district;
        location.street = street;
        location.streetNum = streetNum;
        hostLocation = location;
        for (AMapLocationClient client : new ArrayList<>(started)) {
            client.report();
        }
    }

    public static AMapLocation getHostLocation() {
        return hostLocation;
    }

    /** A new process: no client started and no location yet. */
    public static void resetHost() {
        started.clear();
        hostLocation = null;
    }
}
