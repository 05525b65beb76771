/*
 * Builds ExpressDetailPresenter instances for Dagger. The factory holds one Provider per
 * constructor argument plus a MembersInjector. On each get() it pulls a value from every provider,
 * constructs the presenter, and runs member injection before returning it. create() is the static
 * way to build the factory. Because injection happens inside get(), a presenter obtained here
 * already has its preferences field and base-presenter members set.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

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
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExpressDetailPresenterFactory implements Factory<ExpressDetailPresenter> {
  /**
   * Applied in get() after construction to fill members the constructor does not take, such as the
   * presenter's preferences field.
   */
  private final MembersInjector<ExpressDetailPresenter> membersInjector;

  /**
   * One provider per presenter constructor parameter, in the same order. get() passes them
   * positionally, so any change to the constructor's parameter list must be mirrored here and in
   * both creation methods.
   */
  private final Provider<ExpressDetailView> viewProvider;

  private final Provider<MapBubblePublisher> mapPresenterProvider;

  private final Provider<OrderRepositoryImpl> orderRepositoryProvider;

  private final Provider<HomePresenter> orderStateHolderProvider;

  private final Provider<FlightModel> flightModelProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<MapManager> locationProviderProvider;

  private final Provider<NoticeRepository> paymentRepositoryProvider;

  private final Provider<PassengerRepositoryImpl> passengerInfoSourceProvider;

  public ExpressDetailPresenterFactory(
      MembersInjector<ExpressDetailPresenter> membersInjector,
      Provider<ExpressDetailView> viewProvider,
      Provider<MapBubblePublisher> mapPresenterProvider,
      Provider<OrderRepositoryImpl> orderRepositoryProvider,
      Provider<HomePresenter> orderStateHolderProvider,
      Provider<FlightModel> flightModelProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<MapManager> locationProviderProvider,
      Provider<NoticeRepository> paymentRepositoryProvider,
      Provider<PassengerRepositoryImpl> passengerInfoSourceProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.mapPresenterProvider = mapPresenterProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderStateHolderProvider = orderStateHolderProvider;
    this.flightModelProvider = flightModelProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.passengerInfoSourceProvider = passengerInfoSourceProvider;
  }

  /**
   * Builds a new factory on each call, with no caching, and passes the arguments through
   * unchanged.
   */
  public static Factory<ExpressDetailPresenter> create(
      MembersInjector<ExpressDetailPresenter> membersInjector,
      Provider<ExpressDetailView> viewProvider,
      Provider<MapBubblePublisher> mapPresenterProvider,
      Provider<OrderRepositoryImpl> orderRepositoryProvider,
      Provider<HomePresenter> orderStateHolderProvider,
      Provider<FlightModel> flightModelProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<MapManager> locationProviderProvider,
      Provider<NoticeRepository> paymentRepositoryProvider,
      Provider<PassengerRepositoryImpl> passengerInfoSourceProvider) {
    return new ExpressDetailPresenterFactory(
        membersInjector,
        viewProvider,
        mapPresenterProvider,
        orderRepositoryProvider,
        orderStateHolderProvider,
        flightModelProvider,
        configRepositoryProvider,
        locationProviderProvider,
        paymentRepositoryProvider,
        passengerInfoSourceProvider);
  }

  @Override
  public ExpressDetailPresenter get() {
    // Each get() queries every provider once, in constructor order, builds a new presenter, and
    // injects its members before returning it. The cast relies on injectMembers returning the
    // instance it was given.
    return (ExpressDetailPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new ExpressDetailPresenter(
                viewProvider.get(),
                mapPresenterProvider.get(),
                orderRepositoryProvider.get(),
                orderStateHolderProvider.get(),
                flightModelProvider.get(),
                configRepositoryProvider.get(),
                locationProviderProvider.get(),
                paymentRepositoryProvider.get(),
                passengerInfoSourceProvider.get()));
  }
}
