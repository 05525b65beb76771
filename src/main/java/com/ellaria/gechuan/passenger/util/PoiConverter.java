package com.ellaria.gechuan.passenger.util;

import com.amap.api.services.core.PoiItem;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;

public class PoiConverter {

    /** A place found by the search as an address: its name as the title, its street as the address. */
    public static AddressEntity toAddressEntity(PoiItem poi) {
        AddressEntity address = new AddressEntity();
        address.setAddressTitle(poi.getTitle());
        address.setAddress(poi.getSnippet());
        address.setAdCode(poi.getAdCode());
        address.setProvince(poi.getProvinceName());
        address.setCity(poi.getCityName());
        address.setDistrict(poi.getAdName());
        address.setLat(poi.getLatLonPoint().getLatitude());
        address.setLng(poi.getLatLonPoint().getLongitude());
        return address;
    }
}
