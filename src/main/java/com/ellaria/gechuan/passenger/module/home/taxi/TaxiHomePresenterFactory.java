package com.ellaria.gechuan.passenger.module.home.taxi;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;

/**
 * Builds a TaxiHomePresenter with its constructor, then hands it to membersInjector, which sets
 * cache and the inherited members the constructor does not take.
 */
public final class TaxiHomePresenterFactory implements b<TaxiHomePresenter> {
  private final a<TaxiHomePresenter> membersInjector;

  private final i.a.a<TaxiHomeView> taxiHomeViewProvider;

  private final i.a.a<MapManager> locationProvider;

  private final i.a.a<AddressRepository> addressStoreProvider;

  private final i.a.a<PassengerRepositoryImpl> configRepoProvider;

  private final i.a.a<OrderRepositoryImpl> taxiRepoProvider;

  private final i.a.a<FlightModel> resourceRepoProvider;

  private final i.a.a<HomePresenter> orderManagerProvider;

  public TaxiHomePresenterFactory(
      a<TaxiHomePresenter> membersInjector,
      i.a.a<TaxiHomeView> taxiHomeViewProvider,
      i.a.a<MapManager> locationProvider,
      i.a.a<AddressRepository> addressStoreProvider,
      i.a.a<PassengerRepositoryImpl> configRepoProvider,
      i.a.a<OrderRepositoryImpl> taxiRepoProvider,
      i.a.a<FlightModel> resourceRepoProvider,
      i.a.a<HomePresenter> orderManagerProvider) {
    this.membersInjector = membersInjector;
    this.taxiHomeViewProvider = taxiHomeViewProvider;
    this.locationProvider = locationProvider;
    this.addressStoreProvider = addressStoreProvider;
    this.configRepoProvider = configRepoProvider;
    this.taxiRepoProvider = taxiRepoProvider;
    this.resourceRepoProvider = resourceRepoProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public TaxiHomePresenter get() {
    // Makes a new presenter on every get(). Providers are read in constructor parameter order,
    // from view first to HomePresenter last.
    TaxiHomePresenter presenter =
        new TaxiHomePresenter(
            taxiHomeViewProvider.get(),
            locationProvider.get(),
            addressStoreProvider.get(),
            configRepoProvider.get(),
            taxiRepoProvider.get(),
            resourceRepoProvider.get(),
            orderManagerProvider.get());
    // Runs after construction, so the constructor must not touch cache or inherited injected
    // members.
    h.b.c.a(membersInjector, presenter);
    return presenter;
  }

  public static b<TaxiHomePresenter> create(
      a<TaxiHomePresenter> membersInjector,
      i.a.a<TaxiHomeView> taxiHomeViewProvider,
      i.a.a<MapManager> locationProvider,
      i.a.a<AddressRepository> addressStoreProvider,
      i.a.a<PassengerRepositoryImpl> configRepoProvider,
      i.a.a<OrderRepositoryImpl> taxiRepoProvider,
      i.a.a<FlightModel> resourceRepoProvider,
      i.a.a<HomePresenter> orderManagerProvider) {
    // Arguments are passed in the same order the constructor takes them.
    return new TaxiHomePresenterFactory(
        membersInjector,
        taxiHomeViewProvider,
        locationProvider,
        addressStoreProvider,
        configRepoProvider,
        taxiRepoProvider,
        resourceRepoProvider,
        orderManagerProvider);
  }
}
