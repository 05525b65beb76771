/*
 * Address operations shared by the repository, the preference-backed local source and the
 * network-backed remote source, so each implementation answers the same calls: keyword search,
 * recent history, nearby cars, city and current location, the departure, pickup and destination of
 * a trip, saved home and company addresses, and airports by city. Reads return rx Observables, so
 * callers subscribe to get a value. The trip-point setters return nothing, while saving a home or
 * company address returns an Observable of the saved address.
 */
package com.ellaria.gechuan.passenger.repository.address;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.data.entity.AirportEntity;
import com.ellaria.gechuan.passenger.data.entity.CarEntity;

import java.util.List;

import rx.Observable;

public interface AddressDataSource {
    Observable<List<AddressEntity>> searchAddresses(String keyword);

    Observable<List<AddressEntity>> getHistoryAddresses();

    Observable<List<CarEntity>> getCars(ServiceType chauffeured, double latt, double longt);

    void setCity(String city);

    void addHistoryAddress(AddressEntity premise);

    Observable<LatLng> getLocation();

    void setDeparture(AddressEntity address);

    void setPickup(AddressEntity address);

    void clearAll();

    boolean isDestinationEmpty();

    Observable<List<AirportEntity>> getAirports(String city);

    void clearHomeAndCompany();

    Observable<AddressEntity> getDestination();

    Observable<AddressEntity> getHomeAddress();

    Observable<String> getCity();

    Observable<AddressEntity> getPickup();

    void setLocation(LatLng location);

    Observable<AddressEntity> setHomeAddress(AddressEntity address);

    Observable<AddressEntity> getCompanyAddress();

    void setDestination(AddressEntity premise);

    Observable<AddressEntity> setCompanyAddress(AddressEntity premise);

    Observable<AddressEntity> getDeparture();
}
