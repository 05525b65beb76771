// Stand-in for AMap's GeocodeResult: the answer to a forward geocode, which the code never asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
