package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class PassengerPresenterMembersInjector implements a<PassengerPresenter> {
  private final i.a.a<HomePresenter> appDataProvider;

  private final i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider;

  public PassengerPresenterMembersInjector(
      i.a.a<HomePresenter> appDataProvider,
      i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider) {
    this.appDataProvider = appDataProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static a<PassengerPresenter> create(
      i.a.a<HomePresenter> appDataProvider,
      i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider) {
    return new PassengerPresenterMembersInjector(appDataProvider, passengerRepositoryProvider);
  }

  /**
   * A null presenter throws before injection; the HomePresenter-typed provider is injected first,
   * then the repository provider.
   */
  @Override
  public void a(PassengerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, appDataProvider);
    BasePresenterInjector.injectUserPresenter(instance, passengerRepositoryProvider);
  }
}
