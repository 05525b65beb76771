package com.ellaria.gechuan.passenger.module.wallet;

import com.ellaria.gechuan.passenger.account.AccountModel;

import h.a;
import h.b.b;
import h.b.c;

public final class WalletPresenter_Factory implements b<WalletPresenter> {
  private final a<WalletPresenter> presenterMembersInjector;

  private final i.a.a<WalletView> viewProvider;

  private final i.a.a<AccountModel> dataSourceProvider;

  public WalletPresenter_Factory(
      a<WalletPresenter> presenterMembersInjector,
      i.a.a<WalletView> viewProvider,
      i.a.a<AccountModel> dataSourceProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Builds a new presenter on every call. The view and data source are resolved from their
   * providers at call time, and the presenter is then passed along with the members injector.
   */
  @Override
  public WalletPresenter get() {
    return c.a(
        presenterMembersInjector,
        new WalletPresenter(viewProvider.get(), dataSourceProvider.get()));
  }

  public static b<WalletPresenter> create(
      a<WalletPresenter> presenterMembersInjector,
      i.a.a<WalletView> viewProvider,
      i.a.a<AccountModel> dataSourceProvider) {
    return new WalletPresenter_Factory(presenterMembersInjector, viewProvider, dataSourceProvider);
  }
}
