// Stand-in for AMap's WalkRouteResult: the answer to a walk route search, which the code never asks for.
package com.amap.api.services.route;

public class WalkRouteResult {
}
