/*
 * Holds the driver's waiting so far as plain fields: an int count of seconds and two doubles for
 * the waiting fare and the total fare.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The driver's waiting so far: seconds, its fare and the total fare.
 */
public class WaitEntity implements Serializable {
    /**
     * waitTime is whole seconds, so 150 means two and a half minutes.
     */
    private int waitTime;
    private double waitFare;
    private double totalFare;

    public int getWaitTime() { return waitTime; }
    public void setWaitTime(int waitTime) { this.waitTime = waitTime; }
    public double getWaitFare() { return waitFare; }
    public void setWaitFare(double waitFare) { this.waitFare = waitFare; }
    public double getTotalFare() { return totalFare; }
    public void setTotalFare(double totalFare) { this.totalFare = totalFare; }
}
