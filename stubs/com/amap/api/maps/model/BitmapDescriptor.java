// Stand-in for AMap's BitmapDescriptor: a marker icon; the stand-in map draws no icons, so it holds nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
