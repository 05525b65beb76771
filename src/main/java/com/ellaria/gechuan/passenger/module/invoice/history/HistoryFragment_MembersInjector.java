package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class HistoryFragment_MembersInjector implements a<HistoryFragment> {
  private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

  private final i.a.a<HistoryPresenter> presenterProvider;

  public HistoryFragment_MembersInjector(
      i.a.a<PassengerRepositoryImpl> repositoryProvider, i.a.a<HistoryPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<HistoryFragment> create(
      i.a.a<PassengerRepositoryImpl> repositoryProvider, i.a.a<HistoryPresenter> presenterProvider) {
    return new HistoryFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  /**
   * A null fragment throws NullPointerException before anything is set. The AuthFragment
   * repository is injected first, then presenter. With the factory wired in
   * DaggerHistoryComponent, each call builds a new presenter.
   */
  @Override
  public void a(HistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
