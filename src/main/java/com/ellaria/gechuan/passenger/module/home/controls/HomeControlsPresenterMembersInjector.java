package com.ellaria.gechuan.passenger.module.home.controls;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills the BasePresenter fields of a HomeControlsPresenter from the store and session providers.
 * Constructor arguments are handled by HomeControlsPresenterFactory.
 */
public final class HomeControlsPresenterMembersInjector
    implements a<HomeControlsPresenter> {
  private final i.a.a<HomePresenter> storeProvider;

  private final i.a.a<PassengerRepositoryImpl> sessionProvider;

  public HomeControlsPresenterMembersInjector(
      i.a.a<HomePresenter> storeProvider,
      i.a.a<PassengerRepositoryImpl> sessionProvider) {
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
  }

  public static a<HomeControlsPresenter> create(
      i.a.a<HomePresenter> storeProvider,
      i.a.a<PassengerRepositoryImpl> sessionProvider) {
    return new HomeControlsPresenterMembersInjector(storeProvider, sessionProvider);
  }

  @Override
  public void a(HomeControlsPresenter instance) {
    // A null instance fails here, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, storeProvider);
    BasePresenterInjector.injectUserPresenter(instance, sessionProvider);
  }
}
