/*
 * Wraps a server coupon for the coupon picker. createFrom copies the server fields. The only state
 * changed later is selected, set by the picker and false when built, and type through setType. The
 * string getters format money, discount and the expiry date for display each time they are called.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.CouponEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A coupon. type 1 takes money off, type 2 is a discount (8.5 means 85%); type -1 is the
 * "no coupon" entry of the picker. astrict is the least fare it needs and highestMoney the most it
 * takes off; null means no such limit.
 */
public class CouponVO {
    private String uuid;
    private String name;
    private int type;
    private double money;
    private double discount;
    private long expireTime;
    /**
     * Boxed so an absent limit stays null rather than reading as a limit of 0.
     */
    private Integer astrict;
    private Integer highestMoney;
    private String cityNames;
    /**
     * Not filled by createFrom; the picker sets it through setSelected.
     */
    private boolean selected;

    public static CouponVO createFrom(CouponEntity entity) {
        CouponVO v = new CouponVO();
        v.uuid = entity.getUuid();
        v.name = entity.getName();
        v.type = entity.getType();
        v.money = entity.getMoney();
        v.discount = entity.getDiscount();
        v.expireTime = entity.getExpireTime();
        v.astrict = entity.getAstrict();
        v.highestMoney = entity.getHighestMoney();
        v.cityNames = entity.getCityNames();
        return v;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        // One decimal digit: a money of 10 shows as "10.0".
        return String.format(Locale.CHINA, "%.01f", money);
    }

    public String getDiscountStr() {
        // Shows the discount value as stored with one decimal, so 8.5 gives "8.5".
        return String.format(Locale.CHINA, "%.01f", discount);
    }

    public String getAliveTime() {
        // expireTime is taken as epoch milliseconds, as Date(long) expects, and formatted in the
        // device's default time zone, giving text of the form 有效期至yyyy-MM-dd.
        return "有效期至" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(expireTime));
    }

    public Integer getAstrict() {
        return astrict;
    }

    public Integer getHighestMoney() {
        return highestMoney;
    }

    public String getCityNames() {
        return cityNames;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
