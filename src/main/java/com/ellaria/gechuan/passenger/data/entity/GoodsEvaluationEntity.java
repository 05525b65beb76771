package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The fixed price of a goods order and the coupon taken off it.
 */
public class GoodsEvaluationEntity implements Serializable {
    private double actPaid;
    private double couponMoney;

    public double getActPaid() { return actPaid; }
    public void setActPaid(double actPaid) { this.actPaid = actPaid; }
    public double getCouponMoney() { return couponMoney; }
    public void setCouponMoney(double couponMoney) { this.couponMoney = couponMoney; }
}
