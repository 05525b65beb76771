/*
 * Holds one recharge option: its passengerRechargeUuid, the money paid and the gift added, with
 * plain getters and setters.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A recharge amount with its gift.
 */
public class MoneyEntity implements Serializable {
    private String passengerRechargeUuid;
    /**
     * money and gift are separate doubles. This class does not add them together.
     */
    private double money;
    private double gift;

    public String getPassengerRechargeUuid() { return passengerRechargeUuid; }
    public void setPassengerRechargeUuid(String passengerRechargeUuid) { this.passengerRechargeUuid = passengerRechargeUuid; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
    public double getGift() { return gift; }
    public void setGift(double gift) { this.gift = gift; }
}
