/*
 * Fills in what ExpressDetailPresenter's constructor leaves unset, using Dagger's MembersInjector
 * contract. It hands the HomePresenter and PassengerRepositoryImpl providers to
 * BasePresenterInjector helpers and assigns the package-private preferences field directly.
 * ExpressDetailPresenterFactory runs it right after construction. A null instance throws
 * NullPointerException before any provider is queried.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpressDetailPresenterMembersInjector
    implements MembersInjector<ExpressDetailPresenter> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ExpressDetailPresenterMembersInjector(
      Provider<HomePresenter> homePresenterProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<ExpressDetailPresenter> create(
      Provider<HomePresenter> homePresenterProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ExpressDetailPresenterMembersInjector(
        homePresenterProvider, passengerRepositoryProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ExpressDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so the injected objects are whatever they supply at that
    // moment.
    BasePresenterInjector.injectRemotePresenter(instance, homePresenterProvider);
    BasePresenterInjector.injectUserPresenter(instance, passengerRepositoryProvider);
    // Direct assignment works because preferences is package-private and this injector shares the
    // presenter's package.
    instance.preferences = preferenceHelperProvider.get();
  }
}
