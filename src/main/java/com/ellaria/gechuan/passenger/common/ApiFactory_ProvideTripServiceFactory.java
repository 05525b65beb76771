/*
 * Dagger factory for OrderService: each get() pulls a PreferenceHelper from the provider and calls
 * AppModule.provideTripService, which builds the client at the passenger root URL; each call
 * builds anew.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory_ProvideTripServiceFactory implements Factory<OrderService> {
  private final AppModule module;

  private final Provider<PreferenceHelper> utilsProvider;

  public ApiFactory_ProvideTripServiceFactory(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public OrderService get() {
    // A null from the module fails here with a NullPointerException carrying this message, not
    // later at the use site.
    return Preconditions.checkNotNull(
        module.provideTripService(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is provided until get().
   */
  public static Factory<OrderService> create(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    return new ApiFactory_ProvideTripServiceFactory(module, utilsProvider);
  }
}
