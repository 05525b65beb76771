/*
 * Creates a WalletPresenter from the view and AccountModel providers, then runs member injection
 * on it before returning. This way the inherited presenter fields are set before anyone uses it.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import com.ellaria.gechuan.passenger.account.AccountModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  /**
   * Fills the fields that WalletPresenter inherits, which its constructor does not take.
   */
  private final MembersInjector<WalletPresenter> presenterMembersInjector;

  private final Provider<WalletView> viewProvider;

  private final Provider<AccountModel> dataSourceProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> presenterMembersInjector,
      Provider<WalletView> viewProvider,
      Provider<AccountModel> dataSourceProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WalletPresenter get() {
    // Constructor injection happens first because the instance must exist.
    // MembersInjectors.injectMembers then fills the remaining fields and returns the same object.
    // Each get() yields a new presenter.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new WalletPresenter(viewProvider.get(), dataSourceProvider.get()));
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> presenterMembersInjector,
      Provider<WalletView> viewProvider,
      Provider<AccountModel> dataSourceProvider) {
    return new WalletPresenter_Factory(presenterMembersInjector, viewProvider, dataSourceProvider);
  }
}
