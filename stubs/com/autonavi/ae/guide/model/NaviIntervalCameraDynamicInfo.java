// Stand-in for the AMap engine's NaviIntervalCameraDynamicInfo: progress through a speed-checked stretch.
package com.autonavi.ae.guide.model;

public class NaviIntervalCameraDynamicInfo {
    public int[] speed;
    public int remainDistance;
    public int distance;
    public int averageSpeed;
    public int reasonableSpeedInRemainDist;
}
