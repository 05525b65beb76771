/*
 * Dagger factory for PassengerApi: each get() asks the provider for a PreferenceHelper and passes
 * it to AppModule.provideAccountService, which builds the client at ApiUrls' passenger URL;
 * nothing is cached here.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory_ProvideAccountServiceFactory implements Factory<PassengerApi> {
  private final AppModule module;

  private final Provider<PreferenceHelper> utilsProvider;

  public ApiFactory_ProvideAccountServiceFactory(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public PassengerApi get() {
    // A null from the module fails at once with a NullPointerException carrying this message, not
    // later where the client is used.
    return Preconditions.checkNotNull(
        module.provideAccountService(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Neither this nor the constructor calls the provider; that waits for get().
   */
  public static Factory<PassengerApi> create(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    return new ApiFactory_ProvideAccountServiceFactory(module, utilsProvider);
  }
}
