/*
 * Describes one facility drawn on an AMap map, either at its latitude and longitude or as an area
 * built from its list of Coordinate points. getFormatPoints turns those points into LatLng values,
 * getResultLevelColor combines getAlpha with the risk colour into an ARGB int for drawing, and
 * polygonCon uses the same points to test whether a given position lies inside the area. The
 * selected flag and alpha are set by callers.
 */
package com.za.education.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.ArrayList;
import java.util.List;

/**
 * A public facility on the map: a point, or a scope drawn from its points.
 */
public class PublicDanger {
    private int id;
    private String categoryIcon;
    private double latitude;
    private double longitude;
    private String riskDangerColor;
    private List<Coordinate> points;
    private String alpha;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRiskDangerColor(String riskDangerColor) {
        this.riskDangerColor = riskDangerColor;
    }

    public void setPoints(List<Coordinate> points) {
        this.points = points;
    }

    /**
     * Two hex digits of opacity; "96" when unset, "e6" while highlighted.
     */
    public String getAlpha() {
        return TextUtils.isEmpty(alpha) ? "96" : alpha;
    }

    public List<LatLng> getFormatPoints() {
        List<LatLng> latLngs = new ArrayList<>();
        // A facility without points yields an empty list, so polygonCon then builds a polygon with
        // no points instead of failing on null.
        if (points == null) {
            return latLngs;
        }
        for (Coordinate point : points) {
            latLngs.add(new LatLng(point.getLat(), point.getLng()));
        }
        return latLngs;
    }

    /**
     * "#" + alpha + riskDangerColor, as for CommunityArea; blue when no colour is given.
     */
    public int getResultLevelColor() {
        if (TextUtils.isEmpty(riskDangerColor)) {
            // With alpha "96" and no colour this parses "#962799FF", read as alpha 0x96 followed
            // by red, green and blue.
            return Color.parseColor("#" + getAlpha() + "2799FF");
        }
        // riskDangerColor must be six hex digits without "#"; for example "FF0000" gives
        // "#96FF0000", while any other form makes parseColor throw.
        return Color.parseColor("#" + getAlpha() + riskDangerColor);
    }

    /**
     * Tests the point against the scope with an invisible polygon that is removed again.
     */
    public boolean polygonCon(AMap aMap, LatLng checkPoint) {
        PolygonOptions options = new PolygonOptions();
        for (LatLng point : getFormatPoints()) {
            options.add(point);
        }
        options.visible(false);
        Polygon polygon = aMap.addPolygon(options);
        boolean contains = polygon.contains(checkPoint);
        // Removing the temporary polygon after the test keeps repeated checks from leaving hidden
        // shapes on the map.
        polygon.remove();
        return contains;
    }
}
