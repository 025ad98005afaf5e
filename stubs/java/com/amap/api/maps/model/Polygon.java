// Stand-in for AMap's Polygon (map SDK kept out: native GL engine): held in its map's list; contains() is a ray-casting test.
package com.amap.api.maps.model;

import java.util.List;

public class Polygon {
    private final List<LatLng> points;
    private final List<Polygon> map;

    /**
     * Made by AMap.addPolygon; map is the map's polygon list, which remove() leaves.
     */
    public Polygon(PolygonOptions options, List<Polygon> map) {
        this.points = options.getPoints();
        this.map = map;
    }

    public boolean contains(LatLng point) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public void remove() {
        map.remove(this);
    }
}
