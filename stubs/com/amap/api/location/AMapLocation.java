// Stand-in for AMap's AMapLocation: one position fix of the stand-in location client (always a success).
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String city;
    private final String district;
    private final String adCode;

    AMapLocation(double latitude, double longitude, String address, String city, String district, String adCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * This stub always answers 0 because every fix it makes counts as a success; a real AMap
     * location gives a nonzero code when locating fails.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    @Override
    public String toString() {
        return "AMapLocation(" + latitude + "," + longitude + " " + address + " " + adCode + ")";
    }
}
