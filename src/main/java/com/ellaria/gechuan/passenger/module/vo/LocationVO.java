package com.ellaria.gechuan.passenger.module.vo;

import com.amap.api.maps.model.LatLng;

/**
 * A trip end drawn on the map: its position, its address text and whether it is the origin or
 * the destination.
 */
public class LocationVO {

    public enum LocationVOType {
        ORIGIN, DEST
    }

    private LatLng latLng;
    private String address;
    private LocationVOType type;

    public LocationVO(LatLng latLng, String address, LocationVOType type) {
        this.latLng = latLng;
        this.address = address;
        this.type = type;
    }

    /**
     * Takes the position and the title of the address.
     */
    public static LocationVO createFrom(AddressVO address, LocationVOType type) {
        return new LocationVO(address.getLatlng(), address.getTitle(), type);
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public LocationVOType getType() {
        return type;
    }
}
