/*
 * Fills the inherited BasePresenter dependencies of a FeedbackPresenter after it is constructed.
 * BasePresenterInjector receives the HomePresenter provider through injectRemotePresenter and the
 * PassengerRepositoryImpl provider through injectUserPresenter.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenterMembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<HomePresenter> repositoryProvider;

  private final Provider<PassengerRepositoryImpl> serviceProvider;

  public FeedbackPresenterMembersInjector(
      Provider<HomePresenter> repositoryProvider,
      Provider<PassengerRepositoryImpl> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<HomePresenter> repositoryProvider,
      Provider<PassengerRepositoryImpl> serviceProvider) {
    return new FeedbackPresenterMembersInjector(repositoryProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // A null presenter throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are passed on, not their values, so BasePresenterInjector decides
    // when they are read.
    BasePresenterInjector.injectRemotePresenter(instance, repositoryProvider);
    BasePresenterInjector.injectUserPresenter(instance, serviceProvider);
  }
}
