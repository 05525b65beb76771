/*
 * Three city states: open, closed or failed.
 */
package com.ellaria.gechuan.passenger.constant;

public enum CityStatus {
    CITY_OPEN,
    CITY_CLOSED,
    CITY_FAILED
}
