// Stand-in for AMap navigation's AMapServiceAreaInfo (navi SDK kept out: native, arm only): type only.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
