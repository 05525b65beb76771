/*
 * Puts one AddressDataSource in front of a local and a remote one and sends each call to one of
 * them. Keyword search, nearby cars, airports and saving home or company go to the remote source,
 * while history, city, location, trip points and clearing go to the local one. Home and company
 * reads check the local copy first and fall back to the network, writing what the network returns
 * back into the local source. The city falls back to the current map location when none is stored.
 * No state is kept here beyond the three collaborators.
 */
package com.ellaria.gechuan.passenger.repository.address;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.repository.address.local.LocalAddressSource;
import com.ellaria.gechuan.passenger.repository.address.remote.RemoteAddressSource;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.data.entity.AirportEntity;
import com.ellaria.gechuan.passenger.data.entity.CarEntity;
import com.ellaria.gechuan.passenger.location.MapManager;

import java.util.List;

import rx.Observable;

public class AddressRepository implements AddressDataSource {
    private final AddressDataSource localSource;
    private final AddressDataSource remoteSource;
    /**
     * Used only by getCity, as the fallback that supplies the city from the current map location.
     */
    private final MapManager locationRepository;

    public AddressRepository(LocalAddressSource localSource,
                               RemoteAddressSource remoteSource,
                               MapManager locationRepository) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.locationRepository = locationRepository;
    }

    @Override public Observable<List<AddressEntity>> searchAddresses(String keyword) {
        return remoteSource.searchAddresses(keyword);
    }

    @Override public Observable<List<AddressEntity>> getHistoryAddresses() {
        return localSource.getHistoryAddresses();
    }

    @Override public Observable<List<CarEntity>> getCars(ServiceType chauffeured, double latt, double longt) {
        return remoteSource.getCars(chauffeured, latt, longt);
    }

    @Override public void setCity(String city) {
        localSource.setCity(city);
    }

    @Override public void addHistoryAddress(AddressEntity premise) {
        localSource.addHistoryAddress(premise);
    }

    @Override public Observable<LatLng> getLocation() {
        return localSource.getLocation();
    }

    @Override public void setDeparture(AddressEntity address) {
        localSource.setDeparture(address);
    }

    @Override public void setPickup(AddressEntity address) {
        localSource.setPickup(address);
    }

    @Override public void clearAll() {
        localSource.clearAll();
    }

    @Override public boolean isDestinationEmpty() {
        return localSource.isDestinationEmpty();
    }

    @Override public Observable<List<AirportEntity>> getAirports(String city) {
        return remoteSource.getAirports(city);
    }

    @Override public void clearHomeAndCompany() {
        localSource.clearHomeAndCompany();
    }

    @Override public Observable<AddressEntity> getDestination() {
        return localSource.getDestination();
    }

    @Override public Observable<AddressEntity> getHomeAddress() {
        // concat subscribes to the remote call only after the local one completes, and takeFirst
        // drops the null the local source emits when nothing is stored. For example, a stored home
        // address is emitted at once and the network is never asked, while a missing one triggers
        // the remote fetch, whose result is cached locally. If neither gives a non-null value, the
        // stream completes without emitting.
        return Observable.concat(localSource.getHomeAddress(), remoteSource.getHomeAddress().doOnNext(localSource::setHomeAddress)).takeFirst(c -> c != null);
    }

    @Override public Observable<String> getCity() {
        // switchIfEmpty subscribes to the map location only when no city is held locally; the city
        // found there is stored through setCity, so later calls are answered from memory.
        return localSource.getCity()
                .switchIfEmpty(locationRepository.getLocation().map(AMapLocation::getCity).doOnNext(this::setCity));
    }

    @Override public Observable<AddressEntity> getPickup() {
        return localSource.getPickup();
    }

    @Override public void setLocation(LatLng location) {
        localSource.setLocation(location);
    }

    @Override public Observable<AddressEntity> setHomeAddress(AddressEntity address) {
        // Saving goes to the remote source. The saved address is then written to the local copy.
        return remoteSource.setHomeAddress(address).doOnNext(localSource::setHomeAddress);
    }

    @Override public Observable<AddressEntity> getCompanyAddress() {
        // Same local-then-remote lookup as getHomeAddress, caching a fetched company address
        // locally.
        return Observable.concat(localSource.getCompanyAddress(),
                remoteSource.getCompanyAddress().doOnNext(localSource::setCompanyAddress)).takeFirst(c -> c != null);
    }

    @Override public void setDestination(AddressEntity premise) {
        localSource.setDestination(premise);
    }

    @Override public Observable<AddressEntity> setCompanyAddress(AddressEntity premise) {
        return remoteSource.setCompanyAddress(premise);
    }

    @Override public Observable<AddressEntity> getDeparture() {
        return localSource.getDeparture();
    }
}
