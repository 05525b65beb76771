package com.ellaria.gechuan.passenger.module.carpool.cancel;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills the fragment's injected members. The base-class part comes first, then presenter4.
 */
public final class CancelFragment_MembersInjector implements a<CancelFragment> {
  private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

  private final i.a.a<CancelPresenter> presenterProvider;

  public CancelFragment_MembersInjector(
      i.a.a<PassengerRepositoryImpl> repositoryProvider,
      i.a.a<CancelPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<CancelFragment> create(
      i.a.a<PassengerRepositoryImpl> repositoryProvider,
      i.a.a<CancelPresenter> presenterProvider) {
    return new CancelFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void a(CancelFragment instance) {
    // A null target fails with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    // The presenter factory builds a new CancelPresenter on each call, so re-injecting replaces
    // presenter4.
    instance.presenter4 = presenterProvider.get();
  }
}
