// Stand-in for AMap's RideRouteResult: the answer to a ride route search, which the code never asks for.
package com.amap.api.services.route;

public class RideRouteResult {
}
