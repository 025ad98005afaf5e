// Stand-in for AMap navigation's AimLessModeStat (navi SDK kept out: native, arm only): type only.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
