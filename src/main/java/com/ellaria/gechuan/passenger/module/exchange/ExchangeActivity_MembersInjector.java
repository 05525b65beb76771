package com.ellaria.gechuan.passenger.module.exchange;

import com.ellaria.gechuan.passenger.account.AccountModel;

import h.a;

public final class ExchangeActivity_MembersInjector implements a<ExchangeActivity> {
  private final i.a.a<AccountModel> accountModelProvider;

  public ExchangeActivity_MembersInjector(i.a.a<AccountModel> accountModelProvider) {
    this.accountModelProvider = accountModelProvider;
  }

  public static a<ExchangeActivity> create(i.a.a<AccountModel> accountModelProvider) {
    return new ExchangeActivity_MembersInjector(accountModelProvider);
  }

  @Override
  public void a(ExchangeActivity instance) {
    // A null instance fails fast with NullPointerException instead of at the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetched from the provider on every call and written straight into the package-private field.
    instance.exchangeRepository = accountModelProvider.get();
  }
}
