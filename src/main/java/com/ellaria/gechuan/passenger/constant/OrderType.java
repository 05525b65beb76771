/*
 * Order kinds: immediate, booked, rented or transfer.
 */
package com.ellaria.gechuan.passenger.constant;

public enum OrderType {
    NOW,
    //预约单
    BOOKING,
    //包车单
    RENT,
    TRANSFER;

}
