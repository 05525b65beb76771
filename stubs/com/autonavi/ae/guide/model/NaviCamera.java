// Stand-in for the AMap engine's NaviCamera: a traffic camera on the route, its place, type, speed limits and distance.
package com.autonavi.ae.guide.model;

public class NaviCamera {
    public double lon;
    public double lat;
    public int type;
    public int[] speed;
    public int distance;
}
