/*
 * Sets the dependencies of an existing FeedbackFragment. The inherited AuthFragment part gets the
 * PassengerRepositoryImpl provider, then the presenter field gets a value from the presenter
 * provider.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<PassengerRepositoryImpl> serviceProvider;

  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackFragmentMembersInjector(
      Provider<PassengerRepositoryImpl> serviceProvider,
      Provider<FeedbackPresenter> presenterProvider) {
    this.serviceProvider = serviceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<PassengerRepositoryImpl> serviceProvider,
      Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackFragmentMembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // A null fragment throws before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, serviceProvider);
    // Each call asks the provider again; with FeedbackPresenter_Factory this builds a new
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
