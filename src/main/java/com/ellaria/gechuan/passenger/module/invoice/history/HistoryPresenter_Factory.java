package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.account.AccountModel;

import h.a;

public final class HistoryPresenter_Factory implements h.b.b<HistoryPresenter> {
  private final a<HistoryPresenter> presenterMembersInjector;

  private final i.a.a<HistoryView> viewProvider;

  /**
   * Supplies the AccountModel through which the presenter loads invoice pages.
   */
  private final i.a.a<AccountModel> apiServiceProvider;

  public HistoryPresenter_Factory(
      a<HistoryPresenter> presenterMembersInjector,
      i.a.a<HistoryView> viewProvider,
      i.a.a<AccountModel> apiServiceProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * A new HistoryPresenter is built on every call. presenterMembersInjector receives the instance
   * only after its constructor has run, so the constructor must not rely on its members.
   */
  @Override
  public HistoryPresenter get() {
    HistoryPresenter presenter = new HistoryPresenter(viewProvider.get(), apiServiceProvider.get());
    h.b.c.a(presenterMembersInjector, presenter);
    return presenter;
  }

  public static h.b.b<HistoryPresenter> create(
      a<HistoryPresenter> presenterMembersInjector,
      i.a.a<HistoryView> viewProvider,
      i.a.a<AccountModel> apiServiceProvider) {
    return new HistoryPresenter_Factory(presenterMembersInjector, viewProvider, apiServiceProvider);
  }
}
