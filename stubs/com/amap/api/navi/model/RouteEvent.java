// Stand-in for AMap navi's RouteEvent: an event along a navigation route; only held in lists.
package com.amap.api.navi.model;

public class RouteEvent {
}
