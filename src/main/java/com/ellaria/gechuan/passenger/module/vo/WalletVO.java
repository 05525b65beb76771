/*
 * Holds the wallet figures copied from a WalletEntity and formats two of them for display.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.WalletEntity;

import java.util.Locale;

public class WalletVO {
    private double balance;
    private int couponCount;
    private String canBillFare;

    public static WalletVO createFrom(WalletEntity entity) {
        WalletVO v = new WalletVO();
        v.balance = entity.getBalance();
        v.couponCount = entity.getCouponCount();
        v.canBillFare = entity.getCanBillFare();
        return v;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Formats with one digit after the point under Locale.CHINA, which uses '.' as the separator.
     * For example, 8 gives "8.0" and 12.34 gives "12.3".
     */
    public String getBalanceStr() {
        return String.format(Locale.CHINA, "%.01f", balance);
    }

    public String getCanBillFare() {
        return canBillFare;
    }

    public int getCouponCount() {
        return couponCount;
    }

    /**
     * Appends the suffix 张 to the count, so 3 becomes "3张".
     */
    public String getCouponStr() {
        return couponCount + "张";
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCanBillFare(String canBillFare) {
        this.canBillFare = canBillFare;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }
}
