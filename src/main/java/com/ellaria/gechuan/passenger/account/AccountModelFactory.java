package com.ellaria.gechuan.passenger.account;

import com.ellaria.gechuan.passenger.api.PassengerService;

import h.b.b;

import i.a.a;

/**
 * Builds a new AccountModel on every get(), using the PassengerService the provider gives at that
 * moment.
 */
public final class AccountModelFactory implements b<AccountModel> {
  private final a<PassengerService> passengerProvider;

  public AccountModelFactory(a<PassengerService> passengerProvider) {
    this.passengerProvider = passengerProvider;
  }

  public static b<AccountModel> create(a<PassengerService> passengerProvider) {
    return new AccountModelFactory(passengerProvider);
  }

  @Override
  public AccountModel get() {
    return new AccountModel(passengerProvider.get());
  }
}
