// Stand-in for AMap's BusRouteResult: the answer to a bus route search, which the code never asks for.
package com.amap.api.services.route;

public class BusRouteResult {
}
