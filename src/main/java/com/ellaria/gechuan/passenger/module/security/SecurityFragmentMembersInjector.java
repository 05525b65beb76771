/*
 * Fills a SecurityFragment's injected members: first the AuthFragment base member from the
 * login-repository provider, then the presenter field from the presenter provider.
 */
package com.ellaria.gechuan.passenger.module.security;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecurityFragmentMembersInjector implements MembersInjector<SecurityFragment> {
  private final Provider<PassengerRepositoryImpl> serviceProvider;

  private final Provider<SecurityPresenter> presenterProvider;

  public SecurityFragmentMembersInjector(Provider<PassengerRepositoryImpl> serviceProvider, Provider<SecurityPresenter> presenterProvider) {
    this.serviceProvider = serviceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityFragment> create(Provider<PassengerRepositoryImpl> serviceProvider, Provider<SecurityPresenter> presenterProvider) {
    return new SecurityFragmentMembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SecurityFragment instance) {
    // A null target fails with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, serviceProvider);
    // Takes whatever the provider yields; with SecurityPresenterFactory that is a new instance on
    // every call.
    instance.presenter = presenterProvider.get();
  }
}
