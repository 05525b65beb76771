/*
 * A plain serializable record of one invoiceable item: its id, departure time, both address texts,
 * service kind, two amounts and a remark, all stored as given.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A trip or a recharge that can still be invoiced.
 */
public class BillingEntity implements Serializable {
    private String uuid;
    /**
     * A long with no unit conversion in this class; an unset time reads 0.
     */
    private long deparTime;
    private String originAddress;
    private String destAddress;
    private int typeModule;
    /**
     * actualFare and money are separate primitive doubles. This class does not choose between
     * them, and either reads 0.0 when absent.
     */
    private double actualFare;
    private double money;
    /**
     * Free text that may be null.
     */
    private String remark;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public long getDeparTime() { return deparTime; }
    public void setDeparTime(long deparTime) { this.deparTime = deparTime; }
    public String getOriginAddress() { return originAddress; }
    public void setOriginAddress(String originAddress) { this.originAddress = originAddress; }
    public String getDestAddress() { return destAddress; }
    public void setDestAddress(String destAddress) { this.destAddress = destAddress; }
    public int getTypeModule() { return typeModule; }
    public void setTypeModule(int typeModule) { this.typeModule = typeModule; }
    public double getActualFare() { return actualFare; }
    public void setActualFare(double actualFare) { this.actualFare = actualFare; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
}
