/*
 * Address value that moves between the stored AddressEntity, a carpool site and a located
 * position. createFrom(AddressEntity) and toEntity copy the same eight fields in opposite
 * directions, with county mapped to the entity's district. The carpool and location factories
 * leave type at the int default 0 and use one string for both title and address. The position is
 * held as two doubles and turned into a map LatLng on request.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;

/**
 * A place the passenger picked: title (the place name), address (the street), city, county
 * (district), area code and position. type tells a saved home (0) from a company (1) address.
 */
public class AddressVO {
    private int type;
    private String title;
    private String address;
    private String city;
    private String county;
    private String adCode;
    private double lat;
    private double lng;

    /**
     * Each field is read from its like-named getter except county, which comes from getDistrict.
     */
    public static AddressVO createFrom(AddressEntity entity) {
        AddressVO v = new AddressVO();
        v.type = entity.getType();
        v.title = entity.getAddressTitle();
        v.address = entity.getAddress();
        v.city = entity.getCity();
        v.county = entity.getDistrict();
        v.adCode = entity.getAdCode();
        v.lat = entity.getLat();
        v.lng = entity.getLng();
        return v;
    }

    /**
     * The station of a carpool line: its name at its centre.
     */
    public static AddressVO createFrom(CarpoolLineVO line) {
        // county is not set here, so it stays null; the line name serves as both title and
        // address.
        AddressVO v = new AddressVO();
        v.title = line.getName();
        v.address = line.getName();
        v.city = line.getCityName();
        v.adCode = line.getAdCode();
        v.lat = line.getCenterLat();
        v.lng = line.getCenterLng();
        return v;
    }

    /**
     * The device's own position as located.
     */
    public static AddressVO createFrom(AMapLocation location) {
        AddressVO v = new AddressVO();
        // The located address string fills both title and address.
        v.title = location.getAddress();
        v.address = location.getAddress();
        v.city = location.getCity();
        v.county = location.getDistrict();
        v.adCode = location.getAdCode();
        v.lat = location.getLatitude();
        v.lng = location.getLongitude();
        return v;
    }

    public AddressEntity toEntity() {
        // A new entity on each call, so changing this object later leaves it as it was.
        AddressEntity entity = new AddressEntity();
        entity.setType(type);
        entity.setAddressTitle(title);
        entity.setAddress(address);
        entity.setCity(city);
        entity.setDistrict(county);
        entity.setAdCode(adCode);
        entity.setLat(lat);
        entity.setLng(lng);
        return entity;
    }

    /**
     * Builds a new LatLng on each call from the current lat and lng.
     */
    public LatLng getLatlng() {
        return new LatLng(lat, lng);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the same field as getCity.
     */
    public String getCityName() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
