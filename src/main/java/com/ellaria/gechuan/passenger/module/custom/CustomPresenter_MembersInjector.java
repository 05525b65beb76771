/*
 * Sets the fields a CustomPresenter inherits from BasePresenter: apiServiceProvider goes through
 * injectRemotePresenter and dataManagerProvider through injectUserPresenter. The component passes
 * this injector to CustomPresenter_Factory, which runs it on each new presenter.
 */
package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomPresenter_MembersInjector implements MembersInjector<CustomPresenter> {
  private final Provider<HomePresenter> apiServiceProvider;

  private final Provider<PassengerRepositoryImpl> dataManagerProvider;

  public CustomPresenter_MembersInjector(
      Provider<HomePresenter> apiServiceProvider,
      Provider<PassengerRepositoryImpl> dataManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CustomPresenter> create(
      Provider<HomePresenter> apiServiceProvider,
      Provider<PassengerRepositoryImpl> dataManagerProvider) {
    return new CustomPresenter_MembersInjector(
        apiServiceProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CustomPresenter instance) {
    // A null presenter throws NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, apiServiceProvider);
    BasePresenterInjector.injectUserPresenter(instance, dataManagerProvider);
  }
}
