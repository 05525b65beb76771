/*
 * Bean holding the two station names of a carpool line and its travel time.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The carpool line between two stations and its travel time in minutes.
 */
public class CarpoolInfoBySiteEntity implements Serializable {
    private String originName;
    private String destName;
    /**
     * Whole minutes as an int with no hour split, so 90 stays 90; an absent value reads 0.
     */
    private int consumeMinutes;

    public String getOriginName() { return originName; }
    public void setOriginName(String originName) { this.originName = originName; }
    public String getDestName() { return destName; }
    public void setDestName(String destName) { this.destName = destName; }
    public int getConsumeMinutes() { return consumeMinutes; }
    public void setConsumeMinutes(int consumeMinutes) { this.consumeMinutes = consumeMinutes; }
}
