/*
 * Fills a CancelFragment's injected fields from two providers: the base fragment's repository
 * through AuthFragmentInjector, and the presenter field directly.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fragment's injected members. The base-class part comes first, then presenter.
 */
public final class CancelFragment_MembersInjector implements MembersInjector<CancelFragment> {
  /**
   * Supplied by DaggerCancelComponent, which shares the same provider with the presenter injector.
   */
  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  private final Provider<CancelPresenter> presenterProvider;

  public CancelFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> repositoryProvider,
      Provider<CancelPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CancelFragment> create(
      Provider<PassengerRepositoryImpl> repositoryProvider,
      Provider<CancelPresenter> presenterProvider) {
    return new CancelFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CancelFragment instance) {
    // A null fragment fails at once with NullPointerException, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on rather than resolved here; AuthFragmentInjector decides
    // when to read it.
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    // The presenter factory builds a new CancelPresenter on each call, so re-injecting replaces
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
