/*
 * Serializable bean for one nearby car: the driver's id, the service kind and a coordinate pair,
 * with plain accessors and no checks.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A car near the passenger: its driver, service (typeModule) and position.
 */
public class CarEntity implements Serializable {
    private String driverUuid;
    private int typeModule;
    /**
     * Primitive coordinates: a car sent without a position reads 0.0, 0.0.
     */
    private double lat;
    private double lng;

    public String getDriverUuid() { return driverUuid; }
    public void setDriverUuid(String driverUuid) { this.driverUuid = driverUuid; }
    public int getTypeModule() { return typeModule; }
    public void setTypeModule(int typeModule) { this.typeModule = typeModule; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
}
