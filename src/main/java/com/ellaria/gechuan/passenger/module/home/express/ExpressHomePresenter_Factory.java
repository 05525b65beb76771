package com.ellaria.gechuan.passenger.module.home.express;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;

/**
 * Builds ExpressHomePresenter from providers. Every get() returns a new presenter.
 */
public final class ExpressHomePresenter_Factory implements b<ExpressHomePresenter> {
  private final a<ExpressHomePresenter> membersInjector;

  private final i.a.a<ExpressView> viewProvider;

  private final i.a.a<MapManager> mapRepositoryProvider;

  private final i.a.a<AddressRepository> addressRepositoryProvider;

  private final i.a.a<PassengerRepositoryImpl> carRepositoryProvider;

  private final i.a.a<OrderRepositoryImpl> orderRepositoryProvider;

  private final i.a.a<HomePresenter> stateStoreProvider;

  private final i.a.a<ConfigRepository> limitRepositoryProvider;

  /**
   * Provider order follows the ExpressHomePresenter constructor arguments.
   */
  public ExpressHomePresenter_Factory(a<ExpressHomePresenter> membersInjector,
      i.a.a<ExpressView> viewProvider, i.a.a<MapManager> mapRepositoryProvider,
      i.a.a<AddressRepository> addressRepositoryProvider,
      i.a.a<PassengerRepositoryImpl> carRepositoryProvider,
      i.a.a<OrderRepositoryImpl> orderRepositoryProvider,
      i.a.a<HomePresenter> stateStoreProvider, i.a.a<ConfigRepository> limitRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.limitRepositoryProvider = limitRepositoryProvider;
  }

  @Override
  public ExpressHomePresenter get() {
    // Every provider is read at the moment get() is called. The constructor receives its
    // dependencies in the same order they are declared.
    ExpressHomePresenter presenter =
        new ExpressHomePresenter(
            viewProvider.get(),
            mapRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            carRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            stateStoreProvider.get(),
            limitRepositoryProvider.get());
    // membersInjector is applied to the finished presenter, after its constructor has run and
    // before it is returned.
    h.b.c.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static b<ExpressHomePresenter> create(
      a<ExpressHomePresenter> membersInjector,
      i.a.a<ExpressView> viewProvider,
      i.a.a<MapManager> mapRepositoryProvider,
      i.a.a<AddressRepository> addressRepositoryProvider,
      i.a.a<PassengerRepositoryImpl> carRepositoryProvider,
      i.a.a<OrderRepositoryImpl> orderRepositoryProvider,
      i.a.a<HomePresenter> stateStoreProvider,
      i.a.a<ConfigRepository> limitRepositoryProvider) {
    return new ExpressHomePresenter_Factory(
        membersInjector,
        viewProvider,
        mapRepositoryProvider,
        addressRepositoryProvider,
        carRepositoryProvider,
        orderRepositoryProvider,
        stateStoreProvider,
        limitRepositoryProvider);
  }
}
