/*
 * Sets the inherited members of a HomeControlsPresenter after construction. It passes the
 * HomePresenter provider to BasePresenterInjector.injectRemotePresenter and then the session
 * provider to injectUserPresenter, handing over providers rather than resolved objects.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeControlsPresenterMembersInjector
    implements MembersInjector<HomeControlsPresenter> {
  private final Provider<HomePresenter> storeProvider;

  private final Provider<PassengerRepositoryImpl> sessionProvider;

  public HomeControlsPresenterMembersInjector(
      Provider<HomePresenter> storeProvider,
      Provider<PassengerRepositoryImpl> sessionProvider) {
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<HomeControlsPresenter> create(
      Provider<HomePresenter> storeProvider,
      Provider<PassengerRepositoryImpl> sessionProvider) {
    return new HomeControlsPresenterMembersInjector(storeProvider, sessionProvider);
  }

  @Override
  public void injectMembers(HomeControlsPresenter instance) {
    if (instance == null) {
      // A null target is rejected before either provider is passed on.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The store goes in before the session.
    BasePresenterInjector.injectRemotePresenter(instance, storeProvider);
    BasePresenterInjector.injectUserPresenter(instance, sessionProvider);
  }
}
