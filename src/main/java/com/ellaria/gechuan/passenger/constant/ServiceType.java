/*
 * Ride products with display labels, converted to and from numeric codes and URL path segments.
 */
package com.ellaria.gechuan.passenger.constant;

import java.io.Serializable;

public enum ServiceType implements Serializable {
    EXPRESS("快车"),
    SPECIAL("专车"),
    CARPOOL("跨城拼车"),
    AIRPORT_LINE("机场专线"),
    GOODS("跨城小件"),
    TAXI("出租车");

    private final String label;

    ServiceType(String label) {
        this.label = label;
    }

    /**
     * Codes 1 to 5 each map to one type. AIRPORT_LINE is never returned, and any other code gives
     * null.
     */
    public static ServiceType fromCode(int code) {
        switch (code) {
            case 1:
                return TAXI;
            case 2:
                return SPECIAL;
            case 3:
                return CARPOOL;
            case 4:
                return EXPRESS;
            case 5:
                return GOODS;
        }
        return null;
    }

    /**
     * AIRPORT_LINE shares CARPOOL's "/carpool" path. A null argument makes the switch throw
     * NullPointerException.
     */
    public static String getUrlPath(ServiceType serviceType) {
        switch (serviceType) {
            case EXPRESS:
                return "/express";
            case SPECIAL:
                return "/special";
            case CARPOOL:
            case AIRPORT_LINE:
                return "/carpool";
            case GOODS:
                return "/goods";
            case TAXI:
                return "/taxi";
            default:
                return null;
        }
    }

    /**
     * AIRPORT_LINE also encodes as 3, so fromCode(getCode(AIRPORT_LINE)) returns CARPOOL.
     */
    public static int getCode(ServiceType serviceType) {
        switch (serviceType) {
            case TAXI:
                return 1;
            case SPECIAL:
                return 2;
            case CARPOOL:
            case AIRPORT_LINE:
                return 3;
            case EXPRESS:
                return 4;
            case GOODS:
                return 5;
        }
        return 0;
    }

    /**
     * Gives the Chinese label for display.
     */
    @Override
    public String toString() {
        return this.label;
    }
}
