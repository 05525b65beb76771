// Stand-in for the AMap engine's LinkLineStatus: the points and state of a connecting line.
package com.autonavi.ae.guide.model;

import com.amap.api.services.core.LatLonPoint;

public class LinkLineStatus {
    public LatLonPoint[] points;
    public int status;
}
