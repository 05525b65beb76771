/*
 * Dagger factory for ExpressHomePresenter. get() takes a value from each of the seven providers,
 * passes them to the constructor, then runs member injection on the new instance before returning
 * it. create() only wraps the same providers, and nothing is resolved until get() is called.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExpressHomePresenter_Factory implements Factory<ExpressHomePresenter> {
  /**
   * Fills the presenter's injectable fields after construction, because the constructor sets only
   * its seven collaborators.
   */
  private final MembersInjector<ExpressHomePresenter> membersInjector;

  private final Provider<ExpressView> viewProvider;

  private final Provider<MapManager> mapRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PassengerRepositoryImpl> carRepositoryProvider;

  private final Provider<OrderRepositoryImpl> orderRepositoryProvider;

  private final Provider<HomePresenter> stateStoreProvider;

  private final Provider<ConfigRepository> limitRepositoryProvider;

  public ExpressHomePresenter_Factory(MembersInjector<ExpressHomePresenter> membersInjector,
      Provider<ExpressView> viewProvider, Provider<MapManager> mapRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PassengerRepositoryImpl> carRepositoryProvider,
      Provider<OrderRepositoryImpl> orderRepositoryProvider,
      Provider<HomePresenter> stateStoreProvider, Provider<ConfigRepository> limitRepositoryProvider) {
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
    // Each provider is called once per get(), so whether two presenters share a collaborator
    // depends on that provider's scope.
    ExpressHomePresenter presenter =
        new ExpressHomePresenter(
            viewProvider.get(),
            mapRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            carRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            stateStoreProvider.get(),
            limitRepositoryProvider.get());
    // Runs after the constructor returns, so any field injected here is still unset while the
    // constructor body runs.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Only stores the providers. Each later get() builds a new presenter from them.
   */
  public static Factory<ExpressHomePresenter> create(
      MembersInjector<ExpressHomePresenter> membersInjector,
      Provider<ExpressView> viewProvider,
      Provider<MapManager> mapRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PassengerRepositoryImpl> carRepositoryProvider,
      Provider<OrderRepositoryImpl> orderRepositoryProvider,
      Provider<HomePresenter> stateStoreProvider,
      Provider<ConfigRepository> limitRepositoryProvider) {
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
