/*
 * Socket answer carrying one driver's id and coordinates, typed GET_LOCATION_RESPONSE by its only
 * constructor.
 */
package com.ellaria.gechuan.passenger.service.socket.message;

import com.ellaria.gechuan.passenger.service.socket.message.base.Message;

/** A driver's position. */
public class GetDriverLocationResponseMessage extends Message {
    private String driverUuid;
    /**
     * Boxed Double, so a position missing from the message stays null rather than 0; check both
     * values before making a map point.
     */
    private Double lat;
    private Double lng;

    public GetDriverLocationResponseMessage() {
        super(Type.GET_LOCATION_RESPONSE);
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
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
}
