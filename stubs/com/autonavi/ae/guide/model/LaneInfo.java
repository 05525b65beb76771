// Stand-in for the AMap engine's LaneInfo: the lanes at a guidance point.
package com.autonavi.ae.guide.model;

public class LaneInfo {
    public int[] backLane;
    public int[] frontLane;
    public int laneCount;
    public double pointLat;
    public double pointLon;
}
