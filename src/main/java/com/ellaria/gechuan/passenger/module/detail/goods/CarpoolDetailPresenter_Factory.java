/*
 * Builds CarpoolDetailPresenter instances for Dagger. It holds one Provider per constructor
 * argument plus a MembersInjector, and each get() creates a new presenter from the providers'
 * current values, then runs member injection on it. create is a static wrapper around the
 * constructor with the same argument order.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CarpoolDetailPresenter_Factory implements Factory<CarpoolDetailPresenter> {
  /**
   * Applied to every instance right after construction, so the injected base-class members are set
   * before get() returns.
   */
  private final MembersInjector<CarpoolDetailPresenter> membersInjector;

  private final Provider<GoodsDetailView> viewProvider;

  private final Provider<PassengerRepositoryImpl> accountRepoProvider;

  private final Provider<CarpoolRepository> orderRepoProvider;

  private final Provider<MapBubblePublisher> mapRendererProvider;

  private final Provider<OrderRepositoryImpl> orderActionRepoProvider;

  private final Provider<ConfigRepository> privateNumberRepoProvider;

  private final Provider<FlightModel> adRepoProvider;

  private final Provider<HomePresenter> globalStoreProvider;

  private final Provider<PreferenceHelper> prefsProvider;

  /**
   * Called on every get(), and its value is passed as the last constructor argument.
   */
  private final Provider<MapManager> locationRepoProvider;

  public CarpoolDetailPresenter_Factory(
      MembersInjector<CarpoolDetailPresenter> membersInjector,
      Provider<GoodsDetailView> viewProvider,
      Provider<PassengerRepositoryImpl> accountRepoProvider,
      Provider<CarpoolRepository> orderRepoProvider,
      Provider<MapBubblePublisher> mapRendererProvider,
      Provider<OrderRepositoryImpl> orderActionRepoProvider,
      Provider<ConfigRepository> privateNumberRepoProvider,
      Provider<FlightModel> adRepoProvider,
      Provider<HomePresenter> globalStoreProvider,
      Provider<PreferenceHelper> prefsProvider,
      Provider<MapManager> locationRepoProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.orderRepoProvider = orderRepoProvider;
    this.mapRendererProvider = mapRendererProvider;
    this.orderActionRepoProvider = orderActionRepoProvider;
    this.privateNumberRepoProvider = privateNumberRepoProvider;
    this.adRepoProvider = adRepoProvider;
    this.globalStoreProvider = globalStoreProvider;
    this.prefsProvider = prefsProvider;
    this.locationRepoProvider = locationRepoProvider;
  }

  @Override
  public CarpoolDetailPresenter get() {
    // Each get() calls every provider once and returns a distinct presenter; whether collaborators
    // are shared between presenters depends on how each provider is scoped. The argument order
    // must match the constructor: the view, then the repositories, the shared HomePresenter, the
    // preferences and the MapManager.
    CarpoolDetailPresenter instance =
        new CarpoolDetailPresenter(
            viewProvider.get(),
            accountRepoProvider.get(),
            orderRepoProvider.get(),
            mapRendererProvider.get(),
            orderActionRepoProvider.get(),
            privateNumberRepoProvider.get(),
            adRepoProvider.get(),
            globalStoreProvider.get(),
            prefsProvider.get(),
            locationRepoProvider.get());
    // Hands the new instance to membersInjector, which rejects null and fills the BasePresenter
    // members.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<CarpoolDetailPresenter> create(
      MembersInjector<CarpoolDetailPresenter> membersInjector,
      Provider<GoodsDetailView> viewProvider,
      Provider<PassengerRepositoryImpl> accountRepoProvider,
      Provider<CarpoolRepository> orderRepoProvider,
      Provider<MapBubblePublisher> mapRendererProvider,
      Provider<OrderRepositoryImpl> orderActionRepoProvider,
      Provider<ConfigRepository> privateNumberRepoProvider,
      Provider<FlightModel> adRepoProvider,
      Provider<HomePresenter> globalStoreProvider,
      Provider<PreferenceHelper> prefsProvider,
      Provider<MapManager> locationRepoProvider) {
    // No provider is resolved here; values are only taken later, when get() is called.
    return new CarpoolDetailPresenter_Factory(
        membersInjector,
        viewProvider,
        accountRepoProvider,
        orderRepoProvider,
        mapRendererProvider,
        orderActionRepoProvider,
        privateNumberRepoProvider,
        adRepoProvider,
        globalStoreProvider,
        prefsProvider,
        locationRepoProvider);
  }
}
