/*
 * Wraps a server driver record for the order screens. createFrom keeps the whole
 * DriverDetailEntity and also copies the fields the screens read. getScoreStr formats the score on
 * each call.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.DriverDetailEntity;

import java.util.Locale;

/**
 * The driver of an order. type is the driver's service (1 taxi shows the company's short name,
 * 6 the plate alone, others brand colour and model). entity is the server's driver record.
 */
public class DriverVO {
    private String uuid;
    private String name;
    private String mobile;
    private String face;
    private double score;
    private int orderCount;
    private int type;
    private String plateNum;
    private String shortName;
    private String carBrandColor;
    private String carModelName;
    /**
     * The full server record, for callers that need more than the copied fields.
     */
    private DriverDetailEntity entity;

    /**
     * The entity must not be null, as it is dereferenced right away; CarpoolOrderVO checks this
     * before calling.
     */
    public static DriverVO createFrom(DriverDetailEntity entity) {
        DriverVO v = new DriverVO();
        v.entity = entity;
        v.uuid = entity.getUuid();
        v.name = entity.getName();
        v.mobile = entity.getMobile();
        v.face = entity.getFace();
        v.score = entity.getScore();
        v.orderCount = entity.getOrderCount();
        v.type = entity.getType();
        v.plateNum = entity.getPlateNum();
        v.shortName = entity.getShortName();
        v.carBrandColor = entity.getCarBrandColor();
        v.carModelName = entity.getCarModelName();
        return v;
    }

    public DriverDetailEntity getEntity() {
        return entity;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFace() {
        return face;
    }

    /**
     * One decimal digit: a score of 5 shows as "5.0" and 4.8 as "4.8".
     */
    public String getScoreStr() {
        return String.format(Locale.CHINA, "%.01f", score);
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getType() {
        return type;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCarBrandColor() {
        return carBrandColor;
    }

    public String getCarModelName() {
        return carModelName;
    }
}
