package com.ellaria.gechuan.passenger.module.home.carpool;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;

/**
 * Builds a presenter from nine providers, then runs member injection. Each get() creates a new
 * presenter and calls get() on every provider.
 */
public final class CarpoolPresenterFactory implements b<CarpoolHomePresenter> {
  private final a<CarpoolHomePresenter> membersInjector;

  private final i.a.a<CarpoolView> viewProvider;

  /**
   * Field names differ from the types they hold; this one supplies a MapManager. Only the argument
   * order in get() decides which value reaches which constructor parameter.
   */
  private final i.a.a<MapManager> carpoolRepositoryProvider;

  private final i.a.a<PassengerRepositoryImpl> userRepositoryProvider;

  private final i.a.a<OrderRepositoryImpl> networkClientProvider;

  private final i.a.a<HomePresenter> cacheProvider;

  private final i.a.a<CarpoolRepository> configProvider;

  private final i.a.a<AddressRepository> orderProvider;

  private final i.a.a<FlightModel> locationProvider;

  private final i.a.a<ConfigRepository> storageProvider;

  public CarpoolPresenterFactory(a<CarpoolHomePresenter> membersInjector,
      i.a.a<CarpoolView> viewProvider,
      i.a.a<MapManager> carpoolRepositoryProvider,
      i.a.a<PassengerRepositoryImpl> userRepositoryProvider,
      i.a.a<OrderRepositoryImpl> networkClientProvider,
      i.a.a<HomePresenter> cacheProvider,
      i.a.a<CarpoolRepository> configProvider,
      i.a.a<AddressRepository> orderProvider,
      i.a.a<FlightModel> locationProvider,
      i.a.a<ConfigRepository> storageProvider) {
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

  public static b<CarpoolHomePresenter> create(a<CarpoolHomePresenter> membersInjector,
      i.a.a<CarpoolView> viewProvider,
      i.a.a<MapManager> carpoolRepositoryProvider,
      i.a.a<PassengerRepositoryImpl> userRepositoryProvider,
      i.a.a<OrderRepositoryImpl> networkClientProvider,
      i.a.a<HomePresenter> cacheProvider,
      i.a.a<CarpoolRepository> configProvider,
      i.a.a<AddressRepository> orderProvider,
      i.a.a<FlightModel> locationProvider,
      i.a.a<ConfigRepository> storageProvider) {
    return new CarpoolPresenterFactory(
        membersInjector, viewProvider, carpoolRepositoryProvider, userRepositoryProvider, networkClientProvider, cacheProvider, configProvider, orderProvider, locationProvider, storageProvider);
  }

  @Override
  public CarpoolHomePresenter get() {
    a<CarpoolHomePresenter> injector = membersInjector;
    // The argument order must match the CarpoolHomePresenter constructor's parameter order.
    CarpoolHomePresenter presenter = new CarpoolHomePresenter(viewProvider.get(), carpoolRepositoryProvider.get(), userRepositoryProvider.get(), networkClientProvider.get(), cacheProvider.get(), configProvider.get(), orderProvider.get(), locationProvider.get(), storageProvider.get());
    h.b.c.a(injector, presenter);
    return presenter;
  }
}
