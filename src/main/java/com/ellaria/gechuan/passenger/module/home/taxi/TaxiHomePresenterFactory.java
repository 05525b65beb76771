/*
 * Creates a new TaxiHomePresenter on every get(): it takes one instance from each of seven
 * providers in constructor order, then runs the members injector on the finished object before
 * returning it. Because injection happens after construction, injected fields such as cache are
 * still unset while the constructor runs. create() is a static shortcut to the constructor, used
 * by DaggerTaxiHomeComponent.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TaxiHomePresenterFactory implements Factory<TaxiHomePresenter> {
  /**
   * Applied to each presenter after construction to set the fields that are not passed to the
   * constructor.
   */
  private final MembersInjector<TaxiHomePresenter> membersInjector;

  private final Provider<TaxiHomeView> taxiHomeViewProvider;

  private final Provider<MapManager> locationProvider;

  private final Provider<AddressRepository> addressStoreProvider;

  private final Provider<PassengerRepositoryImpl> configRepoProvider;

  private final Provider<OrderRepositoryImpl> taxiRepoProvider;

  private final Provider<FlightModel> resourceRepoProvider;

  private final Provider<HomePresenter> orderManagerProvider;

  public TaxiHomePresenterFactory(
      MembersInjector<TaxiHomePresenter> membersInjector,
      Provider<TaxiHomeView> taxiHomeViewProvider,
      Provider<MapManager> locationProvider,
      Provider<AddressRepository> addressStoreProvider,
      Provider<PassengerRepositoryImpl> configRepoProvider,
      Provider<OrderRepositoryImpl> taxiRepoProvider,
      Provider<FlightModel> resourceRepoProvider,
      Provider<HomePresenter> orderManagerProvider) {
    this.membersInjector = membersInjector;
    this.taxiHomeViewProvider = taxiHomeViewProvider;
    this.locationProvider = locationProvider;
    this.addressStoreProvider = addressStoreProvider;
    this.configRepoProvider = configRepoProvider;
    this.taxiRepoProvider = taxiRepoProvider;
    this.resourceRepoProvider = resourceRepoProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  /**
   * No caching: each call builds a new presenter and calls get() on every provider again.
   */
  @Override
  public TaxiHomePresenter get() {
    // The provider order must match the constructor's parameter order.
    TaxiHomePresenter presenter =
        new TaxiHomePresenter(
            taxiHomeViewProvider.get(),
            locationProvider.get(),
            addressStoreProvider.get(),
            configRepoProvider.get(),
            taxiRepoProvider.get(),
            resourceRepoProvider.get(),
            orderManagerProvider.get());
    // Runs before the presenter is returned, so callers never see a presenter whose injected
    // fields are unset.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<TaxiHomePresenter> create(
      MembersInjector<TaxiHomePresenter> membersInjector,
      Provider<TaxiHomeView> taxiHomeViewProvider,
      Provider<MapManager> locationProvider,
      Provider<AddressRepository> addressStoreProvider,
      Provider<PassengerRepositoryImpl> configRepoProvider,
      Provider<OrderRepositoryImpl> taxiRepoProvider,
      Provider<FlightModel> resourceRepoProvider,
      Provider<HomePresenter> orderManagerProvider) {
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
