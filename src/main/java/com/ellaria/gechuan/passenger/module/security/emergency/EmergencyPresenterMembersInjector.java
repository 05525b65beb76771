/*
 * Sets an EmergencyPresenter's inherited BasePresenter dependencies. The HomePresenter provider
 * goes to injectRemotePresenter and the PassengerRepositoryImpl provider goes to
 * injectUserPresenter. In DaggerEmergencyInjector these providers read the AppComponent's
 * getOrderRepository and getLoginRepository results.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyPresenterMembersInjector implements MembersInjector<EmergencyPresenter> {
  private final Provider<HomePresenter> serviceClientProvider;

  private final Provider<PassengerRepositoryImpl> apiServiceProvider;

  public EmergencyPresenterMembersInjector(
      Provider<HomePresenter> serviceClientProvider,
      Provider<PassengerRepositoryImpl> apiServiceProvider) {
    this.serviceClientProvider = serviceClientProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EmergencyPresenter> create(
      Provider<HomePresenter> serviceClientProvider,
      Provider<PassengerRepositoryImpl> apiServiceProvider) {
    return new EmergencyPresenterMembersInjector(serviceClientProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(EmergencyPresenter instance) {
    // A null presenter fails with NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, serviceClientProvider);
    BasePresenterInjector.injectUserPresenter(instance, apiServiceProvider);
  }
}
