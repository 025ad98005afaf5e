// Stand-in for AMap navigation's AMapNaviRouteNotifyData (navi SDK kept out: native, arm only): type only.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
