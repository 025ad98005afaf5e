/*
 * Holds one community area that fastjson maps from snake_case JSON keys: its boundary points,
 * place and facility counts, risk figures and display colour. The boundary points are used in
 * three ways. They are converted to AMap LatLng values, a centre point is computed from them on a
 * sphere, and a point-in-area test uses them to build a temporary invisible polygon on a live map.
 * getResultLevelColor combines the opacity and risk colour strings into one ARGB int used to draw
 * the area.
 */
package com.za.education.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.za.education.bean.response.BasicResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommunityArea extends BasicResp {

    @JSONField(name = "community_id")
    private int communityId;
    @JSONField(name = "community_name")
    private String communityName;
    @JSONField(name = "latitude")
    private String latitude;
    @JSONField(name = "leading_mobile")
    private String leadingMobile;
    @JSONField(name = "leading_name")
    private String leadingName;
    @JSONField(name = "longitude")
    private String longitude;
    @JSONField(name = "opacity")
    private String opacity;
    @JSONField(name = "place_num")
    private int placeNum;
    @JSONField(name = "place_risk")
    private int placeRisk;
    @JSONField(name = "points")
    private List<Coordinate> points;

    public List<Coordinate> getPoints() {
        return points;
    }

    /**
     * Always returns a new list, empty when points is null or empty, and passes each point's
     * latitude before its longitude, as LatLng expects.
     */
    public List<LatLng> getFormatPoints() {
        List<LatLng> latLngs = new ArrayList<>();
        if (CollectionUtil.isEmpty(points)) {
            return latLngs;
        }
        for (Coordinate point : points) {
            latLngs.add(new LatLng(point.getLat(), point.getLng()));
        }

        return latLngs;
    }

    public void setPoints(List<Coordinate> points) {
        this.points = points;
    }

    /**
     * Treats each point as a unit vector on a sphere and averages the vectors rather than the
     * degrees, then converts the mean vector back to angles. For points at (lat 0, lng 0) and (lat
     * 0, lng 90), the vectors (1,0,0) and (0,1,0) average to (0.5,0.5,0). That gives longitude
     * atan2(0.5,0.5) = 45 and latitude 0. points must be non-null and non-empty, because the sums
     * are divided by the point count.
     */
    public Coordinate getCenterPointCoordinate() {
        double x = 0;
        double y = 0;
        double z = 0;
        double lon, lat;  //弧度
        int size = points.size();
        for (Coordinate coordinate : points) {
            lat = coordinate.getLat() * Math.PI / 180;
            lon = coordinate.getLng() * Math.PI / 180;
            x += Math.cos(lat) * Math.cos(lon);
            y += Math.cos(lat) * Math.sin(lon);
            z += Math.sin(lat);
        }

        x /= size;
        y /= size;
        z /= size;

        double resLon = Math.atan2(y, x);
        double resLat = Math.atan2(z, Math.sqrt(x * x + y * y));

        // Passes longitude first and latitude second, both converted from radians back to degrees.
        return new Coordinate(resLon * 180 / Math.PI, resLat * 180 / Math.PI);
    }


    /**
     * Needs a live AMap because the SDK's Polygon performs the containment test. The polygon is
     * removed right after the check, so each call adds one overlay to the map and takes it off
     * again.
     */
    public boolean polygonCon(AMap aMap, LatLng checkPoint) {
        //构建不可见的多边形,用于判断点是否在区域内
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng point : getFormatPoints()
        ) {
            polygonOptions.add(point);
        }
        polygonOptions.visible(false);

        Polygon polygon = aMap.addPolygon(polygonOptions);
        boolean isContainPoint = polygon.contains(checkPoint);
        polygon.remove();
        return isContainPoint;
    }

    @JSONField(name = "public_num")

    private int     publicNum;
    @JSONField(name = "public_risk")
    private int     publicRisk;
    @JSONField(name = "risk_danger")
    private int     riskDanger;
    @JSONField(name = "risk_danger_color")
    private String  riskDangerColor;
    @JSONField(name = "risk_danger_count")
    private Map<String ,Integer> riskDangerCount;
    @JSONField(name = "risk_danger_description")
    private String  riskDangerDescription;
    @JSONField(name = "risk_danger_level")
    private String  riskDangerLevel;
    @JSONField(name = "scope")
    private String  scope;
    @JSONField(name = "system_id")
    private int     systemId;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * A null or empty value is shown as "-", so an empty mobile number reads back as "-" rather
     * than the stored value.
     */
    public String getLeadingMobile() {
        return StringUtils.isEmpty(leadingMobile)?"-":leadingMobile;
    }

    public void setLeadingMobile(String leadingMobile) {
        this.leadingMobile = leadingMobile;
    }

    public String getLeadingName() {
        return StringUtils.isEmpty(leadingName)?"-":leadingName;
    }

    public void setLeadingName(String leadingName) {
        this.leadingName = leadingName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns "96" when opacity is unset; the result is used as the alpha pair of the colour
     * string built below.
     */
    public String getOpacity() {
        return StringUtils.isEmpty(opacity)?"96":opacity;
    }

    public void setOpacity(String opacity) {
        this.opacity = opacity;
    }

    /**
     * Builds "#" + opacity + risk colour. To form #AARRGGBB, which Color.parseColor accepts,
     * opacity must be two hex digits and the risk colour six; other lengths or non-hex text make
     * parseColor throw IllegalArgumentException. For example, with opacity unset and colour
     * "FF0000" the result is "#96FF0000". With no risk colour the fixed fallback is used whatever
     * the opacity.
     */
    public int getResultLevelColor() {
        if (TextUtils.isEmpty(getRiskDangerColor())) {
            return Color.parseColor("#962799FF");
        }
        return Color.parseColor("#" + getOpacity() + getRiskDangerColor());
    }

    public int getPlaceNum() {
        return placeNum;
    }

    public void setPlaceNum(int placeNum) {
        this.placeNum = placeNum;
    }

    public int getPlaceRisk() {
        return placeRisk;
    }

    public void setPlaceRisk(int placeRisk) {
        this.placeRisk = placeRisk;
    }

    public int getPublicNum() {
        return publicNum;
    }

    public void setPublicNum(int publicNum) {
        this.publicNum = publicNum;
    }

    public int getPublicRisk() {
        return publicRisk;
    }

    public void setPublicRisk(int publicRisk) {
        this.publicRisk = publicRisk;
    }

    public int getRiskDanger() {
        return riskDanger;
    }

    public void setRiskDanger(int riskDanger) {
        this.riskDanger = riskDanger;
    }

    public String getRiskDangerColor() {
        return riskDangerColor;
    }

    public void setRiskDangerColor(String riskDangerColor) {
        this.riskDangerColor = riskDangerColor;
    }

    public Map<String, Integer> getRiskDangerCount() {
        return riskDangerCount;
    }

    public void setRiskDangerCount(Map<String, Integer> riskDangerCount) {
        this.riskDangerCount = riskDangerCount;
    }

    public String getRiskDangerDescription() {
        return riskDangerDescription;
    }

    public void setRiskDangerDescription(String riskDangerDescription) {
        this.riskDangerDescription = riskDangerDescription;
    }

    public String getRiskDangerLevel() {
        return riskDangerLevel;
    }

    public void setRiskDangerLevel(String riskDangerLevel) {
        this.riskDangerLevel = riskDangerLevel;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }


}
