package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Sets CustomPresenter's inherited members through BasePresenterInjector.
 */
public final class CustomPresenter_MembersInjector implements a<CustomPresenter> {
  private final i.a.a<HomePresenter> apiServiceProvider;

  private final i.a.a<PassengerRepositoryImpl> dataManagerProvider;

  public CustomPresenter_MembersInjector(
      i.a.a<HomePresenter> apiServiceProvider,
      i.a.a<PassengerRepositoryImpl> dataManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static a<CustomPresenter> create(
      i.a.a<HomePresenter> apiServiceProvider,
      i.a.a<PassengerRepositoryImpl> dataManagerProvider) {
    return new CustomPresenter_MembersInjector(
        apiServiceProvider, dataManagerProvider);
  }

  /**
   * A null presenter throws NullPointerException. Each call asks both providers again.
   */
  @Override
  public void a(CustomPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, apiServiceProvider);
    BasePresenterInjector.injectUserPresenter(instance, dataManagerProvider);
  }
}
