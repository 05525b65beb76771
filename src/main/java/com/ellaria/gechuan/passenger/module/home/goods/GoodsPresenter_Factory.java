/*
 * Builds a GoodsOrderPresenter on demand. get pulls one value from each of seven providers, passes
 * them to the constructor, then lets the members injector fill the presenter's inherited fields
 * before returning it. No instance is kept, so every get returns a new presenter and asks every
 * provider again.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsPresenter_Factory implements Factory<GoodsOrderPresenter> {
  /**
   * Runs after construction, so inherited fields are not yet set while the constructor executes.
   */
  private final MembersInjector<GoodsOrderPresenter> membersInjector;

  private final Provider<GoodsView> viewProvider;

  private final Provider<MapManager> configServiceProvider;

  private final Provider<PassengerRepositoryImpl> dataServiceProvider;

  private final Provider<CarpoolRepository> apiClientProvider;

  private final Provider<HomePresenter> locationServiceProvider;

  private final Provider<AddressRepository> logServiceProvider;

  private final Provider<ConfigRepository> messageRepositoryProvider;

  /**
   * Stores the providers unchanged; nothing is fetched until get is called.
   */
  public GoodsPresenter_Factory(
      MembersInjector<GoodsOrderPresenter> membersInjector,
      Provider<GoodsView> viewProvider,
      Provider<MapManager> configServiceProvider,
      Provider<PassengerRepositoryImpl> dataServiceProvider,
      Provider<CarpoolRepository> apiClientProvider,
      Provider<HomePresenter> locationServiceProvider,
      Provider<AddressRepository> logServiceProvider,
      Provider<ConfigRepository> messageRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.configServiceProvider = configServiceProvider;
    this.dataServiceProvider = dataServiceProvider;
    this.apiClientProvider = apiClientProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  /**
   * The argument order is fixed by the constructor: view, MapManager, PassengerRepositoryImpl,
   * CarpoolRepository, HomePresenter, AddressRepository, ConfigRepository. Since every type
   * differs, a swap would not compile, but this call must follow any constructor change.
   * MembersInjectors.injectMembers returns the same instance it injected.
   */
  @Override
  public GoodsOrderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsOrderPresenter(
            viewProvider.get(),
            configServiceProvider.get(),
            dataServiceProvider.get(),
            apiClientProvider.get(),
            locationServiceProvider.get(),
            logServiceProvider.get(),
            messageRepositoryProvider.get()));
  }

  /**
   * Does the same as the constructor; GoodsComponentImpl uses it to build the presenter provider.
   */
  public static Factory<GoodsOrderPresenter> create(
      MembersInjector<GoodsOrderPresenter> membersInjector,
      Provider<GoodsView> viewProvider,
      Provider<MapManager> configServiceProvider,
      Provider<PassengerRepositoryImpl> dataServiceProvider,
      Provider<CarpoolRepository> apiClientProvider,
      Provider<HomePresenter> locationServiceProvider,
      Provider<AddressRepository> logServiceProvider,
      Provider<ConfigRepository> messageRepositoryProvider) {
    return new GoodsPresenter_Factory(
        membersInjector,
        viewProvider,
        configServiceProvider,
        dataServiceProvider,
        apiClientProvider,
        locationServiceProvider,
        logServiceProvider,
        messageRepositoryProvider);
  }
}
