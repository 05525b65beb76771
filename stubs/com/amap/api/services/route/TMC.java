// Stand-in for AMap's TMC: the traffic state of one stretch of a drive step.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TMC {
    private final int distance;
    private final String status;
    private final List<LatLonPoint> polyline;

    TMC(int distance, String status, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.status = status;
        this.polyline = polyline;
    }

    /** In metres. */
    public int getDistance() {
        return distance;
    }

    public String getStatus() {
        return status;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
