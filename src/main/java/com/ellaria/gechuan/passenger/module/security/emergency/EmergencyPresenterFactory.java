/*
 * Builds a new EmergencyPresenter on every get(). The view and model come from their providers,
 * and the members injector then runs on the presenter, so its BasePresenter fields are set before
 * it is returned.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import com.ellaria.gechuan.passenger.account.AccountModel;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmergencyPresenterFactory implements Factory<EmergencyPresenter> {
  private final MembersInjector<EmergencyPresenter> presenterMembersInjector;

  private final Provider<EmergencyView> viewProvider;

  private final Provider<AccountModel> modelProvider;

  public EmergencyPresenterFactory(
      MembersInjector<EmergencyPresenter> presenterMembersInjector,
      Provider<EmergencyView> viewProvider,
      Provider<AccountModel> modelProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public static Factory<EmergencyPresenter> create(
      MembersInjector<EmergencyPresenter> presenterMembersInjector,
      Provider<EmergencyView> viewProvider,
      Provider<AccountModel> modelProvider) {
    return new EmergencyPresenterFactory(presenterMembersInjector, viewProvider, modelProvider);
  }

  @Override
  public EmergencyPresenter get() {
    // The constructor arguments are resolved first. MembersInjectors.injectMembers then injects
    // the new instance and returns that same object.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new EmergencyPresenter(viewProvider.get(), modelProvider.get()));
  }
}
