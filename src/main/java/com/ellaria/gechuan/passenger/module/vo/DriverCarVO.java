package com.ellaria.gechuan.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.constant.ServiceType;

/**
 * The driver's car of a running order (a CarVO) with the bubble the map shows above it. toDest:
 * the car is heading to the destination (else to the pickup); open: the bubble shows the money.
 */
public class DriverCarVO extends CarVO {

    public enum BubbleType {
        SHOW_CAR_NO_BUBBLE,
        SHOW_ROUTE_DISTANCE_AND_TIME,
        SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
        SHOW_WAITING_TIME,
        SHOW_WAITING_TIME_AND_MONEY,
        SHOW_COME_OVER_BUBBLE,
        SHOW_ONGOING_BUBBLE
    }

    private BubbleType bubbleType;
    private boolean toDest;
    private double money;
    private int waitingSec;
    private boolean open;

    public DriverCarVO(LatLng latLng, String carId, ServiceType carType, BubbleType bubbleType,
                       boolean toDest, double money, int waitingSec, boolean open) {
        super(latLng, carType, carId);
        this.bubbleType = bubbleType;
        this.toDest = toDest;
        this.money = money;
        this.waitingSec = waitingSec;
        this.open = open;
    }

    public BubbleType getBubbleType() {
        return bubbleType;
    }

    public boolean isToDest() {
        return toDest;
    }

    public double getMoney() {
        return money;
    }

    public int getWaitingSec() {
        return waitingSec;
    }

    public boolean isOpen() {
        return open;
    }
}
