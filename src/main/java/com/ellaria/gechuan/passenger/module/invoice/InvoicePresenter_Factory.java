/*
 * Creates an InvoicePresenter on every get. It takes the view and the AccountModel from their
 * providers and passes them to the constructor. It then runs the members injector to fill the
 * inherited fields. No instance is cached, so each call returns a separate presenter.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import com.ellaria.gechuan.passenger.account.AccountModel;

import dagger.MembersInjector;

import dagger.internal.Factory;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoicePresenter_Factory implements Factory<InvoicePresenter> {
  private final MembersInjector<InvoicePresenter> presenterInjector;

  private final Provider<InvoiceView> viewProvider;

  private final Provider<AccountModel> walletRepositoryProvider;

  public InvoicePresenter_Factory(
      MembersInjector<InvoicePresenter> presenterInjector,
      Provider<InvoiceView> viewProvider,
      Provider<AccountModel> walletRepositoryProvider) {
    this.presenterInjector = presenterInjector;
    this.viewProvider = viewProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  public static Factory<InvoicePresenter> create(
      MembersInjector<InvoicePresenter> presenterInjector,
      Provider<InvoiceView> viewProvider,
      Provider<AccountModel> walletRepositoryProvider) {
    return new InvoicePresenter_Factory(presenterInjector, viewProvider, walletRepositoryProvider);
  }

  @Override
  public InvoicePresenter get() {
    InvoicePresenter instance =
        new InvoicePresenter(viewProvider.get(), walletRepositoryProvider.get());
    // Members are injected only after construction, so the inherited fields are still unset while
    // the constructor runs.
    MembersInjectors.injectMembers(presenterInjector, instance);
    return instance;
  }
}
