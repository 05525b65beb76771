/*
 * Creates a new HistoryPresenter on each get. The constructor takes values from the view and
 * AccountModel providers, and the members injector then adds the remaining dependencies. No
 * instance is kept, so callers never share a presenter.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.account.AccountModel;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> presenterMembersInjector;

  private final Provider<HistoryView> viewProvider;

  private final Provider<AccountModel> apiServiceProvider;

  public HistoryPresenter_Factory(
      MembersInjector<HistoryPresenter> presenterMembersInjector,
      Provider<HistoryView> viewProvider,
      Provider<AccountModel> apiServiceProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HistoryPresenter get() {
    HistoryPresenter presenter = new HistoryPresenter(viewProvider.get(), apiServiceProvider.get());
    // This runs after construction, so injected members are not yet available inside the
    // constructor.
    dagger.internal.MembersInjectors.injectMembers(presenterMembersInjector, presenter);
    return presenter;
  }

  /**
   * Only stores the three providers; none of them is called until get.
   */
  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> presenterMembersInjector,
      Provider<HistoryView> viewProvider,
      Provider<AccountModel> apiServiceProvider) {
    return new HistoryPresenter_Factory(presenterMembersInjector, viewProvider, apiServiceProvider);
  }
}
