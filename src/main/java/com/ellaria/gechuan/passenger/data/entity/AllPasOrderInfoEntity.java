/*
 * Carries one fellow order sharing the car as flat fields: its id, service kind, head count,
 * progress code and the two coordinate pairs of its trip. Values are stored as given, and nothing
 * here validates or converts them.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * One order riding in the same carpool car: its passenger count (typeModule 3) or goods, its
 * step (joinStatus) and both ends.
 */
public class AllPasOrderInfoEntity implements Serializable {
    /**
     * Identifies the order within the shared trip; nothing here enforces uniqueness across the
     * list.
     */
    private String orderUuid;
    private int typeModule;
    /**
     * Primitive, so an absent count reads 0 rather than null.
     */
    private int passengerNum;
    private int joinStatus;
    /**
     * Origin and destination coordinates are primitives too, so a missing point reads 0.0 rather
     * than null.
     */
    private double originLat;
    private double originLng;
    private double destLat;
    private double destLng;

    public String getOrderUuid() { return orderUuid; }
    public void setOrderUuid(String orderUuid) { this.orderUuid = orderUuid; }
    public int getTypeModule() { return typeModule; }
    public void setTypeModule(int typeModule) { this.typeModule = typeModule; }
    public int getPassengerNum() { return passengerNum; }
    public void setPassengerNum(int passengerNum) { this.passengerNum = passengerNum; }
    public int getJoinStatus() { return joinStatus; }
    public void setJoinStatus(int joinStatus) { this.joinStatus = joinStatus; }
    public double getOriginLat() { return originLat; }
    public void setOriginLat(double originLat) { this.originLat = originLat; }
    public double getOriginLng() { return originLng; }
    public void setOriginLng(double originLng) { this.originLng = originLng; }
    public double getDestLat() { return destLat; }
    public void setDestLat(double destLat) { this.destLat = destLat; }
    public double getDestLng() { return destLng; }
    public void setDestLng(double destLng) { this.destLng = destLng; }
}
