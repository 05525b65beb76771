// Stand-in for AMap's CameraUpdate: a camera move, to a position or to fit bounds inside padding (left, right, top, bottom).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final CameraPosition position;
    final LatLngBounds bounds;
    final int[] padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int[] padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }
}
