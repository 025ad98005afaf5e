// Stand-in for AMap navigation's AMapNaviViewOptions (navi SDK kept out: native, arm only): nothing is drawn, so it has no effect.
package com.amap.api.navi;

public class AMapNaviViewOptions {

    public void setTilt(int tilt) {
    }
}
