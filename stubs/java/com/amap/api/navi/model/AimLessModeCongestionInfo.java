// Stand-in for AMap navigation's AimLessModeCongestionInfo (navi SDK kept out: native, arm only): type only.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
