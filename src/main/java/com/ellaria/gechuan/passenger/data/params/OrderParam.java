/*
 * Holds the fields of a new order and fills part of them from the home screen's trip state.
 * initParam always overwrites typeTime, deparTime and adultNum. It overwrites the origin,
 * destination and rider fields only when the presenter has that object. Any other field keeps its
 * setter value or its Java default (0, 0.0 or null). So a caller that sets typeTime, deparTime or
 * adultNum before initParam loses them, while setters for the trip type, car model, plan, flight,
 * remark, source and demand are never touched by it.
 */
package com.ellaria.gechuan.passenger.data.params;

import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

/**
 * The parameters of a new order, sent as the request body by their bean names. typeTime is 1 for
 * an order now and 2 for a booking; deparTime (epoch ms) is null for an order now. Coordinates of
 * the two ends may be null.
 */
public class OrderParam {
    /**
     * Never written by initParam, so it stays 0 unless setTypeTrip is called.
     */
    private int typeTrip;
    private int typeTime;
    /**
     * Boxed so that an order for now can carry null rather than 0.
     */
    private Long deparTime;
    private String originUuid;
    private String destUuid;
    private int typeJoin;
    private String carModelUuid;
    private String carModelValuationUuid;
    /**
     * Replaced by the presenter's passenger number on every initParam call.
     */
    private int adultNum;
    /**
     * Only the origin has an area code; initParam copies none for the destination.
     */
    private String originAreaCode;
    private String originCity;
    private String originAddress;
    private String originDetailAddress;
    /**
     * Boxed Double, so an origin without coordinates stays null instead of 0.0.
     */
    private Double originLng;
    private Double originLat;
    private String destCity;
    private String destAddress;
    private String destDetailAddress;
    private Double destLng;
    private Double destLat;
    private String actualName;
    private String actualMobile;
    /**
     * Primitive, so an unset passenger position reads 0.0 rather than null; initParam never sets
     * it.
     */
    private double passengerLng;
    private double passengerLat;
    /**
     * Neither planTrip nor planDuration is filled by initParam; both need their setters.
     */
    private double planTrip;
    private int planDuration;
    private String flightNumber;
    private String diu;
    private String remark;
    private int orderSource;
    private int orderDemand;

