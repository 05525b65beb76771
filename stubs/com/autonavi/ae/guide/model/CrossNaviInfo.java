// Stand-in for the AMap engine's CrossNaviInfo: a junction picture's data; only held.
package com.autonavi.ae.guide.model;

public class CrossNaviInfo {
}
