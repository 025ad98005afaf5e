/*
 * Runs AMap location updates while the service exists and broadcasts each fix. onCreate builds the
 * client with a battery-saving, transport-purpose option and a 20000 ms interval, then starts
 * locating; onDestroy stops it. Each fix is logged, posted on RxBus as a LOCATION event carrying
 * the AMapLocation, and saved in AppDataStore as a LocationInfo. That LocationInfo includes an
 * address built from city, district, street and number. START_STICKY asks the system to recreate
 * the service if it is killed.
 */
package com.za.education.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.za.education.api.AppDataStore;
import com.za.education.bean.BaseEvent;
import com.za.education.bean.LocationInfo;
import com.za.education.util.RxBus;

public class Safety114LocService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while the service is alive.
     */
    private static Safety114LocService instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must come after setupLocationClient, because startLocating does nothing while
        // locationClient is null.
        setupLocationClient();
        startLocating();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("locservice启动成功");
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        instance = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void release() {
        stopLocating();
    }

    private void setupLocationClient() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化定位参数
        clientOption = new AMapLocationClientOption();
        //设置定位场景为出行
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        clientOption.setInterval(20000);

    }

    private void startLocating() {
        if (null != locationClient) {
            //设置定位参数
            locationClient.setLocationOption(clientOption);
            // Stopping first makes the start below begin afresh with the option that was just set.
            locationClient.stopLocation();
            //启动定位
            locationClient.startLocation();
        }
    }

    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    // 声明AMapLocationClientOption对象
    private AMapLocationClientOption clientOption;

    /**
     * Initialized when the object is constructed, before onCreate, so it is already non-null when
     * setupLocationClient registers it.
     */
    private AMapLocationListener locationListener = location -> handleLocation(location);

    private static void handleLocation(AMapLocation aMapLocation) {
        LogUtils.d(aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
        // Plain string concatenation, e.g. city A, district B, street C and number 5 give "ABC5";
        // any null part appears as the text "null".
        String addressName = aMapLocation.getCity()
                + aMapLocation.getDistrict()
                + aMapLocation.getStreet()
                + aMapLocation.getStreetNum();
        // Posted before the last location is stored: Home uploads only a location that differs from it.
        RxBus.getInstance().post(new BaseEvent(BaseEvent.Action.LOCATION, aMapLocation));
        AppDataStore.getInstance().setLastLocation(
                new LocationInfo(aMapLocation.getLatitude()
                        , aMapLocation.getLongitude()
                        , aMapLocation.getAddress()
                        , addressName
                        , aMapLocation.getCity()));
    }

    /**
     * Called only from release, which runs in onDestroy.
     */
    private void stopLocating() {
        // 停止定位
        locationClient.stopLocation();
    }
}
