/*
 * Dagger factory for SpecialCarService: each get() takes a PreferenceHelper from the provider and
 * hands it to AppModule.provideCouponService, which builds the client at the passenger URL, the
 * same prefix that PassengerApi uses.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.api.SpecialCarService;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory_ProvideCouponServiceFactory implements Factory<SpecialCarService> {
  private final AppModule module;

  private final Provider<PreferenceHelper> utilsProvider;

  public ApiFactory_ProvideCouponServiceFactory(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SpecialCarService get() {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCouponService(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is provided until get() is called.
   */
  public static Factory<SpecialCarService> create(AppModule module, Provider<PreferenceHelper> utilsProvider) {
    return new ApiFactory_ProvideCouponServiceFactory(module, utilsProvider);
  }
}
