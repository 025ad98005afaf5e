// Stand-in for AMap navigation's AMapNavi (navi SDK kept out: native, arm only): records the calls and reports them through the listeners.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Host hook: AMapNavi.getCalls() lists (kept after destroy) what the app asked ("calculateDriveRoute 1 0", "startNavi 2" ...).
 * A listener hears onInitNaviSuccess once added; a drive route to at least one destination
 * succeeds (routes are not computed), an empty one fails; every report comes on the main looper.
 */
public class AMapNavi {

    /**
     * The SDK's error code for a bad end point.
     */
    private static final int END_POINT_ERROR = 6;

    private static AMapNavi instance;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private static final List<String> calls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int nextRouteId = 1;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(listener::onInitNaviSuccess);
    }

    public void setUseInnerVoice(boolean use) {
        calls.add("setUseInnerVoice " + use);
    }

    public void setEmulatorNaviSpeed(int speed) {
        calls.add("setEmulatorNaviSpeed " + speed);
    }

    /**
     * The flags packed as bits (congestion 1, avoid speed 2, cost 4, highway 8, multiple routes 16).
     */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highway, boolean multipleRoute) {
        return (congestion ? 1 : 0) | (avoidSpeed ? 2 : 0) | (cost ? 4 : 0) | (highway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final boolean ok = to != null && !to.isEmpty() && !to.contains(null);
        calls.add("calculateDriveRoute " + (to == null ? 0 : to.size()) + " " + strategy);
        final int[] routeIds = ok ? new int[]{nextRouteId++} : new int[0];
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                if (ok) {
                    listener.onCalculateRouteSuccess(routeIds);
                    listener.onCalculateRouteSuccess(new AMapCalcRouteResult(0));
                } else {
                    listener.onCalculateRouteFailure(END_POINT_ERROR);
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult(END_POINT_ERROR));
                }
            }
        });
        return ok;
    }

    public boolean startNavi(final int type) {
        calls.add("startNavi " + type);
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onStartNavi(type);
            }
        });
        return true;
    }

    public void stopNavi() {
        calls.add("stopNavi");
    }

    /**
     * Drops the listeners and the shared instance, as the SDK does.
     */
    public void destroy() {
        calls.add("destroy");
        listeners.clear();
        instance = null;
    }

    public static List<String> getCalls() {
        return calls;
    }
}
