/*
 * Groups the marker options for a normal look and a selected look with an arbitrary tag object, so
 * both looks and a linked object travel together. It holds the references it is given and does no
 * work of its own.
 */
package com.za.education.bean;

import com.amap.api.maps.model.MarkerOptions;

public class MapMarker {
    private MarkerOptions marker;
    private MarkerOptions selectedMarker;
    private Object tag;

    public MapMarker(MarkerOptions marker, MarkerOptions selectedMarker, Object tag) {
        this.marker = marker;
        this.selectedMarker = selectedMarker;
        this.tag = tag;
    }

    public MarkerOptions getMarker() {
        return marker;
    }

    public void setMarker(MarkerOptions marker) {
        this.marker = marker;
    }

    public MarkerOptions getSelectedMarker() {
        return selectedMarker;
    }

    public void setSelectedMarker(MarkerOptions selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
