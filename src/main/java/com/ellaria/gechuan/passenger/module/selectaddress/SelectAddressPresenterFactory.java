package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Creates a new SelectAddressPresenter on every get(), pulling each dependency fresh from its
 * provider; nothing is cached here.
 */
public final class SelectAddressPresenterFactory implements b<SelectAddressPresenter> {
  private final a<SelectAddressPresenter> membersInjector;

  private final i.a.a<MapManager> searchServiceProvider;

  /**
   * Supplies the PassengerRepositoryImpl the presenter uses for its logged-in check.
   */
  private final i.a.a<PassengerRepositoryImpl> configProvider;

  private final i.a.a<AddressRepository> addressRepositoryProvider;

  private final i.a.a<ConfigRepository> limitRepositoryProvider;

  private final i.a.a<SelectAddressView> viewProvider;

  private final i.a.a<CarpoolRepository> carpoolRepositoryProvider;

  private final i.a.a<HomePresenter> orderManagerProvider;

  public SelectAddressPresenterFactory(
      a<SelectAddressPresenter> membersInjector,
      i.a.a<MapManager> searchServiceProvider,
      i.a.a<PassengerRepositoryImpl> configProvider,
      i.a.a<AddressRepository> addressRepositoryProvider,
      i.a.a<ConfigRepository> limitRepositoryProvider,
      i.a.a<SelectAddressView> viewProvider,
      i.a.a<CarpoolRepository> carpoolRepositoryProvider,
      i.a.a<HomePresenter> orderManagerProvider) {
    this.membersInjector = membersInjector;
    this.searchServiceProvider = searchServiceProvider;
    this.configProvider = configProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.limitRepositoryProvider = limitRepositoryProvider;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public SelectAddressPresenter get() {
    // Arguments follow SelectAddressPresenter's parameter order, with the view fifth, between the
    // limit and carpool repositories. All the types differ, so a swap fails to compile.
    return c.a(
        membersInjector,
        new SelectAddressPresenter(
            searchServiceProvider.get(),
            configProvider.get(),
            addressRepositoryProvider.get(),
            limitRepositoryProvider.get(),
            viewProvider.get(),
            carpoolRepositoryProvider.get(),
            orderManagerProvider.get()));
  }

  /**
   * Static entry that mirrors the constructor; its argument order must match it.
   */
  public static b<SelectAddressPresenter> create(
      a<SelectAddressPresenter> membersInjector,
      i.a.a<MapManager> searchServiceProvider,
      i.a.a<PassengerRepositoryImpl> configProvider,
      i.a.a<AddressRepository> addressRepositoryProvider,
      i.a.a<ConfigRepository> limitRepositoryProvider,
      i.a.a<SelectAddressView> viewProvider,
      i.a.a<CarpoolRepository> carpoolRepositoryProvider,
      i.a.a<HomePresenter> orderManagerProvider) {
    return new SelectAddressPresenterFactory(
        membersInjector,
        searchServiceProvider,
        configProvider,
        addressRepositoryProvider,
        limitRepositoryProvider,
        viewProvider,
        carpoolRepositoryProvider,
        orderManagerProvider);
  }
}
