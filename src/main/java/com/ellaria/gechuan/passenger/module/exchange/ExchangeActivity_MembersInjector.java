/*
 * Supplies ExchangeActivity with its AccountModel as a Dagger MembersInjector. Each call to
 * injectMembers takes a fresh value from the provider and stores it in the activity's
 * exchangeRepository field.
 */
package com.ellaria.gechuan.passenger.module.exchange;

import com.ellaria.gechuan.passenger.account.AccountModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExchangeActivity_MembersInjector implements MembersInjector<ExchangeActivity> {
  private final Provider<AccountModel> accountModelProvider;

  public ExchangeActivity_MembersInjector(Provider<AccountModel> accountModelProvider) {
    this.accountModelProvider = accountModelProvider;
  }

  public static MembersInjector<ExchangeActivity> create(Provider<AccountModel> accountModelProvider) {
    return new ExchangeActivity_MembersInjector(accountModelProvider);
  }

  @Override
  public void injectMembers(ExchangeActivity instance) {
    // Fails fast on null so that a missing activity is not passed on silently.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which lets this class in the same package write it directly.
    instance.exchangeRepository = accountModelProvider.get();
  }
}
