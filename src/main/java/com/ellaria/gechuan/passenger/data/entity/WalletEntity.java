package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The wallet: balance, coupon count and the amount that can still be invoiced.
 */
public class WalletEntity implements Serializable {
    private double balance;
    private int couponCount;
    private String canBillFare;

    public double getBalance() { return balance; }
    public void setBalance(double balance) { this.balance = balance; }
    public int getCouponCount() { return couponCount; }
    public void setCouponCount(int couponCount) { this.couponCount = couponCount; }
    public String getCanBillFare() { return canBillFare; }
    public void setCanBillFare(String canBillFare) { this.canBillFare = canBillFare; }
}
