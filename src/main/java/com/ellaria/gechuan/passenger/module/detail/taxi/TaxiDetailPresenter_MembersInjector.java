/*
 * Dagger MembersInjector that completes a TaxiDetailPresenter after its constructor has run. It
 * rejects a null instance, hands the HomePresenter and PassengerRepositoryImpl providers to two
 * BasePresenterInjector helpers, and then assigns configStore from the PreferenceHelper provider.
 * Because configStore is filled only here, the presenter's preference methods need this to run
 * first; TaxiDetailPresenter_Factory.get does that before returning the presenter.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaxiDetailPresenter_MembersInjector implements MembersInjector<TaxiDetailPresenter> {
  private final Provider<HomePresenter> waitRepositoryProvider;

  private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  private final Provider<PreferenceHelper> configProvider;

  public TaxiDetailPresenter_MembersInjector(
      Provider<HomePresenter> waitRepositoryProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
      Provider<PreferenceHelper> configProvider) {
    this.waitRepositoryProvider = waitRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(TaxiDetailPresenter instance) {
    // A null instance fails with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, waitRepositoryProvider);
    BasePresenterInjector.injectUserPresenter(instance, passengerRepositoryProvider);
    // Direct assignment works because configStore is package-private and this class is in the same
    // package.
    instance.configStore = configProvider.get();
  }

  public static MembersInjector<TaxiDetailPresenter> create(
      Provider<HomePresenter> waitRepositoryProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
      Provider<PreferenceHelper> configProvider) {
    return new TaxiDetailPresenter_MembersInjector(waitRepositoryProvider, passengerRepositoryProvider, configProvider);
  }
}
