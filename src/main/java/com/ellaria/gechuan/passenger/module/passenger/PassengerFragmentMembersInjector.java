/*
 * Fills a PassengerFragment's injected fields. The repository is passed to the AuthFragment-level
 * injector and the presenter field is assigned from its provider. Both providers are asked at
 * injection time, not at construction.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PassengerFragmentMembersInjector implements MembersInjector<PassengerFragment> {
  private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  private final Provider<PassengerPresenter> presenterProvider;

  public PassengerFragmentMembersInjector(
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
      Provider<PassengerPresenter> presenterProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PassengerFragment> create(
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
      Provider<PassengerPresenter> presenterProvider) {
    return new PassengerFragmentMembersInjector(passengerRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PassengerFragment instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class repository is set first, then the fragment's own presenter; each call to
    // injectMembers pulls a fresh presenter from the provider.
    AuthFragmentInjector.injectPresenter(instance, passengerRepositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
