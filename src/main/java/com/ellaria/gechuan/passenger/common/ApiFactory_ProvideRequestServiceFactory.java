/*
 * Dagger factory for PayApi: each get() takes a PreferenceHelper from the provider and calls
 * AppModule.provideRequestService, the one client in the module built at ApiUrls' common URL.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.api.PayApi;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory_ProvideRequestServiceFactory implements Factory<PayApi> {
  private final AppModule module;

  private final Provider<PreferenceHelper> utilsProvider;

  public ApiFactory_ProvideRequestServiceFactory(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public PayApi get() {
    // A null from the module fails at once with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRequestService(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is not called until get().
   */
  public static Factory<PayApi> create(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    return new ApiFactory_ProvideRequestServiceFactory(module, utilsProvider);
  }
}
