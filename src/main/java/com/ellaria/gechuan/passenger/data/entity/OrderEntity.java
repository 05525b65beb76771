/*
 * Holds one ride order as received, flattening ids, status codes, times, both endpoints, fares,
 * people and two nested objects into one mutable object. The codes carried by the four status ints
 * and by the trip, join and demand ints are not defined here. The nested DriverDetailEntity and
 * OrderEvaluationEntity are plain references and may be null.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A taxi, special or express order as the server sends it (typeModule: the ServiceType code).
 * countdown is the time already spent waiting, in ms; actualFare is null until the trip is priced.
 */
public class OrderEntity implements Serializable {
    private String uuid;
    private int typeModule;
    /**
     * Each status int reads 0 when never set, so in this class a 0 cannot be told apart from a
     * missing value.
     */
    private int mainStatus;
    private int subStatus;
    private int joinStatus;
    private int closeStatus;
    private int typeTrip;
    private int typeJoin;
    private int orderDemand;
    /**
     * departTime is a primitive long and reads 0 when unset.
     */
    private long departTime;
    /**
     * countdown is in ms, so 90000 means one and a half minutes already waited.
     */
    private long countdown;
    /**
     * The four coordinates are primitive doubles and read 0.0 when unset. Since 0.0 is a real
     * latitude and longitude, a missing coordinate cannot be detected from the value alone.
     */
    private double originLat;
    private double originLng;
    private double destLat;
    private double destLng;
    private String originAddress;
    private String destAddress;
    /**
     * totalFare and actualFare are Double, so null stays distinct from 0.0. Unboxing either one to
     * double while it is null throws NullPointerException.
     */
    private Double totalFare;
    private Double actualFare;
    /**
     * couponFare is a primitive double, so it is never null and reads 0.0 when unset. couponUuid
     * names the coupon as a String.
     */
    private double couponFare;
    private String couponUuid;
    private String originCityUuid;
    private String cancelReason;
    /**
     * tracePoints is one String rather than a list of points, and this class does not parse it.
     */
    private String tracePoints;
    /**
     * actualName and actualMobile are kept apart from the name and mobile held in driver.
     */
    private String actualName;
    private String actualMobile;
    /**
     * driver and comment are returned and stored by reference, so edits made through the getters
     * change this order's own objects.
     */
    private DriverDetailEntity driver;
    private OrderEvaluationEntity comment;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public int getTypeModule() { return typeModule; }
    public void setTypeModule(int typeModule) { this.typeModule = typeModule; }
    public int getMainStatus() { return mainStatus; }
    public void setMainStatus(int mainStatus) { this.mainStatus = mainStatus; }
    public int getSubStatus() { return subStatus; }
    public void setSubStatus(int subStatus) { this.subStatus = subStatus; }
    public int getJoinStatus() { return joinStatus; }
    public void setJoinStatus(int joinStatus) { this.joinStatus = joinStatus; }
    public int getCloseStatus() { return closeStatus; }
    public void setCloseStatus(int closeStatus) { this.closeStatus = closeStatus; }
    public int getTypeTrip() { return typeTrip; }
    public void setTypeTrip(int typeTrip) { this.typeTrip = typeTrip; }
    public int getTypeJoin() { return typeJoin; }
    public void setTypeJoin(int typeJoin) { this.typeJoin = typeJoin; }
    public int getOrderDemand() { return orderDemand; }
    public void setOrderDemand(int orderDemand) { this.orderDemand = orderDemand; }
    public long getDepartTime() { return departTime; }
    public void setDepartTime(long departTime) { this.departTime = departTime; }
    public long getCountdown() { return countdown; }
    public void setCountdown(long countdown) { this.countdown = countdown; }
    public double getOriginLat() { return originLat; }
    public void setOriginLat(double originLat) { this.originLat = originLat; }
    public double getOriginLng() { return originLng; }
    public void setOriginLng(double originLng) { this.originLng = originLng; }
    public double getDestLat() { return destLat; }
    public void setDestLat(double destLat) { this.destLat = destLat; }
    public double getDestLng() { return destLng; }
    public void setDestLng(double destLng) { this.destLng = destLng; }
    public String getOriginAddress() { return originAddress; }
    public void setOriginAddress(String originAddress) { this.originAddress = originAddress; }
    public String getDestAddress() { return destAddress; }
    public void setDestAddress(String destAddress) { this.destAddress = destAddress; }
    public Double getTotalFare() { return totalFare; }
    public void setTotalFare(Double totalFare) { this.totalFare = totalFare; }
    public Double getActualFare() { return actualFare; }
    public void setActualFare(Double actualFare) { this.actualFare = actualFare; }
    public double getCouponFare() { return couponFare; }
    public void setCouponFare(double couponFare) { this.couponFare = couponFare; }
    public String getCouponUuid() { return couponUuid; }
    public void setCouponUuid(String couponUuid) { this.couponUuid = couponUuid; }
    public String getOriginCityUuid() { return originCityUuid; }
    public void setOriginCityUuid(String originCityUuid) { this.originCityUuid = originCityUuid; }
    public String getCancelReason() { return cancelReason; }
    public void setCancelReason(String cancelReason) { this.cancelReason = cancelReason; }
    public String getTracePoints() { return tracePoints; }
    public void setTracePoints(String tracePoints) { this.tracePoints = tracePoints; }
    public String getActualName() { return actualName; }
    public void setActualName(String actualName) { this.actualName = actualName; }
    public String getActualMobile() { return actualMobile; }
    public void setActualMobile(String actualMobile) { this.actualMobile = actualMobile; }
    public DriverDetailEntity getDriver() { return driver; }
    public void setDriver(DriverDetailEntity driver) { this.driver = driver; }
    public OrderEvaluationEntity getComment() { return comment; }
    public void setComment(OrderEvaluationEntity comment) { this.comment = comment; }
}
