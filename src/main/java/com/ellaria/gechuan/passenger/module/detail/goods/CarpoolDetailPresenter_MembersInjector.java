/*
 * Fills the members CarpoolDetailPresenter inherits from BasePresenter after construction, passing
 * the HomePresenter provider and the passenger repository provider to BasePresenterInjector.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CarpoolDetailPresenter_MembersInjector
    implements MembersInjector<CarpoolDetailPresenter> {
  private final Provider<HomePresenter> globalStoreProvider;

  private final Provider<PassengerRepositoryImpl> accountRepoProvider;

  public CarpoolDetailPresenter_MembersInjector(
      Provider<HomePresenter> globalStoreProvider,
      Provider<PassengerRepositoryImpl> accountRepoProvider) {
    this.globalStoreProvider = globalStoreProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  public static MembersInjector<CarpoolDetailPresenter> create(
      Provider<HomePresenter> globalStoreProvider,
      Provider<PassengerRepositoryImpl> accountRepoProvider) {
    return new CarpoolDetailPresenter_MembersInjector(globalStoreProvider, accountRepoProvider);
  }

  @Override
  public void injectMembers(CarpoolDetailPresenter instance) {
    if (instance == null) {
      // A null instance is rejected before any provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves, not their values, are passed on: the global store first, then the
    // account repository.
    BasePresenterInjector.injectRemotePresenter(instance, globalStoreProvider);
    BasePresenterInjector.injectUserPresenter(instance, accountRepoProvider);
  }
}
