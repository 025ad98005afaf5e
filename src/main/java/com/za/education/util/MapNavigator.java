/*
 * Starts route navigation to a point in one of three external map apps, chosen by package name in
 * navigate. Each app-specific method first checks that the app is present, then launches it with a
 * deep-link URI carrying the destination. When the app is missing it shows a toast and opens the
 * store page for that package. Either way the chosen package, or an empty string on failure, is
 * saved through AppDataStore.
 */
package com.za.education.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.za.education.api.AppDataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.za.education.util
 * @ClassName: MapNavigator
 * @Description: 地图导航工具
 */

public class MapNavigator {

    /**
     * 高德地图导航
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param name      目标名称
     * @param pkName    包名
     */
    public static void navigateAmap(Context context, double longitude, double latitude, String name, String pkName) {
        // Presence is decided from the installed-package list, whereas the Tencent branch asks
        // whether any activity resolves its URI.
        boolean isInstalled = isAppInstalled(context, pkName);
        if (isInstalled) {
            AppDataStore.getInstance().setMapLocation(pkName);
            // dlat and dlon take the caller's decimal degrees unchanged, unlike the Baidu branch,
            // which converts them first.
            StringBuffer navgationString = new StringBuffer()
                    .append("androidamap://route?sourceApplication=")
                    .append("amap")//appName
                    .append("&dlat=").append(latitude)
                    .append("&dlon=").append(longitude)
                    .append("&dname=").append(name)
                    .append("&dev=")
                    .append(0)
                    .append("&t=").append(0);
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(navgationString.toString()));
            // Pinned to the fixed Amap package name; navigate calls this method only when pkName
            // equals that same name.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } else {
            AppDataStore.getInstance().setMapLocation("");
            com.blankj.utilcode.util.ToastUtils.showShort("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=" + pkName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        }
    }

    /**
     * 腾讯地图导航
     *
     * @param name      目标名称
     * @param longitude 经度
     * @param latitude  纬度
     * @param pkName    包名
     */
    public static void navigateQqMap(Context context, String name, double longitude, double latitude, String pkName) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        //type=drive 驾车
        Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + latitude + "," + longitude);
        intent.setData(uri);
        // resolveActivity returns null when no installed app handles a qqmap URI, which is how
        // this method detects the app; pkName is used only for the saved value and the store link.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            AppDataStore.getInstance().setMapLocation(pkName);
            //有腾讯地图
            context.startActivity(intent);
        } else {
            //没有腾讯地图
            AppDataStore.getInstance().setMapLocation("");
            com.blankj.utilcode.util.ToastUtils.showShort("您尚未安装腾讯地图");
            Uri uriShop = Uri.parse("market://details?id=" + pkName);
            Intent it = new Intent(Intent.ACTION_VIEW, uriShop);
            context.startActivity(it);
        }
    }

    /**
     * 使用百度地图进行导航
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param pkName    包名
     * @param name      目标名称
     */
    public static void navigateBaiduMap(Context context, double longitude, double latitude, String pkName, String name) {
        boolean isInstalled = isAppInstalled(context, pkName);
        if (isInstalled) {
            AppDataStore.getInstance().setMapLocation(pkName);
            //转换经纬度坐标系
            double[] loc = convertCoordinate(longitude, latitude);
            //mode = transit(公交)、driving(驾车)、 walking(步行)和riding(骑行)
            String oriuri = "baidumap://map/direction?mode=driving&&destination=latlng:" + loc[1] + "," + loc[0] + "|name:" + name;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URI lists latitude before longitude, so loc[1], the converted latitude, comes
            // first: loc = {116.41, 39.92} yields latlng:39.92,116.41.
            intent.setPackage(pkName);
            intent.setData(Uri.parse(oriuri));
            context.startActivity(intent);
        } else {
            AppDataStore.getInstance().setMapLocation("");
            com.blankj.utilcode.util.ToastUtils.showShort("您尚未安装百度地图");
            Uri uri = Uri.parse("market://details?id=" + pkName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        }

    }

    /**
     * 判断是否安装了该地图
     */
    private static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pkgList = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                pName.add(pkgList.get(i).packageName);
            }
        }
        // Exact, case-sensitive match of the given name against each installed package name.
        return pName.contains(uri);
    }

    /**
     * 转换高德坐标系统(高德转百度)
     */
    private static double[] convertCoordinate(double lon, double lat) {
        // Result order is {longitude, latitude}, matching the argument order.
        double[] bdLonLat = new double[2];
        double PI = 52.35987755982988;
        double x = lon, y = lat;
        // The point's radius and angle are nudged by small sine and cosine terms, then constant
        // offsets of 0.0065 and 0.006 are added to longitude and latitude.
        double z = Math.sqrt(x * x + y * y) + Math.sin(y * PI) * 0.00002;
        double theta = Math.atan2(y, x) + Math.cos(x * PI) * 0.000003;
        bdLonLat[0] = Math.cos(theta) * z + 0.0065;
        bdLonLat[1] = z * Math.sin(theta) + 0.006;

        return bdLonLat;
    }

    /**
     * 跳转第三方地图
     *
     * @param pkName    包名
     * @param longitude 经度
     * @param latitude  纬度
     * @param desName   目标名称
     */
    public static void navigate(Context context, String pkName, double longitude, double latitude, String desName) {
        // The three targets take their arguments in different orders; any name other than the Amap
        // or Baidu package goes to the Tencent branch, and a null pkName throws
        // NullPointerException here.
        if (pkName.equals("com.autonavi.minimap")) {
            //高德
            navigateAmap(context, longitude, latitude, desName, pkName);
        } else if (pkName.equals("com.baidu.BaiduMap")) {
            //百度
            navigateBaiduMap(context, longitude, latitude, pkName, desName);
        } else {
            //腾讯
            navigateQqMap(context, desName, longitude, latitude, pkName);
        }
    }
}
