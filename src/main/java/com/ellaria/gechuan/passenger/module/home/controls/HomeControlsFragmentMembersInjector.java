/*
 * Fills the injectable fields of a HomeControlsFragment from four Providers, given to the
 * constructor or to create. injectMembers rejects a null target, hands the PassengerRepositoryImpl
 * provider to AuthFragmentInjector.injectPresenter, and then sets presenter, preferences and
 * orderManager, each from its own get call.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeControlsFragmentMembersInjector
    implements MembersInjector<HomeControlsFragment> {
  /**
   * Never resolved in this class; the provider itself is passed on to AuthFragmentInjector.
   */
  private final Provider<PassengerRepositoryImpl> serviceProvider;

  private final Provider<HomeControlsPresenter> presenterProvider;

  private final Provider<PreferenceHelper> utilsProvider;

  private final Provider<HomePresenter> storeProvider;

  public HomeControlsFragmentMembersInjector(
      Provider<PassengerRepositoryImpl> serviceProvider,
      Provider<HomeControlsPresenter> presenterProvider,
      Provider<PreferenceHelper> utilsProvider,
      Provider<HomePresenter> storeProvider) {
    this.serviceProvider = serviceProvider;
    this.presenterProvider = presenterProvider;
    this.utilsProvider = utilsProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<HomeControlsFragment> create(
      Provider<PassengerRepositoryImpl> serviceProvider,
      Provider<HomeControlsPresenter> presenterProvider,
      Provider<PreferenceHelper> utilsProvider,
      Provider<HomePresenter> storeProvider) {
    return new HomeControlsFragmentMembersInjector(
        serviceProvider, presenterProvider, utilsProvider, storeProvider);
  }

  @Override
  public void injectMembers(HomeControlsFragment instance) {
    // A null target fails fast, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs first, and it receives the provider rather than a resolved object, so resolution
    // is left to AuthFragmentInjector.
    AuthFragmentInjector.injectPresenter(instance, serviceProvider);
    instance.presenter = presenterProvider.get();
    instance.preferences = utilsProvider.get();
    instance.orderManager = storeProvider.get();
  }
}
