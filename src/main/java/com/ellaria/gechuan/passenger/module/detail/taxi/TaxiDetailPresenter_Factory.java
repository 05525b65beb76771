package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;

/**
 * Each get() builds a new TaxiDetailPresenter, taking every dependency from its provider at that
 * moment.
 */
public final class TaxiDetailPresenter_Factory implements b<TaxiDetailPresenter> {
  private final a<TaxiDetailPresenter> membersInjector;

  private final i.a.a<TaxiDetailView> viewProvider;

  private final i.a.a<MapBubblePublisher> taxiFeeProvider;

  private final i.a.a<OrderRepositoryImpl> statusProvider;

  private final i.a.a<HomePresenter> waitProvider;

  private final i.a.a<FlightModel> locationProvider;

  private final i.a.a<ConfigRepository> orderProvider;

  private final i.a.a<MapManager> mapProvider;

  private final i.a.a<NoticeRepository> payProvider;

  private final i.a.a<PassengerRepositoryImpl> passengerProvider;

  public TaxiDetailPresenter_Factory(
      a<TaxiDetailPresenter> membersInjector,
      i.a.a<TaxiDetailView> viewProvider,
      i.a.a<MapBubblePublisher> taxiFeeProvider,
      i.a.a<OrderRepositoryImpl> statusProvider,
      i.a.a<HomePresenter> waitProvider,
      i.a.a<FlightModel> locationProvider,
      i.a.a<ConfigRepository> orderProvider,
      i.a.a<MapManager> mapProvider,
      i.a.a<NoticeRepository> payProvider,
      i.a.a<PassengerRepositoryImpl> passengerProvider) {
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
    a<TaxiDetailPresenter> injector = membersInjector;
    // Arguments follow the constructor's parameter order, not the provider names. taxiFeeProvider
    // feeds mapPresenter, statusProvider feeds waitRepository, waitProvider feeds
    // statusRepository, locationProvider feeds tagService, orderProvider feeds orderService, and
    // mapProvider feeds locationService.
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
    h.b.c.a(injector, presenter);
    return presenter;
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static b<TaxiDetailPresenter> create(
      a<TaxiDetailPresenter> membersInjector,
      i.a.a<TaxiDetailView> viewProvider,
      i.a.a<MapBubblePublisher> taxiFeeProvider,
      i.a.a<OrderRepositoryImpl> statusProvider,
      i.a.a<HomePresenter> waitProvider,
      i.a.a<FlightModel> locationProvider,
      i.a.a<ConfigRepository> orderProvider,
      i.a.a<MapManager> mapProvider,
      i.a.a<NoticeRepository> payProvider,
      i.a.a<PassengerRepositoryImpl> passengerProvider) {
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
