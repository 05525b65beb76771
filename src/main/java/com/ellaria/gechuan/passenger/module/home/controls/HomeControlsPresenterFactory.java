package com.ellaria.gechuan.passenger.module.home.controls;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.network.NetworkMonitor;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Builds a new presenter on every get(). Nothing is cached.
 */
public final class HomeControlsPresenterFactory
    implements b<HomeControlsPresenter> {
  private final a<HomeControlsPresenter> membersInjector;

  private final i.a.a<HomeControlsView> viewProvider;

  private final i.a.a<HomePresenter> storeProvider;

  private final i.a.a<PassengerRepositoryImpl> sessionProvider;

  private final i.a.a<FlightModel> flightModelProvider;

  private final i.a.a<NetworkMonitor> networkMonitorProvider;

  private final i.a.a<NoticeRepository> noticeRepositoryProvider;

  private final i.a.a<CarpoolRepository> carpoolRepositoryProvider;

  private final i.a.a<ConfigRepository> configRepositoryProvider;

  public HomeControlsPresenterFactory(
      a<HomeControlsPresenter> membersInjector,
      i.a.a<HomeControlsView> viewProvider,
      i.a.a<HomePresenter> storeProvider,
      i.a.a<PassengerRepositoryImpl> sessionProvider,
      i.a.a<FlightModel> flightModelProvider,
      i.a.a<NetworkMonitor> networkMonitorProvider,
      i.a.a<NoticeRepository> noticeRepositoryProvider,
      i.a.a<CarpoolRepository> carpoolRepositoryProvider,
      i.a.a<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.flightModelProvider = flightModelProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HomeControlsPresenter get() {
    // The argument order must match the HomeControlsPresenter constructor. FlightModel lands in
    // the field configRepository, NoticeRepository in httpService, CarpoolRepository in
    // orderRepository and ConfigRepository in adRepository. Swapping two providers of different
    // types fails to compile. Since each parameter here has a distinct type, any reordering is
    // caught at compile time.
    HomeControlsPresenter presenter =
        new HomeControlsPresenter(
            viewProvider.get(),
            storeProvider.get(),
            sessionProvider.get(),
            flightModelProvider.get(),
            networkMonitorProvider.get(),
            noticeRepositoryProvider.get(),
            carpoolRepositoryProvider.get(),
            configRepositoryProvider.get());
    // The presenter is fully constructed before it is passed with membersInjector to c.a. Fields
    // filled through the injector are therefore not set while the constructor runs.
    c.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Equivalent to calling the constructor. All nine providers are kept as given.
   */
  public static b<HomeControlsPresenter> create(
      a<HomeControlsPresenter> membersInjector,
      i.a.a<HomeControlsView> viewProvider,
      i.a.a<HomePresenter> storeProvider,
      i.a.a<PassengerRepositoryImpl> sessionProvider,
      i.a.a<FlightModel> flightModelProvider,
      i.a.a<NetworkMonitor> networkMonitorProvider,
      i.a.a<NoticeRepository> noticeRepositoryProvider,
      i.a.a<CarpoolRepository> carpoolRepositoryProvider,
      i.a.a<ConfigRepository> configRepositoryProvider) {
    return new HomeControlsPresenterFactory(
        membersInjector,
        viewProvider,
        storeProvider,
        sessionProvider,
        flightModelProvider,
        networkMonitorProvider,
        noticeRepositoryProvider,
        carpoolRepositoryProvider,
        configRepositoryProvider);
  }
}
