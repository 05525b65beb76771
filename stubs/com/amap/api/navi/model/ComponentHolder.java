// Stand-in for AMap navi's ComponentHolder: keeps, by name, the route values NaviRouteInfo hands it (cameras as List<?>, so stubs/ compiles without src).
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLngBounds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentHolder {
    final Map<String, Object> values = new HashMap<>();

    public void setTollCount(int count) { values.put("tollCount", count); }
    public void setLightCount(int count) { values.put("lightCount", count); }
    public void setLightLevel(int level) { values.put("lightLevel", level); }
    public void setBounds(LatLngBounds bounds) { values.put("bounds", bounds); }
    public void setCameras(List<?> cameras) { values.put("cameras", cameras); }
    public void setViaPoint(NaviPoint point) { values.put("viaPoint", point); }
    public void setWaypoint(NaviPoint point) { values.put("waypoint", point); }
    public void setLaneCounts(int[] counts) { values.put("laneCounts", counts); }
    public void setRoutePoint(NaviPoint point) { values.put("routePoint", point); }
    public void setRouteType(int type) { values.put("routeType", type); }
    public void setSigns(List<RouteSign> signs) { values.put("signs", signs); }
    public void setEvents(List<RouteEvent> events) { values.put("events", events); }
    public void setFixPoints(List<NaviPoint> points) { values.put("fixPoints", points); }
    public void setRoadName(String name) { values.put("roadName", name); }
    public void setSegments(List<NaviPoint> points) { values.put("segments", points); }
    public void setLaneGroups(List<LaneGroup> groups) { values.put("laneGroups", groups); }
    public void setPathPoints(List<NaviPoint> points) { values.put("pathPoints", points); }
    public void setAreas(List<RouteArea> areas) { values.put("areas", areas); }
    public void setDistance(long distance) { values.put("distance", distance); }
    public void setRestrictions(RestrictionData restrictions) { values.put("restrictions", restrictions); }
    public void setStartPoint(NaviPoint point) { values.put("startPoint", point); }
    public void setIntersectionCount(int count) { values.put("intersectionCount", count); }
}
