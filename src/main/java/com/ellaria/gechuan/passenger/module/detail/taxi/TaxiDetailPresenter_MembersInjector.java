package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.a;

/**
 * Fills the fields the TaxiDetailPresenter constructor does not take: the base presenter fields
 * through BasePresenterInjector, then configStore.
 */
public final class TaxiDetailPresenter_MembersInjector implements a<TaxiDetailPresenter> {
  private final i.a.a<HomePresenter> waitRepositoryProvider;

  private final i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider;

  private final i.a.a<PreferenceHelper> configProvider;

  public TaxiDetailPresenter_MembersInjector(
      i.a.a<HomePresenter> waitRepositoryProvider,
      i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider,
      i.a.a<PreferenceHelper> configProvider) {
    this.waitRepositoryProvider = waitRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void a(TaxiDetailPresenter instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, waitRepositoryProvider);
    BasePresenterInjector.injectUserPresenter(instance, passengerRepositoryProvider);
    // configStore is taken from configProvider anew on each injection.
    instance.configStore = configProvider.get();
  }

  public static a<TaxiDetailPresenter> create(
      i.a.a<HomePresenter> waitRepositoryProvider,
      i.a.a<PassengerRepositoryImpl> passengerRepositoryProvider,
      i.a.a<PreferenceHelper> configProvider) {
    return new TaxiDetailPresenter_MembersInjector(waitRepositoryProvider, passengerRepositoryProvider, configProvider);
  }
}