    public int getTypeTrip() { return typeTrip; }
    public void setTypeTrip(int typeTrip) { this.typeTrip = typeTrip; }
    public int getTypeTime() { return typeTime; }
    public void setTypeTime(int typeTime) { this.typeTime = typeTime; }
    public Long getDeparTime() { return deparTime; }
    public void setDeparTime(Long deparTime) { this.deparTime = deparTime; }
    public String getOriginUuid() { return originUuid; }
    public void setOriginUuid(String originUuid) { this.originUuid = originUuid; }
    public String getDestUuid() { return destUuid; }
    public void setDestUuid(String destUuid) { this.destUuid = destUuid; }
    public int getTypeJoin() { return typeJoin; }
    public void setTypeJoin(int typeJoin) { this.typeJoin = typeJoin; }
    public String getCarModelUuid() { return carModelUuid; }
    public void setCarModelUuid(String carModelUuid) { this.carModelUuid = carModelUuid; }
    public String getCarModelValuationUuid() { return carModelValuationUuid; }
    public void setCarModelValuationUuid(String carModelValuationUuid) { this.carModelValuationUuid = carModelValuationUuid; }
    public int getAdultNum() { return adultNum; }
    public void setAdultNum(int adultNum) { this.adultNum = adultNum; }
    public String getOriginAreaCode() { return originAreaCode; }
    public void setOriginAreaCode(String originAreaCode) { this.originAreaCode = originAreaCode; }
    public String getOriginCity() { return originCity; }
    public void setOriginCity(String originCity) { this.originCity = originCity; }
    public String getOriginAddress() { return originAddress; }
    public void setOriginAddress(String originAddress) { this.originAddress = originAddress; }
    public String getOriginDetailAddress() { return originDetailAddress; }
    public void setOriginDetailAddress(String originDetailAddress) { this.originDetailAddress = originDetailAddress; }
    public Double getOriginLng() { return originLng; }
    public void setOriginLng(Double originLng) { this.originLng = originLng; }
    public Double getOriginLat() { return originLat; }
    public void setOriginLat(Double originLat) { this.originLat = originLat; }
    public String getDestCity() { return destCity; }
    public void setDestCity(String destCity) { this.destCity = destCity; }
    public String getDestAddress() { return destAddress; }
    public void setDestAddress(String destAddress) { this.destAddress = destAddress; }
    public String getDestDetailAddress() { return destDetailAddress; }
    public void setDestDetailAddress(String destDetailAddress) { this.destDetailAddress = destDetailAddress; }
    public Double getDestLng() { return destLng; }
    public void setDestLng(Double destLng) { this.destLng = destLng; }
    public Double getDestLat() { return destLat; }
    public void setDestLat(Double destLat) { this.destLat = destLat; }
    public String getActualName() { return actualName; }
    public void setActualName(String actualName) { this.actualName = actualName; }
    public String getActualMobile() { return actualMobile; }
    public void setActualMobile(String actualMobile) { this.actualMobile = actualMobile; }
    public double getPassengerLng() { return passengerLng; }
    public void setPassengerLng(double passengerLng) { this.passengerLng = passengerLng; }
    public double getPassengerLat() { return passengerLat; }
    public void setPassengerLat(double passengerLat) { this.passengerLat = passengerLat; }
    public double getPlanTrip() { return planTrip; }
    public void setPlanTrip(double planTrip) { this.planTrip = planTrip; }
    public int getPlanDuration() { return planDuration; }
    public void setPlanDuration(int planDuration) { this.planDuration = planDuration; }
    public String getFlightNumber() { return flightNumber; }
    public void setFlightNumber(String flightNumber) { this.flightNumber = flightNumber; }
    public String getDiu() { return diu; }
    public void setDiu(String diu) { this.diu = diu; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public int getOrderSource() { return orderSource; }
    public void setOrderSource(int orderSource) { this.orderSource = orderSource; }
    public int getOrderDemand() { return orderDemand; }
    public void setOrderDemand(int orderDemand) { this.orderDemand = orderDemand; }

    /**
     * Takes the trip the home screen holds: both ends, booking time, rider and seats.
     * Values set afterwards win.
     */
    public void initParam(HomePresenter state) {
        // A reservation (booked, or a transfer or rental at a picked time) goes with its time.
        boolean booking = state.isPeakHour();
        // Example: isPeakHour true gives typeTime 2, false gives 1.
        typeTime = booking ? 2 : 1;
        // In the non-booking case this also clears any departure time set earlier, since null is
        // written unconditionally.
        deparTime = booking ? Long.valueOf(state.getExpireTime()) : null;
        // A null origin leaves every origin field as it was before the call; nothing is cleared.
        AddressVO origin = state.getOrigin();
        if (origin != null) {
            originAreaCode = origin.getAdCode();
            originCity = origin.getCity();
            // The place's title becomes originAddress and its full address becomes
            // originDetailAddress; the destination is mapped the same way.
            originAddress = origin.getTitle();
            originDetailAddress = origin.getAddress();
            originLat = origin.getLat();
            originLng = origin.getLng();
        }
        // Same rule as the origin: a null destination keeps the earlier destination fields.
        AddressVO dest = state.getDestination();
        if (dest != null) {
            destCity = dest.getCity();
            destAddress = dest.getTitle();
            destDetailAddress = dest.getAddress();
            destLat = dest.getLat();
            destLng = dest.getLng();
        }
        // Without a rider, actualName and actualMobile keep their previous values.
        PassengerVO rider = state.getRider();
        if (rider != null) {
            actualName = rider.getName();
            actualMobile = rider.getMobile();
        }
        // Unconditional, so this overrides any adultNum set before initParam.
        adultNum = state.getPassengerNumber();
    }
}
