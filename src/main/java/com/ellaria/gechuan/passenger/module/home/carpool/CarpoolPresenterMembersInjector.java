package com.ellaria.gechuan.passenger.module.home.carpool;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Hands the cache and passenger repository providers to BasePresenterInjector for the presenter's
 * inherited members.
 */
public final class CarpoolPresenterMembersInjector
    implements a<CarpoolHomePresenter> {
  private final i.a.a<HomePresenter> cacheProvider;

  private final i.a.a<PassengerRepositoryImpl> userRepositoryProvider;

  public CarpoolPresenterMembersInjector(i.a.a<HomePresenter> cacheProvider,
      i.a.a<PassengerRepositoryImpl> userRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static a<CarpoolHomePresenter> create(i.a.a<HomePresenter> cacheProvider,
      i.a.a<PassengerRepositoryImpl> userRepositoryProvider) {
    return new CarpoolPresenterMembersInjector(cacheProvider, userRepositoryProvider);
  }

  @Override
  public void a(CarpoolHomePresenter instance) {
    // A null instance fails at once with an explicit message instead of inside the injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are passed on as they are, without calling get() here.
    BasePresenterInjector.injectRemotePresenter(instance, cacheProvider);
    BasePresenterInjector.injectUserPresenter(instance, userRepositoryProvider);
  }
}
