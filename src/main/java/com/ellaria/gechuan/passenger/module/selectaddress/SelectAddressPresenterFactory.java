/*
 * Creates SelectAddressPresenter instances for injection. The constructor only stores the members
 * injector and the seven providers, and nothing is resolved until get runs. get pulls one value
 * from each provider and passes them to the presenter's constructor in its parameter order. It
 * then runs the members injector on the new presenter, so the inherited fields are set before any
 * caller receives it. No presenter is cached here, so every get returns a newly constructed one.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SelectAddressPresenterFactory implements Factory<SelectAddressPresenter> {
  private final MembersInjector<SelectAddressPresenter> membersInjector;

  private final Provider<MapManager> searchServiceProvider;

  private final Provider<PassengerRepositoryImpl> configProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ConfigRepository> limitRepositoryProvider;

  private final Provider<SelectAddressView> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<HomePresenter> orderManagerProvider;

  /**
   * Storing the providers instead of their values means AppComponent getters are called only when
   * get runs, and again on each later call.
   */
  public SelectAddressPresenterFactory(
      MembersInjector<SelectAddressPresenter> membersInjector,
      Provider<MapManager> searchServiceProvider,
      Provider<PassengerRepositoryImpl> configProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigRepository> limitRepositoryProvider,
      Provider<SelectAddressView> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<HomePresenter> orderManagerProvider) {
    this.membersInjector = membersInjector;
    this.searchServiceProvider = searchServiceProvider;
    this.configProvider = configProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.limitRepositoryProvider = limitRepositoryProvider;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public SelectAddressPresenter get() {
    // MembersInjectors.injectMembers applies membersInjector to the new instance and returns that
    // same instance, so construction and field injection finish before get returns. The
    // constructor arguments follow SelectAddressPresenter's parameter order: searchService,
    // configStore, addressRepository, limitRepository, view, carpoolRepository and orderManager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelectAddressPresenter(
            searchServiceProvider.get(),
            configProvider.get(),
            addressRepositoryProvider.get(),
            limitRepositoryProvider.get(),
            viewProvider.get(),
            carpoolRepositoryProvider.get(),
            orderManagerProvider.get()));
  }

  /**
   * This static method takes the same arguments, in the same order, as the public constructor.
   * DaggerSelectAddressComponent calls it while wiring presenterProvider.
   */
  public static Factory<SelectAddressPresenter> create(
      MembersInjector<SelectAddressPresenter> membersInjector,
      Provider<MapManager> searchServiceProvider,
      Provider<PassengerRepositoryImpl> configProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigRepository> limitRepositoryProvider,
      Provider<SelectAddressView> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<HomePresenter> orderManagerProvider) {
    return new SelectAddressPresenterFactory(
        membersInjector,
        searchServiceProvider,
        configProvider,
        addressRepositoryProvider,
        limitRepositoryProvider,
        viewProvider,
        carpoolRepositoryProvider,
        orderManagerProvider);
  }
}
