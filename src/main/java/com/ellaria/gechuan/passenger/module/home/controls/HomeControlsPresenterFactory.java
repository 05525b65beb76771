/*
 * Builds HomeControlsPresenter instances for Dagger. Each get resolves all eight providers, calls
 * the constructor and runs the members injector over the new object before returning it. Nothing
 * is cached, so every get returns a new presenter and asks every provider again. The argument
 * order must match the constructor's parameter list: FlightModel goes into the field named
 * configRepository, and ConfigRepository goes into adRepository.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.network.NetworkMonitor;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomeControlsPresenterFactory
    implements Factory<HomeControlsPresenter> {
  /**
   * Applied to every new presenter after its constructor has returned.
   */
  private final MembersInjector<HomeControlsPresenter> membersInjector;

  private final Provider<HomeControlsView> viewProvider;

  private final Provider<HomePresenter> storeProvider;

  private final Provider<PassengerRepositoryImpl> sessionProvider;

  private final Provider<FlightModel> flightModelProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<NoticeRepository> noticeRepositoryProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public HomeControlsPresenterFactory(
      MembersInjector<HomeControlsPresenter> membersInjector,
      Provider<HomeControlsView> viewProvider,
      Provider<HomePresenter> storeProvider,
      Provider<PassengerRepositoryImpl> sessionProvider,
      Provider<FlightModel> flightModelProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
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
    // Providers are resolved left to right, in constructor parameter order, and each one is
    // resolved once per get.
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
    // The presenter is fully constructed before it is passed with membersInjector to
    // MembersInjectors.injectMembers. Fields filled through the injector are therefore not set
    // while the constructor runs.
    MembersInjectors.injectMembers(membersInjector, presenter);
    // The presenter is returned only after member injection has completed.
    return presenter;
  }

  public static Factory<HomeControlsPresenter> create(
      MembersInjector<HomeControlsPresenter> membersInjector,
      Provider<HomeControlsView> viewProvider,
      Provider<HomePresenter> storeProvider,
      Provider<PassengerRepositoryImpl> sessionProvider,
      Provider<FlightModel> flightModelProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Takes the same nine arguments in the same order as the constructor and adds no checks or
    // caching.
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
