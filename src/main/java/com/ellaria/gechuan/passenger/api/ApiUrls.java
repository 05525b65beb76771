/*
 * Joins a process-wide base URL with fixed, versioned path suffixes. The base is empty until
 * setBaseUrl runs, and each getter reads it at call time, so earlier calls yield bare paths such
 * as "/api/v1/common/".
 */
package com.ellaria.gechuan.passenger.api;

public final class ApiUrls {

    private static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        ApiUrls.baseUrl = baseUrl;
    }

    /**
     * Every suffix ends in a slash, so a relative path resolved against it keeps the whole prefix
     * instead of replacing its last segment.
     */
    public static String getTokenUrl() {
        return getBaseUrl() + "/api/v1/passenger/token/";
    }

    public static String getTokenOrderUrl() {
        return getBaseUrl() + "/api/v1/passenger/token/order/";
    }

    public static String getPassengerRootUrl() {
        return getBaseUrl() + "/api/v1/passenger/";
    }

    public static String getPassengerUrl() {
        return getBaseUrl() + "/api/v1/passenger/";
    }

    public static String getCommonUrl() {
        return getBaseUrl() + "/api/v1/common/";
    }

    public static String getCommonV2Url() {
        return getBaseUrl() + "/api/v2/common/";
    }

    public static String getPassengerV2Url() {
        return getBaseUrl() + "/api/v2/passenger/";
    }
}
