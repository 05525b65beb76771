/*
 * Fills a TaxiDetailFragment's injected members from two providers. The PassengerRepositoryImpl
 * provider is handed, still unresolved, to AuthFragmentInjector.injectPresenter. The fragment's
 * presenter field then receives a presenter from a get() on the presenter provider.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaxiDetailFragment_MembersInjector implements MembersInjector<TaxiDetailFragment> {
  private final Provider<PassengerRepositoryImpl> viewProvider;

  private final Provider<TaxiDetailPresenter> presenterProvider;

  public TaxiDetailFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> viewProvider, Provider<TaxiDetailPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxiDetailFragment> create(
      Provider<PassengerRepositoryImpl> viewProvider, Provider<TaxiDetailPresenter> presenterProvider) {
    return new TaxiDetailFragment_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TaxiDetailFragment instance) {
    // Fails before either provider is touched, so a null fragment leaves no partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, viewProvider);
    // A get() runs on every injectMembers call; whether that yields a new presenter each time
    // depends on the provider passed in.
    instance.presenter = presenterProvider.get();
  }
}
