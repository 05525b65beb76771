/*
 * Invoice list row built by createFrom from a BillingEntity. Every field but selected is fixed at
 * creation; selected starts false and changes only through setSelected. The two Str getters print
 * amounts with one decimal.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.BillingEntity;

import java.util.Locale;

/**
 * A trip (billing type 1) or a recharge (billing type 2) that can still be invoiced. typeTrip is
 * the trip's service, read from its code with ServiceType.fromCode.
 */
public class BillingVO {
    private String uuid;
    private long deparTime;
    private String originAddress;
    private String destAddress;
    private ServiceType typeTrip;
    private double actualFare;
    private double money;
    private String remark;
    /**
     * Not taken from the entity, so every new row starts unselected.
     */
    private boolean selected;

    public static BillingVO createFrom(BillingEntity entity) {
        BillingVO v = new BillingVO();
        v.uuid = entity.getUuid();
        v.deparTime = entity.getDeparTime();
        v.originAddress = entity.getOriginAddress();
        v.destAddress = entity.getDestAddress();
        // The entity's typeModule code is turned into a ServiceType here.
        v.typeTrip = ServiceType.fromCode(entity.getTypeModule());
        v.actualFare = entity.getActualFare();
        v.money = entity.getMoney();
        v.remark = entity.getRemark();
        return v;
    }

    public String getUuid() {
        return uuid;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public ServiceType getTypeTrip() {
        return typeTrip;
    }

    public double getActualFare() {
        return actualFare;
    }

    public String getActualFareStr() {
        // Formatted with one decimal under Locale.CHINA: 15 gives "15.0" and 8.25 gives "8.3".
        return String.format(Locale.CHINA, "%.01f", actualFare);
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        // Same format as getActualFareStr, applied to money.
        return String.format(Locale.CHINA, "%.01f", money);
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
