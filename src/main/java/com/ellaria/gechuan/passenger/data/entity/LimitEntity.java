/*
 * Holds the risk-control limits and the two phone numbers as plain fields with no checks of their
 * own. Comparing a trip against these limits is left to whoever reads them.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The risk-control limits: trip length in km (null when unlimited), same city (1 yes) and the
 * service and alarm numbers.
 */
public class LimitEntity implements Serializable {
    /**
     * minDistance and maxDistance are Integer, so null means no limit. Unboxing either one without
     * a null check throws NullPointerException.
     */
    private Integer minDistance;
    private Integer maxDistance;
    /**
     * theSameCity is an int and reads 0 when unset.
     */
    private int theSameCity;
    private String serviceTelphone;
    private String alarmTelphone;

    public Integer getMinDistance() { return minDistance; }
    public void setMinDistance(Integer minDistance) { this.minDistance = minDistance; }
    public Integer getMaxDistance() { return maxDistance; }
    public void setMaxDistance(Integer maxDistance) { this.maxDistance = maxDistance; }
    public int getTheSameCity() { return theSameCity; }
    public void setTheSameCity(int theSameCity) { this.theSameCity = theSameCity; }
    public String getServiceTelphone() { return serviceTelphone; }
    public void setServiceTelphone(String serviceTelphone) { this.serviceTelphone = serviceTelphone; }
    public String getAlarmTelphone() { return alarmTelphone; }
    public void setAlarmTelphone(String alarmTelphone) { this.alarmTelphone = alarmTelphone; }
}
