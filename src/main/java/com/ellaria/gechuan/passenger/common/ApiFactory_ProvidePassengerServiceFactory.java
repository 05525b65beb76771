/*
 * Dagger factory for ConfigApi: each get() pulls a PreferenceHelper from the provider and calls
 * AppModule.providePassengerService, the one client in the module built at the passenger V2 URL.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.api.ConfigApi;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory_ProvidePassengerServiceFactory implements Factory<ConfigApi> {
  private final AppModule module;

  private final Provider<PreferenceHelper> utilsProvider;

  public ApiFactory_ProvidePassengerServiceFactory(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public ConfigApi get() {
    // A null from the module fails at once with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePassengerService(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is only called later, in get().
   */
  public static Factory<ConfigApi> create(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    return new ApiFactory_ProvidePassengerServiceFactory(module, utilsProvider);
  }
}
