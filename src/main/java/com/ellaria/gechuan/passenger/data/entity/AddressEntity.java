/*
 * Holds one place as a plain serializable bean: its administrative names, display texts, an area
 * code and a coordinate pair. Each value is read and written with no checks and no derived values.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A place: a saved home/company address (type 0 home, 1 company), a search result, a
 * reverse-geocoded point or a history entry.
 */
public class AddressEntity implements Serializable {
    /**
     * Left unset, this reads 0, which callers cannot tell apart from a deliberately set 0.
     */
    private int type;
    private String province;
    private String city;
    private String district;
    private String address;
    private String addressTitle;
    /**
     * A string kept as given; nothing here checks its format.
     */
    private String adCode;
    /**
     * Latitude and longitude are primitives, so a place sent without coordinates reads 0.0, 0.0
     * rather than null.
     */
    private double lat;
    private double lng;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddressTitle() { return addressTitle; }
    public void setAddressTitle(String addressTitle) { this.addressTitle = addressTitle; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
}
