package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class PassengerFragmentMembersInjector implements a<PassengerFragment> {
  private final i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider;

  private final i.a.a<PassengerPresenter> presenterProvider;

  public PassengerFragmentMembersInjector(
      i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider,
      i.a.a<PassengerPresenter> presenterProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<PassengerFragment> create(
      i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider,
      i.a.a<PassengerPresenter> presenterProvider) {
    return new PassengerFragmentMembersInjector(passengerRepositoryProvider, presenterProvider);
  }

  /**
   * A null fragment throws NullPointerException before anything is set.
   */
  @Override
  public void a(PassengerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Repository injection runs first; the presenter is then fetched anew from its provider on
    // every call.
    AuthFragmentInjector.injectPresenter(instance, passengerRepositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
