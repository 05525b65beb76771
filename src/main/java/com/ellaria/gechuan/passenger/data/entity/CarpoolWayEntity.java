package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The cancel rule of a carpool trip and the fee a cancel costs now.
 */
public class CarpoolWayEntity implements Serializable {
    private String cancelRule;
    private double cancelFee;

    public String getCancelRule() { return cancelRule; }
    public void setCancelRule(String cancelRule) { this.cancelRule = cancelRule; }
    public double getCancelFee() { return cancelFee; }
    public void setCancelFee(double cancelFee) { this.cancelFee = cancelFee; }
}
