/*
 * Keeps address state on the device. History, home and company addresses live in memory fields and
 * are also written through PreferenceHelper, while city, current location and the departure,
 * pickup and destination points are held in memory only. Reads serve the in-memory value first,
 * load from preferences on a miss and cache what they load. Unset trip points, city and location
 * come back as an empty Observable. Home and company come back as an Observable that may emit
 * null, which AddressRepository filters out before asking the network.
 */
package com.ellaria.gechuan.passenger.repository.address.local;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.repository.address.AddressDataSource;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.data.entity.AirportEntity;
import com.ellaria.gechuan.passenger.data.entity.CarEntity;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class LocalAddressSource implements AddressDataSource {
    /**
     * Package-private so LocalAddressSourceMembersInjector can assign it after construction.
     */
    PreferenceHelper preferences;
    private List<AddressEntity> historyAddresses;
    private AddressEntity homeAddress;
    private AddressEntity companyAddress;
    private String city;
    private LatLng location;
    private AddressEntity departureAddress, pickupAddress, destinationAddress;

    /**
     * Package-private, so instances are made from within this package, such as by
     * LocalAddressSourceFactory.
     */
    LocalAddressSource(PreferenceHelper preferences) {
        this.preferences = preferences;
    }

    @Override public Observable<List<AddressEntity>> searchAddresses(String keyword) {
        return null;
    }

    @Override public Observable<List<AddressEntity>> getHistoryAddresses() {
        if (historyAddresses != null) {
            return Observable.just(historyAddresses);
        }
        // A list loaded from preferences is kept in the field, so the next call skips the
        // preference read; a null result counts as no history and gives an empty Observable.
        if ((historyAddresses = preferences.getList(HISTORY_ADDRESSES, AddressEntity.class)) != null) {
            return Observable.just(historyAddresses);
        }
        return Observable.empty();
    }

    @Override public Observable<List<CarEntity>> getCars(ServiceType chauffeured, double latt, double longt) {
        return null;
    }

    @Override public void setCity(String city) {
        this.city = city;
    }

    @Override public void addHistoryAddress(AddressEntity premise) {
        if (historyAddresses == null) {
            historyAddresses = preferences.getList(HISTORY_ADDRESSES, AddressEntity.class);
        }
        if (historyAddresses == null) {
            historyAddresses = new ArrayList<>();
        }
        // Duplicates are matched by address title only; a repeated title returns early, leaving
        // the list order and the stored preferences untouched.
        for (int i = 0; i < historyAddresses.size(); i++) {
            if (historyAddresses.get(i).getAddressTitle().equals(premise.getAddressTitle())) {
                return;
            }
        }
        // The newest entry goes to the front and the list is capped at 10: with 10 entries stored,
        // adding one gives 11, and index 10, the oldest, is removed, leaving 10.
        historyAddresses.add(0, premise);
        if (historyAddresses.size() > 10) {
            historyAddresses.remove(10);
        }
        // The whole list is rewritten to preferences on each accepted addition.
        preferences.putList(HISTORY_ADDRESSES, historyAddresses);
    }

    @Override public Observable<LatLng> getLocation() {
        if (location != null) {
            return Observable.just(location);
        }
        return Observable.empty();
    }

    @Override public void setDeparture(AddressEntity address) {
        departureAddress = address;
    }

    @Override public void setPickup(AddressEntity address) {
        pickupAddress = address;
    }

    /**
     * Clears home, company and history both in memory and in preferences; city, location and the
     * trip points are left as they are.
     */
    @Override public void clearAll() {
        setHomeAddress(null);
        setCompanyAddress(null);
        historyAddresses = null;
        preferences.putList(HISTORY_ADDRESSES, null);
    }

    @Override public boolean isDestinationEmpty() {
        return destinationAddress == null;
    }

    @Override public Observable<List<AirportEntity>> getAirports(String city) {
        return null;
    }

    @Override public void clearHomeAndCompany() {
        setHomeAddress(null);
        setCompanyAddress(null);
    }

    @Override public Observable<AddressEntity> getDestination() {
        if (destinationAddress != null) {
            return Observable.just(destinationAddress);
        }
        return Observable.empty();
    }

    @Override public Observable<AddressEntity> getHomeAddress() {
        if (homeAddress != null) {
            return Observable.just(homeAddress);
        }
        // Whatever preferences return is cached and emitted, even null; a null field means the
        // next call reads preferences again.
        homeAddress = preferences.getObject(HOME_ADDRESS, AddressEntity.class);
        return Observable.just(homeAddress);
    }

    @Override public Observable<String> getCity() {
        if (city != null) {
            return Observable.just(city);
        }
        return Observable.empty();
    }

    @Override public Observable<AddressEntity> getPickup() {
        if (pickupAddress != null) {
            return Observable.just(pickupAddress);
        }
        return Observable.empty();
    }

    @Override public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override public Observable<AddressEntity> setHomeAddress(AddressEntity address) {
        homeAddress = address;
        preferences.putObject(HOME_ADDRESS, address);
        // The callers in this code use this only for the write, from doOnNext or the clear
        // methods, and ignore the returned value.
        return null;
    }

    @Override public Observable<AddressEntity> getCompanyAddress() {
        if (companyAddress != null) {
            return Observable.just(companyAddress);
        }
        companyAddress = preferences.getObject(COMPANY_ADDRESS, AddressEntity.class);
        return Observable.just(companyAddress);
    }

    @Override public void setDestination(AddressEntity premise) {
        destinationAddress = premise;
    }

    @Override public Observable<AddressEntity> setCompanyAddress(AddressEntity address) {
        companyAddress = address;
        preferences.putObject(COMPANY_ADDRESS, address);
        return null;
    }

    @Override public Observable<AddressEntity> getDeparture() {
        if (departureAddress != null) {
            return Observable.just(departureAddress);
        }
        return Observable.empty();
    }

    /**
     * Preference keys; renaming one leaves data stored under the old key unread.
     */
    private static final String HISTORY_ADDRESSES = "AddressLocalSource#HISTORY_ADDRESSES";
    private static final String HOME_ADDRESS = "AddressLocalSource#HOME_ADDRESS";
    private static final String COMPANY_ADDRESS = "AddressLocalSource#COMPANY_ADDRESS";
}
