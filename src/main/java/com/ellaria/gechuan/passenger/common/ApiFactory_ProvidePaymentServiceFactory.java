/*
 * Dagger factory for PassengerService: on each get() it takes a PreferenceHelper from the provider
 * and calls AppModule.providePaymentService, which builds the client at ApiUrls' token URL; a new
 * client comes with every call.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory_ProvidePaymentServiceFactory implements Factory<PassengerService> {
  private final AppModule module;

  private final Provider<PreferenceHelper> utilsProvider;

  public ApiFactory_ProvidePaymentServiceFactory(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public PassengerService get() {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePaymentService(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is provided until get() is called.
   */
  public static Factory<PassengerService> create(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    return new ApiFactory_ProvidePaymentServiceFactory(module, utilsProvider);
  }
}
