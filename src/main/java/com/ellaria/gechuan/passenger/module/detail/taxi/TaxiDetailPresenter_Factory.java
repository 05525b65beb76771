/*
 * Dagger Factory that builds a TaxiDetailPresenter. The constructor keeps a MembersInjector and
 * nine Providers, and each get() call takes one value from every provider, builds a new presenter
 * with them, then lets the injector fill the fields the constructor leaves empty. The pairing of
 * providers to constructor parameters rests only on their position: the MapBubblePublisher
 * provider feeds the second argument, the OrderRepositoryImpl provider the third, and so on.
 * create is a static shortcut that passes its arguments straight to the constructor. Whether
 * providers hand out shared or new instances is decided by the providers, not here.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.MembersInjectors;

public final class TaxiDetailPresenter_Factory implements Factory<TaxiDetailPresenter> {
  private final MembersInjector<TaxiDetailPresenter> membersInjector;

  private final Provider<TaxiDetailView> viewProvider;

  private final Provider<MapBubblePublisher> taxiFeeProvider;

  private final Provider<OrderRepositoryImpl> statusProvider;

  private final Provider<HomePresenter> waitProvider;

  private final Provider<FlightModel> locationProvider;

  private final Provider<ConfigRepository> orderProvider;

  private final Provider<MapManager> mapProvider;

  private final Provider<NoticeRepository> payProvider;

  private final Provider<PassengerRepositoryImpl> passengerProvider;

  public TaxiDetailPresenter_Factory(
      MembersInjector<TaxiDetailPresenter> membersInjector,
      Provider<TaxiDetailView> viewProvider,
      Provider<MapBubblePublisher> taxiFeeProvider,
      Provider<OrderRepositoryImpl> statusProvider,
      Provider<HomePresenter> waitProvider,
      Provider<FlightModel> locationProvider,
      Provider<ConfigRepository> orderProvider,
      Provider<MapManager> mapProvider,
      Provider<NoticeRepository> payProvider,
      Provider<PassengerRepositoryImpl> passengerProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.taxiFeeProvider = taxiFeeProvider;
    this.statusProvider = statusProvider;
    this.waitProvider = waitProvider;
    this.locationProvider = locationProvider;
    this.orderProvider = orderProvider;
    this.mapProvider = mapProvider;
    this.payProvider = payProvider;
    this.passengerProvider = passengerProvider;
  }

  @Override
  public TaxiDetailPresenter get() {
    MembersInjector<TaxiDetailPresenter> injector = membersInjector;
    // The argument order must match TaxiDetailPresenter's constructor exactly; swapping two
    // providers of different types would not compile, but the order is the only link between each
    // provider and its parameter.
    TaxiDetailPresenter presenter = new TaxiDetailPresenter(
        viewProvider.get(),
        taxiFeeProvider.get(),
        statusProvider.get(),
        waitProvider.get(),
        locationProvider.get(),
        orderProvider.get(),
        mapProvider.get(),
        payProvider.get(),
        passengerProvider.get());
    // Members are injected after construction, so configStore is still null inside the presenter's
    // constructor and becomes usable only once this returns.
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory each
   * time.
   */
  public static Factory<TaxiDetailPresenter> create(
      MembersInjector<TaxiDetailPresenter> membersInjector,
      Provider<TaxiDetailView> viewProvider,
      Provider<MapBubblePublisher> taxiFeeProvider,
      Provider<OrderRepositoryImpl> statusProvider,
      Provider<HomePresenter> waitProvider,
      Provider<FlightModel> locationProvider,
      Provider<ConfigRepository> orderProvider,
      Provider<MapManager> mapProvider,
      Provider<NoticeRepository> payProvider,
      Provider<PassengerRepositoryImpl> passengerProvider) {
    return new TaxiDetailPresenter_Factory(
        membersInjector,
        viewProvider,
        taxiFeeProvider,
        statusProvider,
        waitProvider,
        locationProvider,
        orderProvider,
        mapProvider,
        payProvider,
        passengerProvider);
  }
}
