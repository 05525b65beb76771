/*
 * Network-backed AddressDataSource: keyword search, nearby cars and home and company addresses go
 * through PassengerApi, and the airport list goes through OrderService. Home and company share the
 * same two endpoints and are told apart by an int type, 0 for home and 1 for company. Calls that
 * concern on-device state are no-ops or return fixed values, and AddressRepository sends only the
 * network calls here.
 */
package com.ellaria.gechuan.passenger.repository.address.remote;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.repository.address.AddressDataSource;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.data.entity.AirportEntity;
import com.ellaria.gechuan.passenger.data.entity.CarEntity;

import java.util.List;

import rx.Observable;

public class RemoteAddressSource implements AddressDataSource {
    private final OrderService apiSource;
    private PassengerApi apiClient;

    public RemoteAddressSource(PassengerApi passengerApi, OrderService orderService) {
        apiClient = passengerApi;
        apiSource = orderService;
    }

    @Override public Observable<List<AddressEntity>> searchAddresses(String keyword) {
        return apiClient.getAddressList(keyword);
    }

    @Override public Observable<List<AddressEntity>> getHistoryAddresses() {
        return Observable.empty();
    }

    @Override public Observable<List<CarEntity>> getCars(ServiceType chauffeured, double latt, double longt) {
        // The ServiceType is turned into its code with ServiceType.getCode before the request; the
        // two doubles go through unchanged in the order given.
        return apiClient.getNearbyCars(ServiceType.getCode(chauffeured), latt, longt);
    }

    @Override public void setCity(String city) {

    }

    @Override public void addHistoryAddress(AddressEntity premise) {

    }

    @Override public Observable<LatLng> getLocation() {
        return null;
    }

    @Override public void setDeparture(AddressEntity address) {

    }

    @Override public void setPickup(AddressEntity address) {

    }

    @Override public void clearAll() {

    }

    @Override public boolean isDestinationEmpty() {
        return false;
    }

    @Override public Observable<List<AirportEntity>> getAirports(String city) {
        // The airport request body is a JSON object with a single "city" field holding the given
        // city.
        JSONObject jo = new JSONObject();
        jo.put("city", city);
        return apiSource.listAirports(jo);
    }

    @Override public void clearHomeAndCompany() {

    }

    @Override public Observable<AddressEntity> getDestination() {
        return Observable.empty();
    }

    @Override public Observable<AddressEntity> getHomeAddress() {
        return apiClient.getAddressInfo(0);
    }

    @Override public Observable<String> getCity() {
        return null;
    }

    @Override public Observable<AddressEntity> getPickup() {
        return Observable.empty();
    }

    @Override public void setLocation(LatLng location) {

    }

    @Override public Observable<AddressEntity> setHomeAddress(AddressEntity address) {
        // The address fields are read straight off the argument, so it must not be null; the call
        // takes longitude before latitude, the reverse of the order getCars passes them.
        return apiClient.addAddress(0, address.getProvince(), address.getCity(), address.getAddress(), address.getAddressTitle(), address.getLng(), address.getLat(), address.getAdCode());
    }

    @Override public Observable<AddressEntity> getCompanyAddress() {
        return apiClient.getAddressInfo(1);
    }

    @Override public void setDestination(AddressEntity premise) {

    }

    @Override public Observable<AddressEntity> setCompanyAddress(AddressEntity address) {
        // Same request as setHomeAddress, with type 1 in place of 0, matching the type
        // getCompanyAddress reads.
        return apiClient.addAddress(1, address.getProvince(), address.getCity(), address.getAddress(), address.getAddressTitle(), address.getLng(), address.getLat(), address.getAdCode());
    }

    @Override public Observable<AddressEntity> getDeparture() {
        return Observable.empty();
    }
}
