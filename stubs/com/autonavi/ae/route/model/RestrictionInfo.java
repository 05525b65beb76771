// Stand-in for the AMap engine's RestrictionInfo: a route's traffic restriction; only held.
package com.autonavi.ae.route.model;

public class RestrictionInfo {
}
