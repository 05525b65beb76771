// Stand-in for AMap's Marker: a point on the stand-in map with its attached object and info-window state.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private Object object;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;

    public Marker(AMap map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Nothing on the stand-in map is touched, so clicks never happen. */
    public void setClickable(boolean clickable) {
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        infoWindowShown &= enable;
    }

    /** Builds the window through the map's adapter, as the map does when it shows one. */
    public void showInfoWindow() {
        if (!infoWindowEnable) {
            return;
        }
        infoWindowShown = true;
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null && adapter.getInfoWindow(this) == null) {
            adapter.getInfoContents(this);
        }
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void remove() {
        infoWindowShown = false;
        map.getMapScreenMarkers().remove(this);
    }

    public void destroy() {
        remove();
    }
}
