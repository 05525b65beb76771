/*
 * Adapts WalletModule.provideView to a Dagger Factory so the presenter factory can ask for the
 * view.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideViewFactory implements Factory<WalletView> {
  private final WalletModule module;

  public WalletModule_ProvideViewFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public WalletView get() {
    // A module built with a null view fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletView> create(WalletModule module) {
    return new WalletModule_ProvideViewFactory(module);
  }
}
