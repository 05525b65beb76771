/*
 * Fills the two members that InvoicePresenter inherits through BasePresenterInjector. One comes
 * from the HomePresenter provider and the other from the PassengerRepositoryImpl provider, and
 * both providers are given to BasePresenterInjector rather than read here.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicePresenter_MembersInjector implements MembersInjector<InvoicePresenter> {
  private final Provider<HomePresenter> apiServiceProvider;

  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  public InvoicePresenter_MembersInjector(
      Provider<HomePresenter> apiServiceProvider,
      Provider<PassengerRepositoryImpl> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<InvoicePresenter> create(
      Provider<HomePresenter> apiServiceProvider,
      Provider<PassengerRepositoryImpl> repositoryProvider) {
    return new InvoicePresenter_MembersInjector(apiServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(InvoicePresenter instance) {
    // A null presenter fails here with a NullPointerException before either provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, apiServiceProvider);
    BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
  }
}
