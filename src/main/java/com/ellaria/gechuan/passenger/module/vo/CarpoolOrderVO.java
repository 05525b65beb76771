/*
 * Turns a server CarpoolOrderEntity into a read-only order view that screens can query without
 * touching the entity. createFrom is the only way to fill it: it copies each stored value once,
 * derives carType from typeModule, wraps the driver in a DriverVO only when the entity has one,
 * and always builds a PassengerVO for the actual rider. After that the class exposes getters
 * alone, so its state stays as createFrom left it. The LatLng getters and getTotalFareStr compute
 * a new value on each call instead of storing one.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.AllPasOrderInfoEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolOrderEntity;

import java.util.List;
import java.util.Locale;

/**
 * A carpool or goods order (carType from typeModule). joinStatus is this passenger's step,
 * mainJoinStatus the step of the whole car trip; closeStatus tells how a closed order ended (see
 * OrderStatus.fromCodes). The activate* fields name the fellow passenger the driver serves now.
 * allPassengerOrderInfo holds every order on the trip. Goods orders carry sender, receiver and
 * parcel.
 */
public class CarpoolOrderVO {
    private String uuid;
    private String wayUuid;
    /**
     * Not read from the entity directly; createFrom derives it from the same code that fills
     * typeModule, so the two always agree.
     */
    private ServiceType carType;
    private int typeModule;
    private int joinStatus;
    private int mainJoinStatus;
    private int closeStatus;
    private long createOn;
    private long deparTime;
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
     * Boxed, so a missing fare stays null instead of turning into 0; getTotalFareStr formats a
     * null as the text "null".
     */
    private Double totalFare;
    private Double actualFare;
    private double couponFare;
    private String couponUuid;
    private int adultNum;
    private String actualPasNam;
    private String carModelName;
    private String carLevelImageCode;
    private int driverWaitTime;
    private String tracePoints;
    private String receiptCode;
    private String parcelInfoName;
    private String parcelPhoto;
    private String senderName;
    private String senderMobile;
    private String receiverName;
    private String receiverMobile;
    private String activateOrderUuid;
    private int activateOrderModule;
    private String activatePassengerName;
    /**
     * createFrom assigns the entity's list as it is, with no null check, so callers must allow for
     * null here.
     */
    private List<AllPasOrderInfoEntity> allPassengerOrderInfo;
    /**
     * Stays null when the entity carries no driver, so callers check before use.
     */
    private DriverVO driver;
    /**
     * Always set by createFrom, even when the rider's name or mobile is null.
     */
    private PassengerVO passenger;

    /**
     * The entity must not be null, since every line dereferences it; the order of the plain copies
     * does not matter.
     */
    public static CarpoolOrderVO createFrom(CarpoolOrderEntity entity) {
        CarpoolOrderVO v = new CarpoolOrderVO();
        v.uuid = entity.getUuid();
        v.wayUuid = entity.getWayUuid();
        v.typeModule = entity.getTypeModule();
        v.joinStatus = entity.getJoinStatus();
        v.mainJoinStatus = entity.getMainJoinStatus();
        v.closeStatus = entity.getCloseStatus();
        v.createOn = entity.getCreateOn();
        v.deparTime = entity.getDeparTime();
        v.originAddress = entity.getOriginAddress();
        v.originDetailAddress = entity.getOriginDetailAddress();
        v.originLat = entity.getOriginLat();
        v.originLng = entity.getOriginLng();
        v.destAddress = entity.getDestAddress();
        v.destDetailAddress = entity.getDestDetailAddress();
        v.destLat = entity.getDestLat();
        v.destLng = entity.getDestLng();
        v.originCityUuid = entity.getOriginCityUuid();
        v.totalFare = entity.getTotalFare();
        v.actualFare = entity.getActualFare();
        v.couponFare = entity.getCouponFare();
        v.couponUuid = entity.getCouponUuid();
        v.adultNum = entity.getAdultNum();
        v.actualPasNam = entity.getActualPasNam();
        v.carModelName = entity.getCarModelName();
        v.carLevelImageCode = entity.getCarLevelImageCode();
        v.driverWaitTime = entity.getDriverWaitTime();
        v.tracePoints = entity.getTracePoints();
        v.receiptCode = entity.getReceiptCode();
        v.parcelInfoName = entity.getParcelInfoName();
        v.parcelPhoto = entity.getParcelPhoto();
        v.senderName = entity.getSenderName();
        v.senderMobile = entity.getSenderMobile();
        v.receiverName = entity.getReceiverName();
        v.receiverMobile = entity.getReceiverMobile();
        v.activateOrderUuid = entity.getActivateOrderUuid();
        v.activateOrderModule = entity.getActivateOrderModule();
        v.activatePassengerName = entity.getActivatePassengerName();
        v.allPassengerOrderInfo = entity.getAllPassengerOrderInfo();
        // typeModule and carType come from the same getter, so carType is a derived view of the
        // same code.
        v.carType = ServiceType.fromCode(entity.getTypeModule());
        // DriverVO.createFrom dereferences its argument right away, so calling it without this
        // check would throw on an order with no driver.
        if (entity.getDriver() != null) {
            v.driver = DriverVO.createFrom(entity.getDriver());
        }
        // The rider's mobile is not kept as a field of this class; it reaches callers only through
        // this PassengerVO.
        PassengerVO rider = new PassengerVO();
        rider.setName(entity.getActualPasNam());
        rider.setMobile(entity.getActualPasMob());
        v.passenger = rider;
        return v;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWayUuid() {
        return wayUuid;
    }

    public ServiceType getCarType() {
        return carType;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getMainJoinStatus() {
        return mainJoinStatus;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginDetailAddress() {
        return originDetailAddress;
    }

    public double getOriginLat() {
        return originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    /**
     * Builds a new LatLng on each call from the stored latitude and longitude, in that order.
     */
    public LatLng getOriginLatLng() {
        return new LatLng(originLat, originLng);
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    public double getDestLat() {
        return destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    /**
     * Same as the origin: a fresh LatLng per call, latitude first.
     */
    public LatLng getDestLatLng() {
        return new LatLng(destLat, destLng);
    }

    public String getOriginCityUuid() {
        return originCityUuid;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    /**
     * One decimal digit: a totalFare of 35 gives "35.0" and 12.3 gives "12.3"; Locale.CHINA keeps
     * '.' as the decimal point.
     */
    public String getTotalFareStr() {
        return String.format(Locale.CHINA, "%.01f", totalFare);
    }

    public Double getActualFare() {
        return actualFare;
    }

    public double getCouponFare() {
        return couponFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public String getActualPasNam() {
        return actualPasNam;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCarLevelImageCode() {
        return carLevelImageCode;
    }

    public int getDriverWaitTime() {
        return driverWaitTime;
    }

    public String getTracePoints() {
        return tracePoints;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getParcelInfoName() {
        return parcelInfoName;
    }

    public String getParcelPhoto() {
        return parcelPhoto;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getActivateOrderUuid() {
        return activateOrderUuid;
    }

    public int getActivateOrderModule() {
        return activateOrderModule;
    }

    public String getActivatePassengerName() {
        return activatePassengerName;
    }

    public List<AllPasOrderInfoEntity> getAllPassengerOrderInfo() {
        return allPassengerOrderInfo;
    }

    public DriverVO getDriver() {
        return driver;
    }

    public PassengerVO getPassenger() {
        return passenger;
    }
}
