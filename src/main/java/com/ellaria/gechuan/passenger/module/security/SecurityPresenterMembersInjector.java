/*
 * Sets a SecurityPresenter's inherited BasePresenter members: the HomePresenter-typed provider as
 * the remote member and the login-repository provider as the user member.
 */
package com.ellaria.gechuan.passenger.module.security;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecurityPresenterMembersInjector implements MembersInjector<SecurityPresenter> {
  private final Provider<HomePresenter> gateway;

  private final Provider<PassengerRepositoryImpl> serviceProvider;

  public SecurityPresenterMembersInjector(Provider<HomePresenter> gateway, Provider<PassengerRepositoryImpl> serviceProvider) {
    this.gateway = gateway;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SecurityPresenter> create(Provider<HomePresenter> gateway, Provider<PassengerRepositoryImpl> serviceProvider) {
    return new SecurityPresenterMembersInjector(gateway, serviceProvider);
  }

  @Override
  public void injectMembers(SecurityPresenter instance) {
    // A null target fails with NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, gateway);
    BasePresenterInjector.injectUserPresenter(instance, serviceProvider);
  }
}
