package com.ellaria.gechuan.passenger.repository.address;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.data.entity.AirportEntity;
import com.ellaria.gechuan.passenger.data.entity.CarEntity;

import java.util.List;

import m.c;

/**
 * Shared by LocalAddressSource (in-memory and preference state), RemoteAddressSource (API calls)
 * and AddressRepository, which routes each call to one or both of them. Each source meaningfully
 * answers only the calls it backs.
 */
public interface AddressDataSource {
    c<List<AddressEntity>> searchAddresses(String keyword);

    c<List<AddressEntity>> getHistoryAddresses();

    c<List<CarEntity>> getCars(ServiceType chauffeured, double latt, double longt);

    void setCity(String city);

    void addHistoryAddress(AddressEntity premise);

    c<LatLng> getLocation();

    void setDeparture(AddressEntity address);

    void setPickup(AddressEntity address);

    void clearAll();

    boolean isDestinationEmpty();

    c<List<AirportEntity>> getAirports(String city);

    void clearHomeAndCompany();

    c<AddressEntity> getDestination();

    c<AddressEntity> getHomeAddress();

    c<String> getCity();

    c<AddressEntity> getPickup();

    void setLocation(LatLng location);

    /**
     * Home and company setters return a result, unlike the other setters.
     */
    c<AddressEntity> setHomeAddress(AddressEntity address);

    c<AddressEntity> getCompanyAddress();

    void setDestination(AddressEntity premise);

    c<AddressEntity> setCompanyAddress(AddressEntity premise);

    c<AddressEntity> getDeparture();
}
