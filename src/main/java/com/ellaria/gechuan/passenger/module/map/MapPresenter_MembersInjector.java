/*
 * Dagger members injector for MapPresenter. injectMembers rejects a null instance, passes the
 * HomePresenter and PassengerRepositoryImpl providers to BasePresenterInjector, and then sets
 * preferences from its provider. MapPresenter_Factory calls it right after constructing each
 * presenter.
 */
package com.ellaria.gechuan.passenger.module.map;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
    private final Provider<HomePresenter> orderStoreProvider;
    private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;
    private final Provider<PreferenceHelper> preferencesProvider;

    public MapPresenter_MembersInjector(
            Provider<HomePresenter> orderStoreProvider,
            Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
            Provider<PreferenceHelper> preferencesProvider) {
        this.orderStoreProvider = orderStoreProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(MapPresenter instance) {
        // A null instance fails here with a clear message instead of failing later inside a
        // helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterInjector.injectRemotePresenter(instance, orderStoreProvider);
        BasePresenterInjector.injectUserPresenter(instance, passengerRepositoryProvider);
        // Takes a new value from the provider on each call; this is the field resume() reads the
        // saved center from.
        instance.preferences = preferencesProvider.get();
    }

    public static MembersInjector<MapPresenter> create(
            Provider<HomePresenter> orderStoreProvider,
            Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
            Provider<PreferenceHelper> preferencesProvider) {
        return new MapPresenter_MembersInjector(
                orderStoreProvider, passengerRepositoryProvider, preferencesProvider);
    }
}
