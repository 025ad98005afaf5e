/*
 * Runs full-screen turn-by-turn driving navigation to one destination with the AMap navigation
 * SDK, without the app toolbar. initialize takes the shared engine, registers this activity as its
 * listener and reads the destination from the bundle. When the engine reports it is ready,
 * onInitNaviSuccess plans a route, and a successful route result starts guidance. This activity's
 * lifecycle callbacks drive the map view, cancelling from the view closes the screen, and
 * onDestroy stops guidance and releases the engine. Most listener callbacks are left empty.
 */
package com.za.education.page.Navigation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.za.education.R;
import com.za.education.base.BaseActivity;
import com.za.education.util.AnnotationsUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/navigation")
public class NavigationActivity extends BaseActivity<NavigationContract.NavigationView, NavigationContract.NavigationPresenterBase> implements AMapNaviListener, AMapNaviViewListener, NavigationContract.NavigationView {

    public static final String TAG = "NavigationActivity";

    @AnnotationsUtil.ViewInject(viewId = R.id.navi_view)
    AMapNaviView naviView;

    AMapNavi naviEngine;

    /**
     * Destination list used for route planning. initialize adds the single EndPoint from the
     * bundle to it.
     */
    protected final List<NaviLatLng> routePoints = new ArrayList<>();

    private NavigationPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBackgroundColor(R.color.colorCardPagerBg);
        setShowToolBar(false);
        super.onCreate(savedInstanceState);
        // The map view receives onCreate with the saved state here, and onPause, onResume and
        // onDestroy below. The AMap view needs these calls to run and release its map.
        naviView.onCreate(savedInstanceState);
    }

    @Override
    public NavigationContract.NavigationPresenterBase getPresenter() {
        if (presenter == null) {
            presenter = new NavigationPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_navigation;
    }

    @Override
    public void initialize() {
        // getInstance returns a shared engine and is given the application context, not the
        // activity. Registering the listener here is what delivers onInitNaviSuccess and the route
        // results to this activity.
        naviEngine = AMapNavi.getInstance(getApplicationContext());
        naviEngine.addAMapNaviListener(this);
        // 开启内部播报
        naviEngine.setUseInnerVoice(true);
        // 设置模拟导航的行车速度
        naviEngine.setEmulatorNaviSpeed(60);

        naviView.setAMapNaviViewListener(this);

        AMapNaviViewOptions options = new AMapNaviViewOptions();
        // A tilt of 0 keeps the navigation map seen flat from above instead of angled.
        options.setTilt(0);

        naviView.setViewOptions(options);

        // The destination arrives as a parcelable NaviLatLng under EndPoint. No start point is
        // read, and routing waits until the engine calls onInitNaviSuccess.
        NaviLatLng endPoint = getBundle().getParcelable("EndPoint");
        routePoints.add(endPoint);

    }

    // ============================区域：AMapNaviListener============================ //
    @Override
    public void onInitNaviSuccess() {
        // If strategyConvert throws, the strategy stays 0. Otherwise the first flag is set and the
        // other four are cleared. The route uses routePoints as the destination list and null as
        // the waypoint list.
        int strategy = 0;
        try {
            strategy = naviEngine.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        naviEngine.calculateDriveRoute(routePoints, null, strategy);
    }

    /**
     * Nothing happens on failure, so no route is planned and no guidance starts.
     */
    @Override
    public void onInitNaviFailure() {
    }


    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Only the AMapCalcRouteResult overload further down acts on a planned route; this array form
     * does nothing.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {

    }

    @Override
    public void notifyParallelRoad(int type) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int type) {

    }
    // ============================区域：AMapNaviListener============================ //


    @Override
    public void onNaviSetting() {

    }

    /**
     * Cancelling from the navigation view closes the activity, and its onDestroy then stops and
     * releases the engine.
     */
    @Override
    public void onNaviCancel() {
        destoryActivity();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    public void initSuccess() {

    }

    @Override
    public void onNaviMapMode(int mode) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int type) {

    }

    @Override
    public void onNaviViewShowMode(int mode) {

    }

    /**
     * Planning failures from either overload are ignored, which leaves the screen without
     * guidance.
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        // The intent extra gps, which defaults to false, selects the mode passed to startNavi: 1
        // when it is true, otherwise 2.
        if (getIntent().getBooleanExtra("gps", false)) {
            naviEngine.startNavi(1);
        } else {
            naviEngine.startNavi(2);
        }
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCameraInfo, AMapNaviCameraInfo endCameraInfo, int status) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void onGpsSignalWeak(boolean weak) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is destroyed first. stopNavi then ends guidance before destroy releases the
        // shared engine taken in initialize.
        naviView.onDestroy();
        naviEngine.stopNavi();
        naviEngine.destroy();
    }

    @Override
    public String getTagName() {
        return TAG;
    }
}
