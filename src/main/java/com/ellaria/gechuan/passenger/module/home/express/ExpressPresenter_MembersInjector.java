/*
 * Injects an ExpressHomePresenter from five providers that DaggerExpressComponent passes
 * positionally. injectMembers first hands providers to BasePresenterInjector and
 * BaseOrderActivity_MembersInjector, then sets the presenter's own cache field from the
 * PreferenceHelper provider. The HomePresenter provider is used twice, and the AddressRepository
 * provider goes to injectSessionManager.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.module.home.BaseOrderActivity_MembersInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressPresenter_MembersInjector
    implements MembersInjector<ExpressHomePresenter> {
  /**
   * Holds the HomePresenter provider, which reaches both injectRemotePresenter and
   * injectHomeManager.
   */
  private final Provider<HomePresenter> orderApiProvider;

  private final Provider<PassengerRepositoryImpl> locationManagerProvider;

  private final Provider<OrderRepositoryImpl> userManagerProvider;

  private final Provider<AddressRepository> accountApiProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Each parameter has a distinct provider type, so a swapped argument at the call site fails to
   * compile instead of injecting the wrong object.
   */
  public ExpressPresenter_MembersInjector(
      Provider<HomePresenter> orderApiProvider,
      Provider<PassengerRepositoryImpl> locationManagerProvider,
      Provider<OrderRepositoryImpl> userManagerProvider,
      Provider<AddressRepository> accountApiProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.orderApiProvider = orderApiProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.accountApiProvider = accountApiProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<ExpressHomePresenter> create(
      Provider<HomePresenter> orderApiProvider,
      Provider<PassengerRepositoryImpl> locationManagerProvider,
      Provider<OrderRepositoryImpl> userManagerProvider,
      Provider<AddressRepository> accountApiProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ExpressPresenter_MembersInjector(
        orderApiProvider, locationManagerProvider, userManagerProvider, accountApiProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ExpressHomePresenter instance) {
    // A null presenter fails here before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, orderApiProvider);
    BasePresenterInjector.injectUserPresenter(instance, locationManagerProvider);
    BaseOrderActivity_MembersInjector.injectOrderApi(instance, userManagerProvider);
    BaseOrderActivity_MembersInjector.injectHomeManager(instance, orderApiProvider);
    BaseOrderActivity_MembersInjector.injectSessionManager(instance, accountApiProvider);
    // cache is assigned last, from a fresh get(); in DaggerExpressComponent that get() calls
    // AppComponent.getUtils() and throws NullPointerException on a null result.
    instance.cache = preferenceHelperProvider.get();
  }
}
