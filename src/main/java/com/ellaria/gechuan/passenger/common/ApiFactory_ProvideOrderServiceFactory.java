/*
 * Dagger factory for ExpressApi: each get() takes a PreferenceHelper from the provider and calls
 * AppModule.provideOrderService, which makes the client at ApiUrls' passenger URL.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.api.ExpressApi;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory_ProvideOrderServiceFactory implements Factory<ExpressApi> {
  private final AppModule module;

  private final Provider<PreferenceHelper> utilsProvider;

  public ApiFactory_ProvideOrderServiceFactory(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public ExpressApi get() {
    // A null from the module fails here with a NullPointerException carrying this message, not
    // later at the use site.
    return Preconditions.checkNotNull(
        module.provideOrderService(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is provided until get().
   */
  public static Factory<ExpressApi> create(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    return new ApiFactory_ProvideOrderServiceFactory(module, utilsProvider);
  }
}
