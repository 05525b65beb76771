/*
 * Dagger factory for MapPresenter: it holds a MembersInjector and one Provider per constructor
 * argument. Because get() runs the members injector straight after the constructor, the
 * preferences field is filled before any caller receives the presenter, and resume() depends on
 * that field.
 */
package com.ellaria.gechuan.passenger.module.map;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new MapPresenter on every get(), taking a fresh value from each provider, then passes
 * the instance with membersInjector to MembersInjectors.injectMembers. create() only wraps the constructor.
 */
public final class MapPresenter_Factory implements Factory<MapPresenter> {
    /**
     * Applied in get() immediately after construction; it sets the fields the constructor does not
     * assign, including preferences.
     */
    private final MembersInjector<MapPresenter> membersInjector;
    private final Provider<MapView2> mapViewProvider;
    private final Provider<AddressRepository> locationSourceProvider;
    private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;
    private final Provider<FlightModel> routeRepositoryProvider;
    /**
     * HomePresenter and PassengerRepositoryImpl also reach the presenter a second way, through the
     * membersInjector's own providers and its BasePresenterInjector calls.
     */
    private final Provider<HomePresenter> orderStoreProvider;
    private final Provider<MapManager> mapHelperProvider;
    /**
     * Its value is passed to the constructor; the preferences field itself is assigned by the
     * membersInjector from its own provider.
     */
    private final Provider<PreferenceHelper> preferencesProvider;

    public MapPresenter_Factory(MembersInjector<MapPresenter> membersInjector,
                                Provider<MapView2> mapViewProvider,
                                Provider<AddressRepository> locationSourceProvider,
                                Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
                                Provider<FlightModel> routeRepositoryProvider,
                                Provider<HomePresenter> orderStoreProvider,
                                Provider<MapManager> mapHelperProvider,
                                Provider<PreferenceHelper> preferencesProvider) {
        this.membersInjector = membersInjector;
        this.mapViewProvider = mapViewProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.routeRepositoryProvider = routeRepositoryProvider;
        this.orderStoreProvider = orderStoreProvider;
        this.mapHelperProvider = mapHelperProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MapPresenter get() {
        // Each provider is called once per get(); whether it returns a shared instance depends on
        // how it was bound.
        MapPresenter presenter = new MapPresenter(
                mapViewProvider.get(),
                locationSourceProvider.get(),
                passengerRepositoryProvider.get(),
                routeRepositoryProvider.get(),
                orderStoreProvider.get(),
                mapHelperProvider.get(),
                preferencesProvider.get());
        // Must follow construction and come before the return, or the caller would get a presenter
        // whose preferences field is still null.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    public static Factory<MapPresenter> create(MembersInjector<MapPresenter> membersInjector,
                                         Provider<MapView2> mapViewProvider,
                                         Provider<AddressRepository> locationSourceProvider,
                                         Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
                                         Provider<FlightModel> routeRepositoryProvider,
                                         Provider<HomePresenter> orderStoreProvider,
                                         Provider<MapManager> mapHelperProvider,
                                         Provider<PreferenceHelper> preferencesProvider) {
        return new MapPresenter_Factory(
                membersInjector, mapViewProvider, locationSourceProvider, passengerRepositoryProvider, routeRepositoryProvider, orderStoreProvider, mapHelperProvider, preferencesProvider);
    }
}
