// Stand-in for AMap's UiSettings (map SDK kept out: native GL engine): no controls are drawn, so the settings have no effect.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }
}
