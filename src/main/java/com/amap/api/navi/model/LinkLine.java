/*
 * Converts an engine link line into an ordered list of NaviPoint values, keeping each point's
 * latitude and longitude.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.model.LinkLineStatus;

import java.util.ArrayList;

public class LinkLine {

    private ArrayList<NaviPoint> naviPoints;

    /**
     * 连线
     */
    public LinkLine(LinkLineStatus linkLineStatus) {
        try {
            // The list is created before the loop, so a null status or a null points array still
            // leaves an empty list after the exception is printed. A null element midway leaves
            // only the points before it.
            naviPoints = new ArrayList<com.amap.api.navi.model.NaviPoint>();
            for (int i = 0; i < linkLineStatus.points.length; i++) {
                naviPoints.add(new com.amap.api.navi.model.NaviPoint(linkLineStatus.points[i].getLatitude(),
                        linkLineStatus.points[i].getLongitude()));
            }
            int mstatus = linkLineStatus.status;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
