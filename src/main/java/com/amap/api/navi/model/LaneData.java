/*
 * Lane record whose public minValue and maxValue start at 0.0. The LaneInfo constructor reads the
 * engine lane arrays, count and point, and needs a non-null argument because nothing there catches
 * a NullPointerException.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.model.LaneInfo;

public class LaneData {

 public LaneData(){

 }

    public LaneData(LaneInfo laneInfo) {


        int[] backLanes = laneInfo.backLane;
        int[] frontLanes = laneInfo.frontLane;
        int roadSize = laneInfo.laneCount;

        double dropLant = laneInfo.pointLat;
        double dropLng  = laneInfo.pointLon;

    }

    public double minValue;

    public double maxValue;

    public void setValue(int laneNum){

    }

}
