/*
 * Adds two dependencies to an already built HistoryPresenter through BasePresenterInjector. The
 * HomePresenter provider goes to injectRemotePresenter and the PassengerRepositoryImpl provider to
 * injectUserPresenter.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HistoryPresenter_MembersInjector implements MembersInjector<HistoryPresenter> {
  private final Provider<HomePresenter> repositoryProvider;

  private final Provider<PassengerRepositoryImpl> apiProvider;

  public HistoryPresenter_MembersInjector(
      Provider<HomePresenter> repositoryProvider, Provider<PassengerRepositoryImpl> apiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<HistoryPresenter> create(
      Provider<HomePresenter> repositoryProvider, Provider<PassengerRepositoryImpl> apiProvider) {
    return new HistoryPresenter_MembersInjector(repositoryProvider, apiProvider);
  }

  @Override
  public void injectMembers(HistoryPresenter instance) {
    // A null instance throws before either provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves, not resolved values, are passed to BasePresenterInjector.
    BasePresenterInjector.injectRemotePresenter(instance, repositoryProvider);
    BasePresenterInjector.injectUserPresenter(instance, apiProvider);
  }
}
