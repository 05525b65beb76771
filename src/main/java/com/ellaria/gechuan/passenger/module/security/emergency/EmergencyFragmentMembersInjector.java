/*
 * Sets an EmergencyFragment's dependencies. AuthFragmentInjector receives the
 * PassengerRepositoryImpl provider for the inherited field, and the package-visible presenter
 * field is filled from the presenter provider.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyFragmentMembersInjector implements MembersInjector<EmergencyFragment> {
  private final Provider<PassengerRepositoryImpl> apiServiceProvider;

  private final Provider<EmergencyPresenter> presenterProvider;

  public EmergencyFragmentMembersInjector(
      Provider<PassengerRepositoryImpl> apiServiceProvider,
      Provider<EmergencyPresenter> presenterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmergencyFragment> create(
      Provider<PassengerRepositoryImpl> apiServiceProvider,
      Provider<EmergencyPresenter> presenterProvider) {
    return new EmergencyFragmentMembersInjector(apiServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EmergencyFragment instance) {
    // A null fragment fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, apiServiceProvider);
    // Each injection calls get() on the provider. Backed by EmergencyPresenterFactory, this gives
    // every injected fragment a newly built presenter.
    instance.presenter = presenterProvider.get();
  }
}
