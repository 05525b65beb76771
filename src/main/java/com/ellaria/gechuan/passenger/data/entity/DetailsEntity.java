/*
 * Holds one transaction-detail line: a createOn timestamp as a long, a text description and a
 * double amount, each with a plain getter and setter.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * One line of the wallet's transaction details.
 */
public class DetailsEntity implements Serializable {
    private long createOn;
    private String courseDescription;
    /**
     * amount reads 0.0 when never set.
     */
    private double amount;

    public long getCreateOn() { return createOn; }
    public void setCreateOn(long createOn) { this.createOn = createOn; }
    public String getCourseDescription() { return courseDescription; }
    public void setCourseDescription(String courseDescription) { this.courseDescription = courseDescription; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
}
