// Stand-in for AMap navi's RouteArea: an area along a navigation route; only held in lists.
package com.amap.api.navi.model;

public class RouteArea {
}
