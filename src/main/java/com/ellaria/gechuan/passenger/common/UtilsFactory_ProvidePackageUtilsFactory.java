/*
 * Builds the PreferenceHelper for Dagger by handing AppModule.providePackageUtils a Context taken
 * from the Context provider, so the helper depends on whatever that provider supplies.
 */
package com.ellaria.gechuan.passenger.common;

import android.content.Context;

import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsFactory_ProvidePackageUtilsFactory implements Factory<PreferenceHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public UtilsFactory_ProvidePackageUtilsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHelper get() {
    // The Context is fetched anew on every get() and nothing is cached here, so each call yields
    // whatever the module builds then; a null helper turns into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.providePackageUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceHelper> create(AppModule module, Provider<Context> contextProvider) {
    return new UtilsFactory_ProvidePackageUtilsFactory(module, contextProvider);
  }
}
