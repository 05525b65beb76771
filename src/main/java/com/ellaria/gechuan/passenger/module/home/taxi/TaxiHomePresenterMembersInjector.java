/*
 * Fills the fields of an already constructed TaxiHomePresenter from five providers. injectMembers
 * rejects null, hands four of the providers to static helpers of BasePresenterInjector and
 * BaseOrderActivity_MembersInjector, and then assigns cache itself. The HomePresenter provider is
 * handed to two different helpers. TaxiHomePresenterFactory runs this right after construction, so
 * none of these fields exist while the constructor runs.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.module.home.BaseOrderActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaxiHomePresenterMembersInjector implements MembersInjector<TaxiHomePresenter> {
  private final Provider<HomePresenter> locationProvider;

  private final Provider<PassengerRepositoryImpl> configRepoProvider;

  private final Provider<OrderRepositoryImpl> taxiRepoProvider;

  private final Provider<AddressRepository> addressStoreProvider;

  private final Provider<com.ellaria.gechuan.utils.PreferenceHelper> cacheProvider;

  public TaxiHomePresenterMembersInjector(
      Provider<HomePresenter> locationProvider,
      Provider<PassengerRepositoryImpl> configRepoProvider,
      Provider<OrderRepositoryImpl> taxiRepoProvider,
      Provider<AddressRepository> addressStoreProvider,
      Provider<com.ellaria.gechuan.utils.PreferenceHelper> cacheProvider) {
    this.locationProvider = locationProvider;
    this.configRepoProvider = configRepoProvider;
    this.taxiRepoProvider = taxiRepoProvider;
    this.addressStoreProvider = addressStoreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(TaxiHomePresenter instance) {
    // A null instance throws NullPointerException with this message before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive providers rather than instances, so they decide when get() is called.
    BasePresenterInjector.injectRemotePresenter(instance, locationProvider);
    BasePresenterInjector.injectUserPresenter(instance, configRepoProvider);
    BaseOrderActivity_MembersInjector.injectOrderApi(instance, taxiRepoProvider);
    BaseOrderActivity_MembersInjector.injectHomeManager(instance, locationProvider);
    BaseOrderActivity_MembersInjector.injectSessionManager(instance, addressStoreProvider);
    // Set last. resume() reads cache, so resume() may only run after this.
    instance.cache = cacheProvider.get();
  }

  /**
   * Static shortcut used by DaggerTaxiHomeComponent; the argument order matches the constructor.
   */
  public static MembersInjector<TaxiHomePresenter> create(
      Provider<HomePresenter> locationProvider,
      Provider<PassengerRepositoryImpl> configRepoProvider,
      Provider<OrderRepositoryImpl> taxiRepoProvider,
      Provider<AddressRepository> addressStoreProvider,
      Provider<com.ellaria.gechuan.utils.PreferenceHelper> cacheProvider) {
    return new TaxiHomePresenterMembersInjector(
        locationProvider,
        configRepoProvider,
        taxiRepoProvider,
        addressStoreProvider,
        cacheProvider);
  }
}
