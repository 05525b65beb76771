/*
 * Builds a new CarpoolHomePresenter on each get(). It reads one value from each of nine providers,
 * passes them to the constructor in field order, then runs the members injector on the new
 * instance. The providers are stored as given and read only inside get(), so whether calls share
 * dependencies depends on how each provider is scoped.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CarpoolPresenterFactory implements Factory<CarpoolHomePresenter> {
  private final MembersInjector<CarpoolHomePresenter> membersInjector;

  private final Provider<CarpoolView> viewProvider;

  private final Provider<MapManager> carpoolRepositoryProvider;

  private final Provider<PassengerRepositoryImpl> userRepositoryProvider;

  private final Provider<OrderRepositoryImpl> networkClientProvider;

  private final Provider<HomePresenter> cacheProvider;

  private final Provider<CarpoolRepository> configProvider;

  private final Provider<AddressRepository> orderProvider;

  private final Provider<FlightModel> locationProvider;

  private final Provider<ConfigRepository> storageProvider;

  /**
   * Argument order matters: get() passes the provider values to CarpoolHomePresenter by position,
   * so these types must line up with that constructor's parameters.
   */
  public CarpoolPresenterFactory(MembersInjector<CarpoolHomePresenter> membersInjector,
      Provider<CarpoolView> viewProvider,
      Provider<MapManager> carpoolRepositoryProvider,
      Provider<PassengerRepositoryImpl> userRepositoryProvider,
      Provider<OrderRepositoryImpl> networkClientProvider,
      Provider<HomePresenter> cacheProvider,
      Provider<CarpoolRepository> configProvider,
      Provider<AddressRepository> orderProvider,
      Provider<FlightModel> locationProvider,
      Provider<ConfigRepository> storageProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkClientProvider = networkClientProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.orderProvider = orderProvider;
    this.locationProvider = locationProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Static entry point that forwards its arguments to the constructor in the same order.
   */
  public static Factory<CarpoolHomePresenter> create(MembersInjector<CarpoolHomePresenter> membersInjector,
      Provider<CarpoolView> viewProvider,
      Provider<MapManager> carpoolRepositoryProvider,
      Provider<PassengerRepositoryImpl> userRepositoryProvider,
      Provider<OrderRepositoryImpl> networkClientProvider,
      Provider<HomePresenter> cacheProvider,
      Provider<CarpoolRepository> configProvider,
      Provider<AddressRepository> orderProvider,
      Provider<FlightModel> locationProvider,
      Provider<ConfigRepository> storageProvider) {
    return new CarpoolPresenterFactory(
        membersInjector, viewProvider, carpoolRepositoryProvider, userRepositoryProvider, networkClientProvider, cacheProvider, configProvider, orderProvider, locationProvider, storageProvider);
  }

  @Override
  public CarpoolHomePresenter get() {
    // Construction happens before member injection, so fields set by the injector are not yet
    // available inside the presenter's constructor.
    MembersInjector<CarpoolHomePresenter> injector = membersInjector;
    CarpoolHomePresenter presenter = new CarpoolHomePresenter(viewProvider.get(), carpoolRepositoryProvider.get(), userRepositoryProvider.get(), networkClientProvider.get(), cacheProvider.get(), configProvider.get(), orderProvider.get(), locationProvider.get(), storageProvider.get());
    // Hands the new presenter to the injector given at construction before it is returned.
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }
}
