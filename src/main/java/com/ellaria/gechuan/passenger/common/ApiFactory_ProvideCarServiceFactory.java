/*
 * Dagger factory for OrderApi: each get() takes a PreferenceHelper from the provider and calls
 * AppModule.provideCarService, which builds a client at the token order URL; each call builds
 * anew.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.api.OrderApi;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory_ProvideCarServiceFactory implements Factory<OrderApi> {
  private final AppModule module;

  private final Provider<PreferenceHelper> utilsProvider;

  public ApiFactory_ProvideCarServiceFactory(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public OrderApi get() {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCarService(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is only called later, in get().
   */
  public static Factory<OrderApi> create(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    return new ApiFactory_ProvideCarServiceFactory(module, utilsProvider);
  }
}
