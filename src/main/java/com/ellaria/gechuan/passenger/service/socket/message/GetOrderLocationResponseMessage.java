/*
 * Socket answer for one order: the driver's coordinates and the running fare, keyed by orderUuid
 * rather than by driver, and typed GET_LOCATION_ORDER_RESPONSE.
 */
package com.ellaria.gechuan.passenger.service.socket.message;

import com.ellaria.gechuan.passenger.service.socket.message.base.Message;

/** The driver's position on an order, with the fare so far. */
public class GetOrderLocationResponseMessage extends Message {
    private String orderUuid;
    private Double lat;
    private Double lng;
    /**
     * Boxed like the coordinates, so each of the three may be null when the message lacks it.
     */
    private Double totalFare;

    public GetOrderLocationResponseMessage() {
        super(Type.GET_LOCATION_ORDER_RESPONSE);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
