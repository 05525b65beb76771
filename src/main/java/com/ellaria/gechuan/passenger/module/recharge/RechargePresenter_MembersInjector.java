/*
 * Sets the remaining members of a constructed RechargePresenter: the HomePresenter and
 * PassengerRepositoryImpl providers go to BasePresenterInjector, and cache takes the
 * PreferenceHelper that the component reads from AppComponent.getUtils.
 */
package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RechargePresenter_MembersInjector implements MembersInjector<RechargePresenter> {
  private final Provider<HomePresenter> dataSourceProvider;

  private final Provider<PassengerRepositoryImpl> apiProvider;

  private final Provider<PreferenceHelper> cacheProvider;

  public RechargePresenter_MembersInjector(
      Provider<HomePresenter> dataSourceProvider,
      Provider<PassengerRepositoryImpl> apiProvider,
      Provider<PreferenceHelper> cacheProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<RechargePresenter> create(
      Provider<HomePresenter> dataSourceProvider,
      Provider<PassengerRepositoryImpl> apiProvider,
      Provider<PreferenceHelper> cacheProvider) {
    return new RechargePresenter_MembersInjector(dataSourceProvider, apiProvider, cacheProvider);
  }

  @Override
  public void injectMembers(RechargePresenter instance) {
    // Rejects a null presenter before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both base injections run before cache is set, and each receives the provider itself rather
    // than a value.
    BasePresenterInjector.injectRemotePresenter(instance, dataSourceProvider);
    BasePresenterInjector.injectUserPresenter(instance, apiProvider);
    // getPayBean reads from this field, so it stays null for any presenter that did not go through
    // this injector.
    instance.cache = cacheProvider.get();
  }
}
