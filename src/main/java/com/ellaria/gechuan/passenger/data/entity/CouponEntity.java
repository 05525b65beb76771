/*
 * Holds one passenger coupon as plain fields, each with a getter and setter. Nothing here computes
 * a price, so any use of money, discount, astrict or highestMoney happens in the calling code.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A coupon of the passenger. astrict is the least fare it needs and highestMoney the most it
 * takes off (null when unlimited).
 */
public class CouponEntity implements Serializable {
    private String uuid;
    private String name;
    private int type;
    private double money;
    private double discount;
    /**
     * expireTime is a primitive long, so it reads 0 when never set.
     */
    private long expireTime;
    /**
     * astrict and highestMoney are Integer rather than int, so a missing value stays null.
     * Unboxing a null Integer into an int throws NullPointerException, so callers must check for
     * null first.
     */
    private Integer astrict;
    private Integer highestMoney;
    /**
     * cityNames is a single String, not a list. This class does not split it into cities.
     */
    private String cityNames;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
    public double getDiscount() { return discount; }
    public void setDiscount(double discount) { this.discount = discount; }
    public long getExpireTime() { return expireTime; }
    public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
    public Integer getAstrict() { return astrict; }
    public void setAstrict(Integer astrict) { this.astrict = astrict; }
    public Integer getHighestMoney() { return highestMoney; }
    public void setHighestMoney(Integer highestMoney) { this.highestMoney = highestMoney; }
    public String getCityNames() { return cityNames; }
    public void setCityNames(String cityNames) { this.cityNames = cityNames; }
}
