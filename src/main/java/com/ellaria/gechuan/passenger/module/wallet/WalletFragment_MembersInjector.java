package com.ellaria.gechuan.passenger.module.wallet;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class WalletFragment_MembersInjector implements a<WalletFragment> {
  private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

  private final i.a.a<WalletPresenter> presenterProvider;

  public WalletFragment_MembersInjector(
      i.a.a<PassengerRepositoryImpl> repositoryProvider,
      i.a.a<WalletPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<WalletFragment> create(
      i.a.a<PassengerRepositoryImpl> repositoryProvider,
      i.a.a<WalletPresenter> presenterProvider) {
    return new WalletFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  /**
   * A null fragment throws NullPointerException. Otherwise the inherited AuthFragment dependency
   * is injected first, then a new presenter is assigned.
   */
  @Override
  public void a(WalletFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    // Each injection calls get() again, so re-injecting the same fragment replaces its presenter
    // with a new instance.
    instance.presenter = presenterProvider.get();
  }
}
