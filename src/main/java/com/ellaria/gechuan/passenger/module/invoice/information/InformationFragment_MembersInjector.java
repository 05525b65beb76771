/*
 * Fills an InformationFragment's injected members. The inherited member is filled first, through
 * AuthFragmentInjector.injectPresenter with the passenger repository provider. The presenter field
 * is then set from the presenter provider. Both providers are fixed at construction, and a null
 * fragment throws a NullPointerException before anything is set.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector
    implements MembersInjector<InformationFragment> {
  private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  private final Provider<InformationPresenter> presenterProvider;

  public InformationFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
      Provider<InformationPresenter> presenterProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, passengerRepositoryProvider);
    // Each call takes a fresh get(), and with the component's presenter provider that means a new
    // presenter for every injection.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InformationFragment> create(
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider,
      Provider<InformationPresenter> presenterProvider) {
    return new InformationFragment_MembersInjector(passengerRepositoryProvider, presenterProvider);
  }
}
