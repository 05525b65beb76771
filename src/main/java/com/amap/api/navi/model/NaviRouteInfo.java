/*
 * Collects one route's summary. Most setters forward their value to the ComponentHolder in mapInfo
 * inside a try block that prints any Throwable, and some also keep a local copy. Only lanes, time,
 * origin, destination and distance can be read back from this class. time and addresses are kept
 * locally and never reach mapInfo.
 */
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.ae.route.model.RestrictionInfo;

import java.util.ArrayList;
import java.util.List;

public class NaviRouteInfo {

	List<AddressAdapter> addresses;

	private List<LaneGroup> laneGroups;
	private List<GuideDetail> lanes = new ArrayList<GuideDetail>();
	private List<CameraInfo> cameras;
	private List<NaviPoint> pathPoints;
	private List<RouteArea> areas;

	private List<NaviPoint>fixPoints;
	private List<RouteSign>signs;


	public ComponentHolder mapInfo = new ComponentHolder();

	private long distance;
	private long time;

	/**
	 * origin starts at (0, 0) and destination at 2147483647.0 for both coordinates, so both
	 * getters return a non-null point.
	 */
	private NaviPoint origin = new NaviPoint(0,0);
	private NaviPoint destination = new NaviPoint(Integer.MAX_VALUE, Integer.MAX_VALUE);
    private int routeType = 0;

	/**
	 * Returns the internal list itself, so edits made by the caller change this object's lanes.
	 */
	public List<GuideDetail> getLanes() {
		return lanes;
	}

	public long getTime() {
		return time;
	}


	public NaviPoint getOrigin() {
        return origin;
    }

    public NaviPoint getDestination() {
        return destination;
    }

	public long getDistance() {
		return distance;
	}


	public void setTollCount(int count) {

		try {
			mapInfo.setTollCount(count);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setLightCount(int count){

		try {
			mapInfo.setLightCount(count);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setLightLevel(int level) {

		try {
			mapInfo.setLightLevel(level);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	public void setBounds(LatLngBounds bounds) {
		try {
			mapInfo.setBounds(bounds);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setCameras(List<CameraInfo> cameras) {
		try {
			// The field is assigned before the forward, so a failure inside mapInfo still leaves
			// the local list updated.
			this.cameras = cameras;
			mapInfo.setCameras(cameras);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}



	public void setViaPoint(NaviPoint viaPoint) {
		try {
			mapInfo.setViaPoint(viaPoint);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setWaypoint(NaviPoint waypoint) {
		try {
			mapInfo.setWaypoint(waypoint);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setLaneCounts(int[] laneCounts) {
		try {
			mapInfo.setLaneCounts(laneCounts);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setRoutePoint(NaviPoint naviPoint){

		try{
			mapInfo.setRoutePoint(naviPoint);
		}catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setRouteType(int routeType) {

		try {
			this.routeType = routeType;
			mapInfo.setRouteType(routeType);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


    public void setSigns(List<RouteSign> signs) {
        // Unlike most setters, this one has no try block, and neither do setLaneGroups and
        // setDistance. Exceptions from mapInfo therefore reach the caller after the local field is
        // set.
        this.signs = signs;
        mapInfo.setSigns(signs);
    }


    public void setEvents(List<RouteEvent> events) {
        try {
            mapInfo.setEvents(events);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


	public void setFixPoints(List<NaviPoint> fixPoints) {
		try {
			this.fixPoints = fixPoints;
			mapInfo.setFixPoints(fixPoints);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	public void setLanes(List<GuideDetail> lanes) {
		try {
			// Copies into the existing list, so later changes to the caller's list do not show
			// here. A null argument throws after clear and leaves lanes empty.
			this.lanes.clear();
			this.lanes.addAll(lanes);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stored only here; mapInfo never receives the time.
	 */
	public void setTime(long time) {
		this.time = time;
	}

	public void setAddresses(List<AddressAdapter> addresses) {
		this.addresses = addresses;
	}

	public void setRoadName(String roadName){
		try {
			mapInfo.setRoadName(roadName);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setSegments(List<NaviPoint> points) {
		try {
			mapInfo.setSegments(points);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}




	public void setLaneGroups(List<LaneGroup> laneGroups) {
		this.laneGroups = laneGroups;
		mapInfo.setLaneGroups(laneGroups);
	}

	public void setPathPoints(List<NaviPoint> pathPoints){

		try{
			this.pathPoints = pathPoints;
			mapInfo.setPathPoints(pathPoints);
		}catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public void setAreas(List<RouteArea> RouteAreas){

		try{
			this.areas = RouteAreas;
			mapInfo.setAreas(RouteAreas);
		}catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setDistance(long distance) {
		this.distance = distance;
		mapInfo.setDistance(distance);
	}

	public void setRestrictions(RestrictionInfo restrictionInfo){

		try {
			// Each call wraps the engine restriction info in a new RestrictionData. If that
			// constructor fails, the failure is caught and mapInfo is not called.
			mapInfo.setRestrictions(new RestrictionData(restrictionInfo));
		}catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public void setStartPoint(NaviPoint startPoint) {
		try {
			mapInfo.setStartPoint(startPoint);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setIntersectionCount(int count){
		try {
			mapInfo.setIntersectionCount(count);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}



}
