/*
 * Carpool site copied field by field from a CarpoolLineEntity by createFrom. Every field also has
 * a setter, so its values can change after creation. AddressVO.createFrom turns a site into an
 * address from its name, cityName, adCode and centre.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;

/**
 * A carpool (or goods) site. type 1 is an area, where the passenger picks any address inside;
 * type 2 is a fixed station at its centre. limitCity is the city an area address must lie in.
 */
public class CarpoolLineVO {
    private String uuid;
    private String name;
    /**
     * 1 or 2 as the class comment says; this class does not check the value.
     */
    private int type;
    /**
     * Together with centerLng, the station position for type 2 and the point AddressVO uses.
     */
    private double centerLat;
    private double centerLng;
    /**
     * Held apart from cityName; nothing here ties the two together.
     */
    private String limitCity;
    private String adCode;
    private String cityName;

    /**
     * Copies all eight fields; nothing is derived or checked.
     */
    public static CarpoolLineVO createFrom(CarpoolLineEntity entity) {
        CarpoolLineVO v = new CarpoolLineVO();
        v.uuid = entity.getUuid();
        v.name = entity.getName();
        v.type = entity.getType();
        v.centerLat = entity.getCenterLat();
        v.centerLng = entity.getCenterLng();
        v.limitCity = entity.getLimitCity();
        v.adCode = entity.getAdCode();
        v.cityName = entity.getCityName();
        return v;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public double getCenterLng() {
        return centerLng;
    }

    public void setCenterLng(double centerLng) {
        this.centerLng = centerLng;
    }

    public String getLimitCity() {
        return limitCity;
    }

    public void setLimitCity(String limitCity) {
        this.limitCity = limitCity;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
