/*
 * Fills CarpoolHomePresenter's non-constructor dependencies. injectMembers rejects null, then
 * calls BasePresenterInjector's two injection methods: first with the HomePresenter provider, then
 * with the PassengerRepositoryImpl provider.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CarpoolPresenterMembersInjector
    implements MembersInjector<CarpoolHomePresenter> {
  private final Provider<HomePresenter> cacheProvider;

  private final Provider<PassengerRepositoryImpl> userRepositoryProvider;

  public CarpoolPresenterMembersInjector(Provider<HomePresenter> cacheProvider,
      Provider<PassengerRepositoryImpl> userRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CarpoolHomePresenter> create(Provider<HomePresenter> cacheProvider,
      Provider<PassengerRepositoryImpl> userRepositoryProvider) {
    return new CarpoolPresenterMembersInjector(cacheProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(CarpoolHomePresenter instance) {
    // Null is rejected up front, so neither BasePresenterInjector call receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, cacheProvider);
    BasePresenterInjector.injectUserPresenter(instance, userRepositoryProvider);
  }
}
