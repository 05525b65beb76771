/*
 * Builds a new InformationPresenter on each get(). It pulls the view, account model and passenger
 * repository from their providers, passes them to the constructor, then runs the members injector
 * on the new instance and returns it. The constructor arguments are therefore in place before the
 * injected base-class members are set.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final MembersInjector<InformationPresenter> membersInjector;

  private final Provider<InformationView> viewProvider;

  private final Provider<AccountModel> accountModelProvider;

  private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  public InformationPresenter_Factory(
      MembersInjector<InformationPresenter> membersInjector,
      Provider<InformationView> viewProvider,
      Provider<AccountModel> accountModelProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.accountModelProvider = accountModelProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public InformationPresenter get() {
    // injectMembers returns the same instance it was given once injection is done, so callers
    // receive a fully injected presenter and never a half-built one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InformationPresenter(
            viewProvider.get(), accountModelProvider.get(), passengerRepositoryProvider.get()));
  }

  public static Factory<InformationPresenter> create(
      MembersInjector<InformationPresenter> membersInjector,
      Provider<InformationView> viewProvider,
      Provider<AccountModel> accountModelProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider) {
    return new InformationPresenter_Factory(
        membersInjector, viewProvider, accountModelProvider, passengerRepositoryProvider);
  }
}
