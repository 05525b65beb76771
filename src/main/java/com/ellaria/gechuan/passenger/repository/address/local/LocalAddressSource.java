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

import m.c;

/**
 * History, home and company addresses survive restarts through preferences. City, location and the
 * departure, pickup and destination points live only in this instance.
 */
public class LocalAddressSource implements AddressDataSource {
    /**
     * Package-visible because LocalAddressSourceMembersInjector assigns it directly; making it
     * private or final breaks that injector.
     */
    PreferenceHelper preferences;
    private List<AddressEntity> historyAddresses;
    private AddressEntity homeAddress;
    private AddressEntity companyAddress;
    private String city;
    private LatLng location;
    private AddressEntity departureAddress, pickupAddress, destinationAddress;

    LocalAddressSource(PreferenceHelper preferences) {
        this.preferences = preferences;
    }

    @Override public c<List<AddressEntity>> searchAddresses(String keyword) {
        return null;
    }

    @Override public c<List<AddressEntity>> getHistoryAddresses() {
        // History is read from preferences once and then served from memory.
        if (historyAddresses != null) {
            return c.z(historyAddresses);
        }
        if ((historyAddresses = preferences.getList(HISTORY_ADDRESSES, AddressEntity.class)) != null) {
            return c.z(historyAddresses);
        }
        return c.o();
    }

    @Override public c<List<CarEntity>> getCars(ServiceType chauffeured, double latt, double longt) {
        return null;
    }

    @Override public void setCity(String city) {
        this.city = city;
    }

    @Override public void addHistoryAddress(AddressEntity premise) {
        // Load persisted history before changing it, so an add never overwrites stored entries
        // with a fresh list.
        if (historyAddresses == null) {
            historyAddresses = preferences.getList(HISTORY_ADDRESSES, AddressEntity.class);
        }
        if (historyAddresses == null) {
            historyAddresses = new ArrayList<>();
        }
        // Entries are matched by title only. A repeated title returns at once, without moving the
        // existing entry to the front or persisting.
        for (int i = 0; i < historyAddresses.size(); i++) {
            if (historyAddresses.get(i).getAddressTitle().equals(premise.getAddressTitle())) {
                return;
            }
        }
        // Newest first, capped at 10. An 11th add drops the entry at index 10, the oldest.
        historyAddresses.add(0, premise);
        if (historyAddresses.size() > 10) {
            historyAddresses.remove(10);
        }
        // The whole list is rewritten on every successful add.
        preferences.putList(HISTORY_ADDRESSES, historyAddresses);
    }

    @Override public c<LatLng> getLocation() {
        if (location != null) {
            return c.z(location);
        }
        return c.o();
    }

    @Override public void setDeparture(AddressEntity address) {
        departureAddress = address;
    }

    @Override public void setPickup(AddressEntity address) {
        pickupAddress = address;
    }

    /**
     * Clears home, company and history in both memory and preferences. City, location and trip
     * points are left untouched.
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

    @Override public c<List<AirportEntity>> getAirports(String city) {
        return null;
    }

    @Override public void clearHomeAndCompany() {
        setHomeAddress(null);
        setCompanyAddress(null);
    }

    @Override public c<AddressEntity> getDestination() {
        if (destinationAddress != null) {
            return c.z(destinationAddress);
        }
        return c.o();
    }

    @Override public c<AddressEntity> getHomeAddress() {
        if (homeAddress != null) {
            return c.z(homeAddress);
        }
        // Stays null when preferences hold nothing. A later call then reads preferences again,
        // because only a non-null value is cached.
        homeAddress = preferences.getObject(HOME_ADDRESS, AddressEntity.class);
        return c.z(homeAddress);
    }

    @Override public c<String> getCity() {
        if (city != null) {
            return c.z(city);
        }
        return c.o();
    }

    @Override public c<AddressEntity> getPickup() {
        if (pickupAddress != null) {
            return c.z(pickupAddress);
        }
        return c.o();
    }

    @Override public void setLocation(LatLng location) {
        this.location = location;
    }

    /**
     * Memory and preferences are written together so getHomeAddress's lazy read stays consistent.
     * Passing null erases the stored value.
     */
    @Override public c<AddressEntity> setHomeAddress(AddressEntity address) {
        homeAddress = address;
        preferences.putObject(HOME_ADDRESS, address);
        return null;
    }

    @Override public c<AddressEntity> getCompanyAddress() {
        if (companyAddress != null) {
            return c.z(companyAddress);
        }
        companyAddress = preferences.getObject(COMPANY_ADDRESS, AddressEntity.class);
        return c.z(companyAddress);
    }

    @Override public void setDestination(AddressEntity premise) {
        destinationAddress = premise;
    }

    @Override public c<AddressEntity> setCompanyAddress(AddressEntity address) {
        companyAddress = address;
        preferences.putObject(COMPANY_ADDRESS, address);
        return null;
    }

    @Override public c<AddressEntity> getDeparture() {
        if (departureAddress != null) {
            return c.z(departureAddress);
        }
        return c.o();
    }

    /**
     * Preference keys: changing any of these strings orphans data already stored under the old
     * key.
     */
    private static final String HISTORY_ADDRESSES = "AddressLocalSource#HISTORY_ADDRESSES";
    private static final String HOME_ADDRESS = "AddressLocalSource#HOME_ADDRESS";
    private static final String COMPANY_ADDRESS = "AddressLocalSource#COMPANY_ADDRESS";
}
