/*
 * Dagger factory that builds a new AccountModel on every get(). It pulls the PassengerService from
 * its provider at that moment, so whether the service instance is shared is decided by the
 * provider and not here.
 */
package com.ellaria.gechuan.passenger.account;

import com.ellaria.gechuan.passenger.api.PassengerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModelFactory implements Factory<AccountModel> {
  private final Provider<PassengerService> passengerProvider;

  public AccountModelFactory(Provider<PassengerService> passengerProvider) {
    this.passengerProvider = passengerProvider;
  }

  public static Factory<AccountModel> create(Provider<PassengerService> passengerProvider) {
    return new AccountModelFactory(passengerProvider);
  }

  @Override
  public AccountModel get() {
    return new AccountModel(passengerProvider.get());
  }
}
