package com.ellaria.gechuan.passenger.module.map;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Builds a new MapPresenter on every get(), taking a fresh value from each provider, then passes
 * the instance with membersInjector to c.a. create() only wraps the constructor.
 */
public final class MapPresenter_Factory implements b<MapPresenter> {
    private final a<MapPresenter> membersInjector;
    private final i.a.a<MapView2> mapViewProvider;
    private final i.a.a<AddressRepository> locationSourceProvider;
    private final i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider;
    private final i.a.a<FlightModel> routeRepositoryProvider;
    private final i.a.a<HomePresenter> orderStoreProvider;
    private final i.a.a<MapManager> mapHelperProvider;
    private final i.a.a<PreferenceHelper> preferencesProvider;

    public MapPresenter_Factory(a<MapPresenter> membersInjector,
                                i.a.a<MapView2> mapViewProvider,
                                i.a.a<AddressRepository> locationSourceProvider,
                                i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider,
                                i.a.a<FlightModel> routeRepositoryProvider,
                                i.a.a<HomePresenter> orderStoreProvider,
                                i.a.a<MapManager> mapHelperProvider,
                                i.a.a<PreferenceHelper> preferencesProvider) {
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
        // Arguments must stay in MapPresenter's parameter order. The preferences passed here are
        // not stored; the members injector holds its own preferences provider, and that is what
        // sets the field.
        MapPresenter presenter = new MapPresenter(
                mapViewProvider.get(),
                locationSourceProvider.get(),
                passengerRepositoryProvider.get(),
                routeRepositoryProvider.get(),
                orderStoreProvider.get(),
                mapHelperProvider.get(),
                preferencesProvider.get());
        // Runs after construction, so nothing in the constructor can rely on the preferences
        // field.
        c.a(membersInjector, presenter);
        return presenter;
    }

    public static b<MapPresenter> create(a<MapPresenter> membersInjector,
                                         i.a.a<MapView2> mapViewProvider,
                                         i.a.a<AddressRepository> locationSourceProvider,
                                         i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider,
                                         i.a.a<FlightModel> routeRepositoryProvider,
                                         i.a.a<HomePresenter> orderStoreProvider,
                                         i.a.a<MapManager> mapHelperProvider,
                                         i.a.a<PreferenceHelper> preferencesProvider) {
        return new MapPresenter_Factory(
                membersInjector, mapViewProvider, locationSourceProvider, passengerRepositoryProvider, routeRepositoryProvider, orderStoreProvider, mapHelperProvider, preferencesProvider);
    }
}
