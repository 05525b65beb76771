/*
 * Holds a whole carpool or goods order in flat serializable fields: ids, status codes, times, both
 * ends with text and coordinates, fares, passenger and parcel contacts, car details and a nested
 * driver. Every accessor reads or writes its field directly, with no validation, defaults or
 * derived values. Fares that may be absent use boxed Double, so readers can tell missing from
 * zero. The other numbers are primitives and read 0 when unset.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A carpool or goods order as the server sends it. The fellow orders on the trip are in
 * allPassengerOrderInfo; the activate* fields name the one the driver serves now.
 */
public class CarpoolOrderEntity implements Serializable {
    /**
     * This order's own id. When activateOrderUuid equals it, the order being served is this one.
     */
    private String uuid;
    private String wayUuid;
    /**
     * Service kind code as an int; reads 0 when unset.
     */
    private int typeModule;
    /**
     * Three separate status codes are kept: this one, mainJoinStatus and closeStatus. None is
     * derived from another here.
     */
    private int joinStatus;
    private int mainJoinStatus;
    private int closeStatus;
    /**
     * createOn and deparTime are longs with no unit conversion in this class; both read 0 when
     * absent.
     */
    private long createOn;
    private long deparTime;
    /**
     * Each end has a short text and a detail text plus a primitive coordinate pair, so a missing
     * point reads 0.0 rather than null.
     */
    private String originAddress;
    private String originDetailAddress;
    private double originLat;
    private double originLng;
    private String destAddress;
    private String destDetailAddress;
    private double destLat;
    private double destLng;
    private String originCityUuid;
    /**
     * Boxed: null means no fare was sent, which differs from a real 0.0. Unboxing a null into a
     * double throws a NullPointerException.
     */
    private Double totalFare;
    /**
     * Also boxed, with the same null rule as totalFare.
     */
    private Double actualFare;
    /**
     * Primitive, so an order without a coupon reads 0.0 here while couponUuid next to it may be
     * null.
     */
    private double couponFare;
    private String couponUuid;
    /**
     * Head count as an int; reads 0 when absent.
     */
    private int adultNum;
    /**
     * Name and mobile of the person who actually rides, kept as given.
     */
    private String actualPasNam;
    private String actualPasMob;
    private String carModelName;
    private String carLevelImageCode;
    /**
     * An int with no unit stated in this class; reads 0 when absent.
     */
    private int driverWaitTime;
    /**
     * Kept as one raw string; this class does not parse it into points.
     */
    private String tracePoints;
    /**
     * The goods fields (receipt code, parcel name, photo reference and both contacts) are plain
     * strings and may be null on an order that carries none.
     */
    private String receiptCode;
    private String parcelInfoName;
    private String parcelPhoto;
    private String senderName;
    private String senderMobile;
    private String receiverName;
    private String receiverMobile;
    private String activateOrderUuid;
    /**
     * Primitive, so it reads 0 when no active order is named, while activateOrderUuid reads null.
     */
    private int activateOrderModule;
    private String activatePassengerName;
    /**
     * May be null. The getter returns the stored list itself, so changes made through it show up
     * in this entity.
     */
    private List<AllPasOrderInfoEntity> allPassengerOrderInfo;
    /**
     * Nested driver details; may be null when none was sent.
     */
    private DriverDetailEntity driver;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getWayUuid() { return wayUuid; }
    public void setWayUuid(String wayUuid) { this.wayUuid = wayUuid; }
    public int getTypeModule() { return typeModule; }
    public void setTypeModule(int typeModule) { this.typeModule = typeModule; }
    public int getJoinStatus() { return joinStatus; }
    public void setJoinStatus(int joinStatus) { this.joinStatus = joinStatus; }
    public int getMainJoinStatus() { return mainJoinStatus; }
    public void setMainJoinStatus(int mainJoinStatus) { this.mainJoinStatus = mainJoinStatus; }
    public int getCloseStatus() { return closeStatus; }
    public void setCloseStatus(int closeStatus) { this.closeStatus = closeStatus; }
    public long getCreateOn() { return createOn; }
    public void setCreateOn(long createOn) { this.createOn = createOn; }
    public long getDeparTime() { return deparTime; }
    public void setDeparTime(long deparTime) { this.deparTime = deparTime; }
    public String getOriginAddress() { return originAddress; }
    public void setOriginAddress(String originAddress) { this.originAddress = originAddress; }
    public String getOriginDetailAddress() { return originDetailAddress; }
    public void setOriginDetailAddress(String originDetailAddress) { this.originDetailAddress = originDetailAddress; }
    public double getOriginLat() { return originLat; }
    public void setOriginLat(double originLat) { this.originLat = originLat; }
    public double getOriginLng() { return originLng; }
    public void setOriginLng(double originLng) { this.originLng = originLng; }
    public String getDestAddress() { return destAddress; }
    public void setDestAddress(String destAddress) { this.destAddress = destAddress; }
    public String getDestDetailAddress() { return destDetailAddress; }
    public void setDestDetailAddress(String destDetailAddress) { this.destDetailAddress = destDetailAddress; }
    public double getDestLat() { return destLat; }
    public void setDestLat(double destLat) { this.destLat = destLat; }
    public double getDestLng() { return destLng; }
    public void setDestLng(double destLng) { this.destLng = destLng; }
    public String getOriginCityUuid() { return originCityUuid; }
    public void setOriginCityUuid(String originCityUuid) { this.originCityUuid = originCityUuid; }
    /**
     * Returns the boxed value as is, so callers doing arithmetic must check for null first.
     */
    public Double getTotalFare() { return totalFare; }
    public void setTotalFare(Double totalFare) { this.totalFare = totalFare; }
    public Double getActualFare() { return actualFare; }
    public void setActualFare(Double actualFare) { this.actualFare = actualFare; }
    public double getCouponFare() { return couponFare; }
    public void setCouponFare(double couponFare) { this.couponFare = couponFare; }
    public String getCouponUuid() { return couponUuid; }
    public void setCouponUuid(String couponUuid) { this.couponUuid = couponUuid; }
    public int getAdultNum() { return adultNum; }
    public void setAdultNum(int adultNum) { this.adultNum = adultNum; }
    public String getActualPasNam() { return actualPasNam; }
    public void setActualPasNam(String actualPasNam) { this.actualPasNam = actualPasNam; }
    public String getActualPasMob() { return actualPasMob; }
    public void setActualPasMob(String actualPasMob) { this.actualPasMob = actualPasMob; }
    public String getCarModelName() { return carModelName; }
    public void setCarModelName(String carModelName) { this.carModelName = carModelName; }
    public String getCarLevelImageCode() { return carLevelImageCode; }
    public void setCarLevelImageCode(String carLevelImageCode) { this.carLevelImageCode = carLevelImageCode; }
    public int getDriverWaitTime() { return driverWaitTime; }
    public void setDriverWaitTime(int driverWaitTime) { this.driverWaitTime = driverWaitTime; }
    public String getTracePoints() { return tracePoints; }
    public void setTracePoints(String tracePoints) { this.tracePoints = tracePoints; }
    public String getReceiptCode() { return receiptCode; }
    public void setReceiptCode(String receiptCode) { this.receiptCode = receiptCode; }
    public String getParcelInfoName() { return parcelInfoName; }
    public void setParcelInfoName(String parcelInfoName) { this.parcelInfoName = parcelInfoName; }
    public String getParcelPhoto() { return parcelPhoto; }
    public void setParcelPhoto(String parcelPhoto) { this.parcelPhoto = parcelPhoto; }
    public String getSenderName() { return senderName; }
    public void setSenderName(String senderName) { this.senderName = senderName; }
    public String getSenderMobile() { return senderMobile; }
    public void setSenderMobile(String senderMobile) { this.senderMobile = senderMobile; }
    public String getReceiverName() { return receiverName; }
    public void setReceiverName(String receiverName) { this.receiverName = receiverName; }
    public String getReceiverMobile() { return receiverMobile; }
    public void setReceiverMobile(String receiverMobile) { this.receiverMobile = receiverMobile; }
    public String getActivateOrderUuid() { return activateOrderUuid; }
    public void setActivateOrderUuid(String activateOrderUuid) { this.activateOrderUuid = activateOrderUuid; }
    public int getActivateOrderModule() { return activateOrderModule; }
    public void setActivateOrderModule(int activateOrderModule) { this.activateOrderModule = activateOrderModule; }
    public String getActivatePassengerName() { return activatePassengerName; }
    public void setActivatePassengerName(String activatePassengerName) { this.activatePassengerName = activatePassengerName; }
    public List<AllPasOrderInfoEntity> getAllPassengerOrderInfo() { return allPassengerOrderInfo; }
    public void setAllPassengerOrderInfo(List<AllPasOrderInfoEntity> allPassengerOrderInfo) { this.allPassengerOrderInfo = allPassengerOrderInfo; }
    public DriverDetailEntity getDriver() { return driver; }
    public void setDriver(DriverDetailEntity driver) { this.driver = driver; }
}
