/*
 * One class serves two shapes: a city filled through cityID, or a rental package filled through
 * uuid, name and typeTrip. The fields that shape does not use stay null or 0.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * An open city (cityID: its area code) or a rental package (uuid, name, typeTrip).
 */
public class ResourcesEntity implements Serializable {
    private String cityID;
    private String uuid;
    private String name;
    /**
     * typeTrip is an int and reads 0 when unset.
     */
    private int typeTrip;

    public String getCityID() { return cityID; }
    public void setCityID(String cityID) { this.cityID = cityID; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getTypeTrip() { return typeTrip; }
    public void setTypeTrip(int typeTrip) { this.typeTrip = typeTrip; }
}
