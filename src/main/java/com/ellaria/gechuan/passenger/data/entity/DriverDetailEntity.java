/*
 * Holds a driver's identity, rating and order count together with the car's plate, short name,
 * brand colour and model name in one flat object. Every field has only a getter and setter, and
 * OrderEntity holds one of these as its driver.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A driver and the car: type is the driver's service.
 */
public class DriverDetailEntity implements Serializable {
    private String uuid;
    private String name;
    private String mobile;
    private String face;
    /**
     * score and orderCount are primitives, so both read 0 when never set, and that cannot be told
     * apart from a real zero.
     */
    private double score;
    private int orderCount;
    private int type;
    /**
     * plateNum, shortName, carBrandColor and carModelName describe the car, not the driver.
     */
    private String plateNum;
    private String shortName;
    private String carBrandColor;
    private String carModelName;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getFace() { return face; }
    public void setFace(String face) { this.face = face; }
    public double getScore() { return score; }
    public void setScore(double score) { this.score = score; }
    public int getOrderCount() { return orderCount; }
    public void setOrderCount(int orderCount) { this.orderCount = orderCount; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPlateNum() { return plateNum; }
    public void setPlateNum(String plateNum) { this.plateNum = plateNum; }
    public String getShortName() { return shortName; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public String getCarBrandColor() { return carBrandColor; }
    public void setCarBrandColor(String carBrandColor) { this.carBrandColor = carBrandColor; }
    public String getCarModelName() { return carModelName; }
    public void setCarModelName(String carModelName) { this.carModelName = carModelName; }
}
