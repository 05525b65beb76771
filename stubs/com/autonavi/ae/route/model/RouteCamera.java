// Stand-in for the AMap engine's RouteCamera: a traffic camera of a planned route.
package com.autonavi.ae.route.model;

public class RouteCamera {
    public double longitude;
    public double latitude;
    public int cameraType;
    public int cameraSpeed;
}
