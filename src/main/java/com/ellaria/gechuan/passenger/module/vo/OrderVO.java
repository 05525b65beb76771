/*
 * Turns an OrderEntity into the view object that the trip screens read. createFrom copies the
 * status codes, times, places and fares, builds map points, and wraps the driver, the rider and
 * the rating in their own view objects. Getters return the copied values, some also as formatted
 * text. A few setters let later code change the fare, coupon, city, car type, passenger or id.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.OrderEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An order of a taxi, special or express car (carType), with its driver, rider and rating.
 * mainStatus: 1 waiting, 2 on the way, 3 to pay, 4 done, 5 closed (see TripStatus); subStatus the
 * finer step. Addresses: originAddress / destAddress are the place names.
 */
public class OrderVO {
    private String uuid;
    /**
     * Resolved once in createFrom from the entity's typeModule code through ServiceType.fromCode.
     */
    private ServiceType carType;
    private int mainStatus;
    private int subStatus;
    private int joinStatus;
    private int closeStatus;
    private int typeTrip;
    private int typeJoin;
    private int orderDemand;
    /**
     * Read as milliseconds since the epoch by getDepartTimeStr.
     */
    private long departTime;
    private LatLng origin;
    private LatLng dest;
    private String originAddress;
    private String destAddress;
    /**
     * Boxed, unlike couponFare, so the fare can be absent; the entity's value is stored as it is.
     */
    private Double totalFare;
    private Double actualFare;
    private double couponFare;
    private String couponUuid;
    private String originCityUuid;
    private String cancelReason;
    private String tracePoints;
    /**
     * Stays null when the entity carries no driver.
     */
    private DriverVO driver;
    private PassengerVO passenger;
    /**
     * Stays null when the order has no rating.
     */
    private OrderEvaluationVO comment;

    public static OrderVO createFrom(OrderEntity entity) {
        OrderVO v = new OrderVO();
        v.uuid = entity.getUuid();
        v.carType = ServiceType.fromCode(entity.getTypeModule());
        v.mainStatus = entity.getMainStatus();
        v.subStatus = entity.getSubStatus();
        v.joinStatus = entity.getJoinStatus();
        v.closeStatus = entity.getCloseStatus();
        v.typeTrip = entity.getTypeTrip();
        v.typeJoin = entity.getTypeJoin();
        v.orderDemand = entity.getOrderDemand();
        v.departTime = entity.getDepartTime();
        // LatLng takes latitude first, then longitude.
        v.origin = new LatLng(entity.getOriginLat(), entity.getOriginLng());
        v.dest = new LatLng(entity.getDestLat(), entity.getDestLng());
        v.originAddress = entity.getOriginAddress();
        v.destAddress = entity.getDestAddress();
        v.totalFare = entity.getTotalFare();
        v.actualFare = entity.getActualFare();
        v.couponFare = entity.getCouponFare();
        v.couponUuid = entity.getCouponUuid();
        v.originCityUuid = entity.getOriginCityUuid();
        v.cancelReason = entity.getCancelReason();
        v.tracePoints = entity.getTracePoints();
        if (entity.getDriver() != null) {
            v.driver = DriverVO.createFrom(entity.getDriver());
        }
        // The passenger is always set, built from the entity's actualName and actualMobile rather
        // than from a PassengerEntity, so createFrom never leaves it null.
        PassengerVO rider = new PassengerVO();
        rider.setName(entity.getActualName());
        rider.setMobile(entity.getActualMobile());
        v.passenger = rider;
        if (entity.getComment() != null) {
            v.comment = OrderEvaluationVO.createFrom(entity.getComment());
        }
        return v;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ServiceType getCarType() {
        return carType;
    }

    public void setCarType(ServiceType carType) {
        this.carType = carType;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public int getOrderDemand() {
        return orderDemand;
    }

    public long getDepartTime() {
        return departTime;
    }

    public String getDepartTimeStr() {
        // Builds a new formatter on each call, using the pattern yyyy-MM-dd HH:mm and the device's
        // default time zone, so the text is precise to the minute.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(departTime));
    }

    public LatLng getOrigin() {
        return origin;
    }

    public LatLng getDest() {
        return dest;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    /**
     * Returns the same value as getOriginAddress; getDestTitle likewise mirrors getDestAddress.
     */
    public String getOriginTitle() {
        return originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestTitle() {
        return destAddress;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * Formats with one decimal place, so a fare of 18 reads "18.0" and 12.34 reads "12.3"; the
     * actual and coupon fares use the same format.
     */
    public String getTotalFareStr() {
        return String.format(Locale.CHINA, "%.01f", totalFare);
    }

    public Double getActualFare() {
        return actualFare;
    }

    public String getActualFareStr() {
        return String.format(Locale.CHINA, "%.01f", actualFare);
    }

    public double getCouponFare() {
        return couponFare;
    }

    public void setCouponFare(double couponFare) {
        this.couponFare = couponFare;
    }

    public String getCouponFareStr() {
        return String.format(Locale.CHINA, "%.01f", couponFare);
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public String getOriginCityUuid() {
        return originCityUuid;
    }

    public void setOriginCityUuid(String originCityUuid) {
        this.originCityUuid = originCityUuid;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getTracePoints() {
        return tracePoints;
    }

    public DriverVO getDriver() {
        return driver;
    }

    public PassengerVO getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerVO passenger) {
        this.passenger = passenger;
    }

    public OrderEvaluationVO getComment() {
        return comment;
    }
}
