// Stand-in for AMap navi's LaneGroup: a group of lanes of a navigation route; only held in lists.
package com.amap.api.navi.model;

public class LaneGroup {
}
