package com.ellaria.gechuan.passenger.module.home.taxi;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.module.home.BaseOrderActivity_MembersInjector;

import h.a;

/**
 * Fills what the TaxiHomePresenter constructor leaves unset: the inherited presenter members and
 * cache.
 */
public final class TaxiHomePresenterMembersInjector implements a<TaxiHomePresenter> {
  private final i.a.a<HomePresenter> locationProvider;

  private final i.a.a<PassengerRepositoryImpl> configRepoProvider;

  private final i.a.a<OrderRepositoryImpl> taxiRepoProvider;

  private final i.a.a<AddressRepository> addressStoreProvider;

  private final i.a.a<com.ellaria.gechuan.utils.PreferenceHelper> cacheProvider;

  public TaxiHomePresenterMembersInjector(
      i.a.a<HomePresenter> locationProvider,
      i.a.a<PassengerRepositoryImpl> configRepoProvider,
      i.a.a<OrderRepositoryImpl> taxiRepoProvider,
      i.a.a<AddressRepository> addressStoreProvider,
      i.a.a<com.ellaria.gechuan.utils.PreferenceHelper> cacheProvider) {
    this.locationProvider = locationProvider;
    this.configRepoProvider = configRepoProvider;
    this.taxiRepoProvider = taxiRepoProvider;
    this.addressStoreProvider = addressStoreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void a(TaxiHomePresenter instance) {
    // A null instance is rejected with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The HomePresenter provider, whatever its field name, feeds both injectRemotePresenter and
    // injectHomeManager. The AddressRepository provider feeds injectSessionManager.
    BasePresenterInjector.injectRemotePresenter(instance, locationProvider);
    BasePresenterInjector.injectUserPresenter(instance, configRepoProvider);
    BaseOrderActivity_MembersInjector.injectOrderApi(instance, taxiRepoProvider);
    BaseOrderActivity_MembersInjector.injectHomeManager(instance, locationProvider);
    BaseOrderActivity_MembersInjector.injectSessionManager(instance, addressStoreProvider);
    // Set last. release() reads cache, so release() may only run after this.
    instance.cache = cacheProvider.get();
  }

  public static a<TaxiHomePresenter> create(
      i.a.a<HomePresenter> locationProvider,
      i.a.a<PassengerRepositoryImpl> configRepoProvider,
      i.a.a<OrderRepositoryImpl> taxiRepoProvider,
      i.a.a<AddressRepository> addressStoreProvider,
      i.a.a<com.ellaria.gechuan.utils.PreferenceHelper> cacheProvider) {
    return new TaxiHomePresenterMembersInjector(
        locationProvider,
        configRepoProvider,
        taxiRepoProvider,
        addressStoreProvider,
        cacheProvider);
  }
}
