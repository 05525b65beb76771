/*
 * Builds CarpoolDetailPresenter for Dagger. get() takes one value from each of nine providers,
 * passes them to the presenter's constructor in its parameter order, and then runs membersInjector
 * on the new instance before returning it. Each get() call builds a fresh presenter, and create()
 * only stores the providers for later use.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CarpoolDetailPresenter_Factory implements Factory<CarpoolDetailPresenter> {
  /**
   * Runs after construction, for presenter members that the constructor does not set.
   */
  private final MembersInjector<CarpoolDetailPresenter> membersInjector;

  private final Provider<CarpoolDetailView> viewProvider;

  /**
   * Supplies the MapBubblePublisher that becomes the presenter's second constructor argument.
   */
  private final Provider<MapBubblePublisher> apiProvider;

  /**
   * Supplies the OrderRepositoryImpl that becomes the third constructor argument.
   */
  private final Provider<OrderRepositoryImpl> statusProvider;

  private final Provider<HomePresenter> locationProvider;

  private final Provider<FlightModel> repositoryProvider;

  private final Provider<ConfigRepository> orderRepositoryProvider;

  /**
   * Supplies the MapManager that becomes the seventh constructor argument.
   */
  private final Provider<MapManager> mapRepositoryProvider;

  /**
   * Supplies the CarpoolRepository that becomes the eighth constructor argument.
   */
  private final Provider<CarpoolRepository> preferencesProvider;

  private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  public CarpoolDetailPresenter_Factory(
      MembersInjector<CarpoolDetailPresenter> membersInjector,
      Provider<CarpoolDetailView> viewProvider,
      Provider<MapBubblePublisher> apiProvider,
      Provider<OrderRepositoryImpl> statusProvider,
      Provider<HomePresenter> locationProvider,
      Provider<FlightModel> repositoryProvider,
      Provider<ConfigRepository> orderRepositoryProvider,
      Provider<MapManager> mapRepositoryProvider,
      Provider<CarpoolRepository> preferencesProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.statusProvider = statusProvider;
    this.locationProvider = locationProvider;
    this.repositoryProvider = repositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public CarpoolDetailPresenter get() {
    // The provider order follows the constructor: view, MapBubblePublisher, OrderRepositoryImpl,
    // HomePresenter, FlightModel, ConfigRepository, MapManager, CarpoolRepository,
    // PassengerRepositoryImpl. Each provider is called exactly once per get().
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarpoolDetailPresenter(
            viewProvider.get(),
            apiProvider.get(),
            statusProvider.get(),
            locationProvider.get(),
            repositoryProvider.get(),
            orderRepositoryProvider.get(),
            mapRepositoryProvider.get(),
            preferencesProvider.get(),
            passengerRepositoryProvider.get()));
  }

  /**
   * Same as the constructor; no provider is called until get().
   */
  public static Factory<CarpoolDetailPresenter> create(
      MembersInjector<CarpoolDetailPresenter> membersInjector,
      Provider<CarpoolDetailView> viewProvider,
      Provider<MapBubblePublisher> apiProvider,
      Provider<OrderRepositoryImpl> statusProvider,
      Provider<HomePresenter> locationProvider,
      Provider<FlightModel> repositoryProvider,
      Provider<ConfigRepository> orderRepositoryProvider,
      Provider<MapManager> mapRepositoryProvider,
      Provider<CarpoolRepository> preferencesProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider) {
    return new CarpoolDetailPresenter_Factory(
        membersInjector,
        viewProvider,
        apiProvider,
        statusProvider,
        locationProvider,
        repositoryProvider,
        orderRepositoryProvider,
        mapRepositoryProvider,
        preferencesProvider,
        passengerRepositoryProvider);
  }
}
