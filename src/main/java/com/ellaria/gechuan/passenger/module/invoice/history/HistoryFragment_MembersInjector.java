/*
 * Fills a HistoryFragment's injected members from two providers. The repository provider goes
 * through AuthFragmentInjector, and the presenter field gets a fresh HistoryPresenter.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  private final Provider<HistoryPresenter> presenterProvider;

  public HistoryFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> repositoryProvider, Provider<HistoryPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<PassengerRepositoryImpl> repositoryProvider, Provider<HistoryPresenter> presenterProvider) {
    return new HistoryFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // Fails fast on null before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a resolved repository, is handed to AuthFragmentInjector.
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    // presenterProvider is asked again on each call, so a repeat injection replaces the presenter.
    instance.presenter = presenterProvider.get();
  }
}
