// Stand-in for AMap navi's RouteSign: a road sign along a navigation route; only held in lists.
package com.amap.api.navi.model;

public class RouteSign {
}
