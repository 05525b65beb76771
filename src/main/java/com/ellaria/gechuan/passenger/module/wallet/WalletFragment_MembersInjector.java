/*
 * Sets a WalletFragment's injected members. It first fills the AuthFragment part through
 * AuthFragmentInjector using the repository provider, then sets the presenter field.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  private final Provider<WalletPresenter> presenterProvider;

  public WalletFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> repositoryProvider,
      Provider<WalletPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<PassengerRepositoryImpl> repositoryProvider,
      Provider<WalletPresenter> presenterProvider) {
    return new WalletFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a value, so AuthFragmentInjector decides when to
    // call it.
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    // With the providers that WalletComponentImpl passes, each get() builds a new WalletPresenter.
    instance.presenter = presenterProvider.get();
  }
}
