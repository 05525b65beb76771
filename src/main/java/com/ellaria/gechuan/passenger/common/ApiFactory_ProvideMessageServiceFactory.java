/*
 * Dagger factory for CarpoolApi: on each get() it pulls a PreferenceHelper from the provider and
 * calls AppModule.provideMessageService, which makes the client at the passenger URL; every call
 * builds a new client.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.api.CarpoolApi;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory_ProvideMessageServiceFactory implements Factory<CarpoolApi> {
  private final AppModule module;

  private final Provider<PreferenceHelper> utilsProvider;

  public ApiFactory_ProvideMessageServiceFactory(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CarpoolApi get() {
    // A null from the module fails at once with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMessageService(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is not called until get().
   */
  public static Factory<CarpoolApi> create(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    return new ApiFactory_ProvideMessageServiceFactory(module, utilsProvider);
  }
}
